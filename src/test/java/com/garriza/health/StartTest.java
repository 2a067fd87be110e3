/*
 * Launches the app as the launcher does and follows where WelcomeActivity sends the user. setUp
 * makes the server report version 2.9.0 with 0 as the second argument, so launches pass the update
 * check unless a test changes it. forcedUpdateShowsThePopupAndStops passes 2 instead and expects a
 * blocking popup. Past the check, a user with no saved login lands on LoginFirstActivity, and one
 * with a saved login lands on MainActivity.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garriza.health.activity.LoginFirstActivity;
import com.garriza.health.activity.MainActivity;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;

/** The start: the launcher checks for updates and routes to login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    HealthServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Reset before each test because the server is shared across the run and the forced-update
        // test raises the version.
        server.setLatestVersion("2.9.0", 0, "");
    }

    private Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the assert checks WelcomeActivity is the
        // real entry before it is built with that intent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    @Test
    public void newUserSeesTheLoginScreen() throws Exception {
        launch();
        assertTrue(TestApp.nextScreen() instanceof LoginFirstActivity);
    }

    @Test
    public void forcedUpdateShowsThePopupAndStops() throws Exception {
        // The notes hold two lines split by a newline; the popup lists one line per item, so item
        // 1 is "faster sync".
        server.setLatestVersion("9.0.0", 2, "new look\nfaster sync");
        Activity welcome = launch();
        TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ListView lines = popup.getContentView().findViewById(R.id.gv_update_content);
        assertEquals("faster sync", lines.getAdapter().getItem(1));
        // No screen is started and the welcome screen stays open, so the forced update stops the
        // start here.
        assertNull(TestApp.nextScreen());
        assertTrue(!welcome.isFinishing());
    }

    @Test
    public void returningUserIsLoggedInAutomatically() throws Exception {
        server.addUser("13900000001", TestApp.hash("secret"));
        // Logs in once so the credentials are stored, checking that the code is 1.
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login("13900000001", TestApp.hash("secret"), result::set);
        TestApp.idleUntil(() -> result.get() != 0);
        assertEquals(1, result.get());
        // Clears only the in-memory user info and leaves the saved login, so the launch has to log
        // in again from storage.
        LoginManager.getInstance().getUserInfo().clear();

        launch();
        assertTrue(TestApp.nextScreen() instanceof MainActivity);
    }
}
