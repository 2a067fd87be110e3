/*
 * Shares helpers with HabitJobsTest and checks that turning an alarm off on the settings screen is
 * saved on the server and cancels the system alarm. logIn adds and logs in a fresh user on the
 * class-wide stub server. alarmSoon builds a clock two minutes ahead, screen supplies a host
 * activity, alarms exposes the shadow AlarmManager, habitSyncs counts habit-sync broadcasts, and
 * click presses a view after waiting out the double-click guard. The test seeds a habit through
 * the API, waits for the resulting sync before reading the local database, then goes through the
 * settings and editor screens and waits for a second sync.
 */
package com.garriza.health.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.database.HabitDao;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.GetHabitsArg;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsAck;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;

/** Editing a habit's alarms in HabitSettingsActivity, saved on the server and rescheduled. */
@RunWith(RobolectricTestRunner.class)
public class HabitSettingsTest {
    /**
     * Set once per class in startServer and shared by every test here; logIn adds its users to it.
     */
    static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    static void logIn() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("pw"));
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        TestApp.idleUntil(() -> result.get() != 0);
        // 1 is the code a successful login reports.
        assertEquals(1, result.get());
    }

    /** An enabled, every-day alarm two minutes ahead of the app's clock (null near midnight). */
    static GetHabitsAck.ClockInfo alarmSoon() {
        Calendar at = Calendar.getInstance();
        // The hour and minute come from a Calendar two minutes ahead, so an hour boundary rolls
        // over; 10:59 gives 11:01.
        at.setTimeInMillis(System.currentTimeMillis() + 2 * 60 * 1000L);
        GetHabitsAck.ClockInfo clock = new GetHabitsAck.ClockInfo();
        clock.setHour(at.get(Calendar.HOUR_OF_DAY));
        clock.setMinute(at.get(Calendar.MINUTE));
        // Status 1 marks the clock enabled; switching it off in the settings test below is
        // expected to store 0.
        clock.setStatus(1);
        // Seven 1s, one per day from Monday, make the alarm repeat every day.
        clock.setWeeks("1111111");
        return clock;
    }

    /** A screen to start others from, as the app's own screens do. */
    static FragmentActivity screen() {
        // A bare FragmentActivity taken through setup(), used only as the context that starts the
        // screen under test.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static ShadowAlarmManager alarms() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow of the system AlarmManager, which records the alarms the app has scheduled.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Counts the app's "habits updated" broadcasts, sent once a sync has saved the habits locally. */
    static AtomicInteger habitSyncs() {
        AtomicInteger count = new AtomicInteger();
        // Registered on the application context so broadcasts are counted whichever screen is
        // open.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count.incrementAndGet();
            }
        }, new IntentFilter("com.garriza.health.updateHabit"), Context.RECEIVER_NOT_EXPORTED);
        return count;
    }

    /** Clicks a view past the screens' half-second double-click guard. */
    static void click(Activity activity, int id) throws InterruptedException {
        // Real time is used because the guard compares clock time; idling the main looper
        // afterwards runs any queued work before the click.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        assertNotNull(view);
        // performClick returns true only when a click listener ran, so this also checks that the
        // view handles clicks.
        assertTrue(view.performClick());
    }

    @Test
    public void switchingAnAlarmOffIsSavedAndCancelsIt() throws Exception {
        logIn();
        // The login's own habit check ends first, so each sync below is the one the test started:
        // a sync's save closes the database, so the test reads it only once that sync is over.
        TestApp.settle();
        // Counting starts after settle, so the first broadcast counted comes from this test's
        // refresh.
        AtomicInteger syncs = habitSyncs();
        SaveHabitWithAlarmsArg.NewHabitInfo info = new SaveHabitWithAlarmsArg.NewHabitInfo();
        info.setHabitName("Stretch");
        info.setClockList(Collections.singletonList(alarmSoon()));
        SaveHabitWithAlarmsArg arg = new SaveHabitWithAlarmsArg();
        arg.setData(info);
        SaveHabitWithAlarmsAck saved = TestApp.await(cb -> BaseApp.getService().getApi().saveHabitWithAlarms(arg, cb));
        int habitId = saved.getData().getId();
        // The refresh syncs habits from the server into the local database and schedules their
        // alarms.
        BaseApp.getService().getAlarmManager().refresh();
        HabitDao dao = HabitDao.getInstance(RuntimeEnvironment.getApplication());
        TestApp.idleUntil(() -> syncs.get() == 1);
        assertNotNull(dao.getHabitWithClocks(habitId));
        assertEquals(1, alarms().getScheduledAlarms().size());

        HabitSettingsActivity.start(screen(), habitId, "Stretch", null, 1, true);
        Activity settings = TestApp.nextScreen();
        RecyclerView list = settings.findViewById(R.id.habit_settings_listview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Three items, with the habit's one alarm at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.performClick());
        Activity editor = TestApp.nextScreen();
        assertTrue(editor instanceof EditLocalHabitAlarmActivity);
        // Toggles the alarm off, then saves the editor and the settings screen in that order, each
        // click past the double-click guard.
        click(editor, R.id.clock_switch);
        click(editor, R.id.right_tv);
        click(settings, R.id.right_tv);

        // Waits for both the screen closing and the second sync, so the alarm check and the server
        // check below see the saved change.
        TestApp.idleUntil(() -> settings.isFinishing() && syncs.get() == 2);
        assertTrue(settings.isFinishing());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        GetHabitsAck onServer = TestApp.await(cb -> BaseApp.getService().getApi().getHabits(new GetHabitsArg(), cb));
        // The server's stored clock status must now be 0, the disabled value.
        assertEquals(0, onServer.getData().get(0).getClockList().get(0).getStatus());
    }
}
