/*
 * Logs a new user in through LoginManager and confirms that the session answers queryUserInfo with
 * 1. It then logs out, clears the stored login state, and checks three things: the server stops
 * accepting the session, AppPrefs no longer reports a login, and autoLogin calls back with -806.
 * The login and userInfoRecode helpers turn the asynchronous calls into plain return values.
 */
package com.garriza.healthSDK.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.LoginAck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;

/** Log out (the LoginManager side of SettingActivity's logout): the session ends, the login is forgotten. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    static int login(String phone, String password) throws InterruptedException {
        // Integer.MIN_VALUE marks "no reply yet", so a callback value of 0 or any negative code
        // still ends the wait and is returned.
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        LoginManager.getInstance().login(phone, TestApp.hash(password), result::set);
        TestApp.idleUntil(() -> result.get() != Integer.MIN_VALUE);
        return result.get();
    }

    static int userInfoRecode() throws InterruptedException {
        return TestApp.<LoginAck>await(cb -> BaseApp.getService().getApi().queryUserInfo(cb)).getRecode();
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartAsksForLogin() throws Exception {
        HealthServer server = TestApp.server();
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("secret7"));
        assertEquals(1, login(phone, "secret7"));
        assertTrue(AppPrefs.getInstance().isFullyLoggedIn());
        assertEquals(1, userInfoRecode());

        LoginManager.getInstance().logout();
        LoginManager.getInstance().clearLoginState();
        int recode = 1;
        // Logout is asynchronous, so the query is repeated up to 20 times and stops at the first
        // recode other than 1.
        for (int i = 0; i < 20 && recode == 1; i++) {
            recode = userInfoRecode();
        }
        assertTrue("session still open", recode != 1);
        assertFalse(AppPrefs.getInstance().isLogined());

        AtomicInteger start = new AtomicInteger();
        LoginManager.getInstance().autoLogin(start::set);
        // start is read directly after autoLogin returns, so this relies on autoLogin calling back
        // synchronously when no login is stored.
        assertEquals(-806, start.get());
    }
}
