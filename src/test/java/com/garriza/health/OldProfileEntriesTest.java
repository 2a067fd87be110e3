/*
 * Walks the older personal-centre path into the settings and edit screens, and checks where
 * MyNotification's tap leads. logIn adds a user with sex 1 on the shared server and waits for
 * LoginLogic to reply. The edit test moves from the centre to settings to the editor with
 * TestApp.nextScreen. It passes each editor's result back to settings with receiveResult, then
 * waits for the server's User record to change.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.garriza.health.common.MyNotification;
import com.garriza.healthSDK.user.LoginLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.User;

/** The older profile screens and the older home screen's notification entry. */
@RunWith(RobolectricTestRunner.class)
public class OldProfileEntriesTest {

    /**
     * Each call adds a new user under a fresh phone; sex is set to 1 up front so the test can
     * check that later saves leave it alone.
     */
    static User logIn() throws Exception {
        HealthServer server = TestApp.server();
        String phone = TestApp.newPhone();
        User me = server.addUser(phone, TestApp.hash("secret1"));
        me.sex = 1;
        AtomicInteger logged = new AtomicInteger();
        LoginLogic.getIns().doLogin(phone, TestApp.hash("secret1"), logged::set);
        // AtomicInteger starts at 0, so any non-zero code ends the wait; a reply of 0 would leave
        // the wait running for its full ~10 s.
        TestApp.idleUntil(() -> logged.get() != 0);
        return me;
    }

    @Test
    public void signatureAndNicknameEditedFromThePersonalCentreReachTheServer() throws Exception {
        User me = logIn();
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        centre.findViewById(R.id.user_layout).performClick();
        Activity settings = TestApp.nextScreen();
        settings.findViewById(R.id.specialsign_layout).performClick();
        ModifyPersonalInfoActivity edit = (ModifyPersonalInfoActivity) TestApp.nextScreen();
        ((EditText) edit.findViewById(R.id.sign_txt)).setText("Slow and steady");
        edit.findViewById(R.id.right_tv).performClick();
        assertTrue(edit.isFinishing());

        // Hands settings the editor's starting intent, result code and result data, as
        // onActivityResult would receive them; the server is only checked after this.
        shadowOf(settings).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestApp.idleUntil(() -> "Slow and steady".equals(me.signature));
        assertEquals("Slow and steady", me.signature);
        // Saving the signature must not reset the sex set in logIn.
        assertEquals(1, me.sex);

        settings.findViewById(R.id.username_layout).performClick();
        edit = (ModifyPersonalInfoActivity) TestApp.nextScreen();
        ((EditText) edit.findViewById(R.id.eidttext)).setText("Walker");
        edit.findViewById(R.id.right_tv).performClick();
        shadowOf(settings).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestApp.idleUntil(() -> "Walker".equals(me.nickName));
        assertEquals("Walker", me.nickName);
        // The earlier signature must survive the nickname save.
        assertEquals("Slow and steady", me.signature);
    }

    @Test
    public void tappingTheNotificationOpensTheHomePage() throws Exception {
        logIn();
        Context app = RuntimeEnvironment.getApplication();
        // Posts the notification under id 3, the id getNotification looks up below.
        new MyNotification(app).build(3, "Time to walk");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(3);
        // getSavedIntent gives the intent inside the PendingIntent, which is what a tap would
        // start.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomePageActivity.class.getName(), tap.getComponent().getClassName());
        // Starting HomePageActivity with that same intent must show its list.
        assertTrue(Robolectric.buildActivity(HomePageActivity.class, tap).setup().get().findViewById(R.id.rotate_header_list_view).isShown());
    }
}
