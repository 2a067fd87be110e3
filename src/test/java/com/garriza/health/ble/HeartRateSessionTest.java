/*
 * Exercises the heart-rate home screen, a full live session on HeartRateMonitorActivity and the
 * band settings against HeartBand and the stub HealthServer. Each test logs in a new user with the
 * band bound locally as type 3. The first two tests link the band by tapping reconnect and then
 * playing advertise and acceptConnection themselves; the settings test uses linkTo. Band replies
 * are frames from band.send, sent only after the app's own request frame has been seen, and saved
 * sessions are read back from server.heart.sessions.
 */
package com.garriza.health.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.IdResources;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubs.server.HealthServer;
import stubs.server.HeartApi;
import stubs.server.User;

/**
 * The heart-rate home screen, a live session and the band settings, on the band played by
 * Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartRateSessionTest {
    HealthServer server;
    User user;
    HeartBand band;

    @Before
    public void logInWithBoundBand() throws Exception {
        server = TestApp.server();
        user = HeartBand.logIn(server);
        band = new HeartBand();
    }

    @Test
    public void homeShowsHistoryAndConnectsTheBand() throws Exception {
        HeartApi.Session saved = new HeartApi.Session();
        // One saved session of 30 * 60000 = 1,800,000 ms holding a single reading of 75.
        saved.stopTime = 30 * 60000L;
        Map<String, Integer> rate = new HashMap<>();
        rate.put("heartRate", 75);
        saved.list.add(rate);
        server.heart.sessions.put(user.id, new java.util.ArrayList<>(java.util.List.of(saved)));

        HeartRateHomeActivity home = Robolectric.buildActivity(HeartRateHomeActivity.class).setup().get();
        // The adapter counts two items for the one seeded session; the row at index 1 carries its
        // reading.
        TestApp.idleUntil(() -> home.adapter.getItemCount() == 2);
        assertEquals(2, home.adapter.getItemCount());
        TestApp.idleUntil(() -> home.mRecyclerView.getChildCount() == 2);
        assertEquals("75", ((TextView) home.mRecyclerView.getChildAt(1).findViewById(R.id.hr_item_bpm)).getText().toString());

        home.mStartBtn.performClick();
        // Start with no band linked shows the reconnect layout instead of moving on.
        assertEquals(View.VISIBLE, home.mReconnectLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The reconnect tap starts the app's scan; the band then answers it step by step.
        home.mReconnectTv.performClick();
        band.advertise();
        band.acceptConnection();
        TestApp.idleUntil(band::notifying);
        assertTrue(band.notifying());
        shadowOf(Looper.getMainLooper()).idle();
        // With the band notifying, the same Start button now opens the ready screen.
        home.mStartBtn.performClick();
        assertTrue(TestApp.nextScreen() instanceof HeartRateReadyActivity);
    }

    @Test
    public void liveSessionShowsTheBandAndSavesTheRecord() throws Exception {
        HeartRateHomeActivity home = Robolectric.buildActivity(HeartRateHomeActivity.class).setup().get();
        home.mReconnectTv.performClick();
        band.advertise();
        band.acceptConnection();
        TestApp.idleUntil(band::notifying);
        // The ready screen opens with a note dialog; its left button is what the end of this test
        // relies on to suppress the note next time.
        HeartRateReadyActivity.launch(home);
        TestApp.nextScreen();
        ShadowDialog.getLatestDialog().findViewById(IdResources.dialog_leftbutton).performClick();
        HeartRateMonitorActivity monitor = (HeartRateMonitorActivity) TestApp.nextScreen();

        // The monitor asks the band with a 0x69 frame; the reply carries 80.
        TestApp.idleUntil(() -> band.lastWritten(0x69) != null);
        band.send(0x69, 80);
        TestApp.idleUntil(() -> "80".equals(monitor.mHartRateText.getText().toString()));
        assertEquals("80", monitor.mHartRateText.getText().toString());
        TestApp.idleUntil(() -> !"00:00:00".equals(monitor.mMinText.getText().toString()));
        // The clock reads one second after the first tick of the monitor's timer.
        assertEquals("00:00:01", monitor.mMinText.getText().toString());

        // A hold this early is refused with the dialog_hr_over note, and no 0x6a frame is written.
        hold(monitor.circularProgressBar);
        Dialog tooShort = ShadowDialog.getLatestDialog();
        assertEquals(monitor.getString(R.string.dialog_hr_over),
                ((TextView) tooShort.findViewById(IdResources.dialog_title)).getText().toString());
        tooShort.findViewById(IdResources.dialog_leftbutton).performClick();
        assertTrue(band.lastWritten(0x6a) == null);

        // After updateDuration(150) the same hold is accepted: the app writes 0x6a and then 0x6b.
        monitor.updateDuration(150);
        hold(monitor.circularProgressBar);
        TestApp.idleUntil(() -> band.lastWritten(0x6b) != null);
        assertTrue(band.lastWritten(0x6a) != null);
        // The band answers the 0x6b request with three frames; the test checks only what the app
        // makes of them.
        band.send(0x6b, 0xf0, 0x26, 0x12, 0x16, 1);
        band.send(0x6b, 0xaa, 1, 0x10, 0, 0, 0x10, 0x02, 0x30, 1);
        // This frame fills all 15 data bytes: 0x6b, 0xa0, 1 and twelve readings. Their maximum is
        // 120 and minimum 70; their sum is 1066, and 1066 / 12 = 88.8, so the asserted 89 holds
        // only if the average is rounded rather than truncated.
        band.send(0x6b, 0xa0, 1, 70, 90, 110, 120, 100, 95, 88, 84, 80, 78, 76, 75);
        TestApp.idleUntil(() -> server.heart.sessions.containsKey(user.id));
        // The saved session is the first entry in the user's list.
        HeartApi.Session s = server.heart.sessions.get(user.id).get(0);
        assertEquals(12, s.list.size());
        assertEquals(120, s.max());
        assertEquals(70, s.min());
        assertEquals(89, s.average());
        assertTrue(s.stopTime >= s.startTime);
        // The reply's callback opens the end page and then finishes the monitor on its own thread.
        TestApp.idleUntil(monitor::isFinishing);
        Activity end = TestApp.nextScreen();
        assertTrue(end instanceof CordovaBrowserActivity);
        assertTrue(monitor.isFinishing());
        // Android then destroys the monitor, and its one-second timer stops with it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(monitor);
        // The short sleep lets any timer work already running finish before the main looper is
        // drained.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // 1.5 s is longer than one timer period, so a timer still running would have queued
        // message 1 again.
        Thread.sleep(1500);
        assertFalse(monitor.heartRateTimerTask.hasMessages(1));
        // The band's frames after the monitor is left reach it no more.
        band.send(0x6b, 0xf0, 0x26, 0x12, 0x16, 1);
        band.send(0x6b, 0xaa, 1, 0x10, 0, 0, 0x10, 0x02, 0x30, 1);
        band.send(0x6b, 0xa0, 1, 70, 90, 110, 120, 100, 95, 88, 84, 80, 78, 76, 75);
        TestApp.settle();
        // Still one session: the repeated frames saved nothing.
        assertEquals(1, server.heart.sessions.get(user.id).size());
        // "Don't show again" on the note holds for the next session.
        Dialog last = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(HeartRateReadyActivity.class).setup();
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bandSettingsReadRestingAndMaxFromTheBandAndUnbind() throws Exception {
        // Only the link is needed; the settings screen finds the proxy by itself.
        band.linkTo();

        BandSettingActivity settings = Robolectric.buildActivity(BandSettingActivity.class).setup().get();
        // Opening the settings asks the band with 0x68; the test expects the 0x6d request to be
        // out by then as well.
        TestApp.idleUntil(() -> band.lastWritten(0x68) != null);
        assertTrue(band.lastWritten(0x6d) != null);
        band.send(0x6d, 65);
        // The 0x68 reply carries 0 then 175, the maximum shown.
        band.send(0x68, 0, 175);
        TestApp.idleUntil(() -> "175".equals(((TextView) settings.findViewById(R.id.max_heart_rate_count)).getText().toString()));
        assertEquals("65", ((TextView) settings.findViewById(R.id.static_outside_num)).getText().toString());
        assertEquals("175", ((TextView) settings.findViewById(R.id.max_heart_rate_count)).getText().toString());

        settings.findViewById(R.id.disconnect).performClick();
        TestApp.idleUntil(settings::isFinishing);
        assertTrue(settings.isFinishing());
        // Unbinding sets the local band type to 1.
        assertEquals(1, LoginManager.getInstance().getUserInfo().getBandType());
    }

    /** Holds a finger on the view for 2.5 s. */
    private static void hold(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2500, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
