/*
 * Tests the invite-code screen against the stub server. Two users log in, and the second one is
 * the one the screen acts for. One flow submits a wrong code, then another user's code, then the
 * same code again, and checks the error toast, the 10-point reward and the "only one" error in
 * that order.
 */
package com.garriza.health.setting;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.garriza.health.MineScreensTest;
import com.garriza.health.R;
import com.garriza.health.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.MainApi;
import stubs.server.User;

/** The Mine tab's own screens in the setting package. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Shared by the whole class and set once before any test, so tests read invite codes from the
     * same server instance.
     */
    static MainApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        api = MainApi.of(TestApp.server());
    }

    @Test
    public void inviteCodeOfAnotherUserBindsOnceAndAWrongCodeShowsItsError() throws Exception {
        // The second login is the current user, so the inviter's code belongs to someone else.
        User inviter = MineScreensTest.login();
        User u = MineScreensTest.login();
        InputInviteCode screen = Robolectric.buildActivity(InputInviteCode.class).setup().get();
        EditText input = screen.findViewById(R.id.inputInvitCode_edt);

        input.setText("NOPE42");
        // submitInviteCode is called directly rather than through a button, reading whatever the
        // input field holds.
        screen.submitInviteCode();
        TestApp.idleUntil(() -> screen.getString(R.string.invite_code_noeffect).equals(MineScreensTest.toast()));
        assertEquals(screen.getString(R.string.invite_code_noeffect), MineScreensTest.toast());

        input.setText(api.inviteCodeOf(inviter));
        screen.submitInviteCode();
        // The binding user gains 10 points; the server's User object is polled, so the wait ends
        // when the server applies the reward.
        TestApp.idleUntil(() -> u.score == 10);
        assertEquals(10, u.score);

        // The same valid code is resubmitted to show a user can bind only once.
        screen.submitInviteCode();
        TestApp.idleUntil(() -> screen.getString(R.string.invite_code_onlyone).equals(MineScreensTest.toast()));
        assertEquals(screen.getString(R.string.invite_code_onlyone), MineScreensTest.toast());
    }
}
