package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.garriza.healthSDK.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.User;

/** Issue 13: push, location, web pages, modules, sudoku, medical records. */
@RunWith(RobolectricTestRunner.class)
public class WebAreaTest {

    static void login(HealthServer server, String phone) throws InterruptedException {
        server.addUser(phone, TestApp.hash("pw" + phone));
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        LoginManager.getInstance().login(phone, TestApp.hash("pw" + phone), result::set);
        TestApp.idleUntil(() -> result.get() != Integer.MIN_VALUE);
        assertEquals(1, result.get());
    }

    @Test
    public void afterLoginPushRegistersTheClientIdAndAMessageOpensTheApp() throws Exception {
        HealthServer server = TestApp.server();
        System.setProperty("getui.payload", "new comment");
        login(server, "13900001301");
        User user = server.userByPhone("13900001301");
        TestApp.idleUntil(() -> user.bdChannelId != null);
        String clientId = RuntimeEnvironment.getApplication().getSharedPreferences("getui", Context.MODE_PRIVATE).getString("clientid", null);
        assertNotNull(clientId);
        assertEquals(clientId, user.bdChannelId);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garriza.health.PUSH", opened.getAction());
        assertEquals("health://", opened.getDataString());
    }
}
