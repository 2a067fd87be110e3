package com.garriza.health.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.User;

/** The band screens against the server replacement, from a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class BandScreensTest {
    private static final AtomicInteger PHONE = new AtomicInteger();
    HealthServer server;
    User user;

    @Before
    public void logIn() throws Exception {
        server = TestApp.server();
        shadowOf(Looper.getMainLooper()).idle();
        String phone = "1370000" + (1000 + PHONE.incrementAndGet());
        user = server.addUser(phone, TestApp.hash("pw"));
        user.bandDeviceId = "C0:11:22:33:44:55";
        user.bandDeviceType = user.bandType = 2;
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        TestApp.idleUntil(() -> result.get() != 0);
        assertEquals(2, LoginManager.getInstance().getUserInfo().getBandType());
    }

    @Test
    public void unbindDropsTheBandOnTheServer() throws Exception {
        BandUnBindActivity screen = Robolectric.buildActivity(BandUnBindActivity.class).setup().get();
        screen.findViewById(R.id.btn_band_unbind).performClick();
        TestApp.idleUntil(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        assertEquals("", user.bandDeviceId);
        assertEquals(1, user.bandDeviceType);
        TestApp.idleUntil(() -> LoginManager.getInstance().getUserInfo().getBandType() == 1);
        assertEquals("", LoginManager.getInstance().getUserInfo().getBandMac());
    }

    @Test
    public void historyShowsTheServersLastSevenDays() throws Exception {
        server.bandApi.putSteps(user.id, LocalDate.now().toString(), 4321, 110);
        server.bandApi.putSteps(user.id, LocalDate.now().minusDays(1).toString(), 8000, 205);
        BraceletHistoryActivity screen = Robolectric.buildActivity(BraceletHistoryActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.walkdata_listview);
        TestApp.idleUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals(7 + 1, list.getAdapter().getCount()); // seven days and the footer
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("4321", ((TextView) list.getChildAt(0).findViewById(R.id.step)).getText().toString());
        assertEquals("今天", ((TextView) list.getChildAt(0).findViewById(R.id.day_tv)).getText().toString());
        assertEquals("205", ((TextView) list.getChildAt(1).findViewById(R.id.calorie)).getText().toString());
        assertEquals("无更多历史记录  (至多显示七天)",
                ((TextView) screen.findViewById(R.id.record_tv)).getText().toString());
    }
}
