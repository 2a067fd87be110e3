/*
 * Drives the habit screens end to end under Robolectric against the stub server. Before each test
 * a fresh user logs in; the test then seeds habits or moments straight through the API with
 * TestApp.await, opens the app's screens, clicks, drags or scrolls their views, and polls with
 * TestApp.idleUntil until the screen, the scheduled alarms or the server show the expected state.
 * homeHabits, habitList and rows find the home tab's habit list and count its data rows. addAlarm
 * drives the alarm editor, and rippleDone fires a row's post-ripple action. The shadow
 * AlarmManager, the click helper and a host screen come from HabitSettingsTest.
 */
package com.garriza.health.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.ModuleHabitHomePageActivity;
import com.garriza.health.TestApp;
import com.garriza.health.activity.MainActivity;
import com.garriza.health.adapter.HabitAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.GetHabitsArg;
import com.garriza.healthSDK.network.model.GetSignDaysAck;
import com.garriza.healthSDK.network.model.GetSignDaysArg;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsAck;
import com.garriza.healthSDK.network.model.SaveMomentsAck;
import com.garriza.healthSDK.network.model.SaveMomentsArg;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.HealthServer;
import stubs.server.User;

/** The habit jobs of the live screens, each from the app's own screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HabitJobsTest {
    /**
     * The stub server for this test; the user added to it in logIn is the one every API call below
     * acts as.
     */
    HealthServer server;
    User user;

    @Before
    public void logIn() throws Exception {
        server = TestApp.server();
        String phone = TestApp.newPhone();
        user = server.addUser(phone, TestApp.hash("pw"));
        // The login callback stores its result code here, so the wait below can tell that the
        // login has answered.
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        // Waits only until the callback has delivered a nonzero code, whichever code it is.
        TestApp.idleUntil(() -> result.get() != 0);
    }

    /**
     * Saves a habit with the given name and one alarmSoon clock through the API, bypassing the
     * screens, and returns the id the server assigned to it.
     */
    int createOnServer(String name) throws InterruptedException {
        SaveHabitWithAlarmsArg.NewHabitInfo info = new SaveHabitWithAlarmsArg.NewHabitInfo();
        info.setHabitName(name);
        info.setClockList(Collections.singletonList(HabitSettingsTest.alarmSoon()));
        SaveHabitWithAlarmsArg arg = new SaveHabitWithAlarmsArg();
        arg.setData(info);
        SaveHabitWithAlarmsAck saved = TestApp.await(cb -> BaseApp.getService().getApi().saveHabitWithAlarms(arg, cb));
        return saved.getData().getId();
    }

    /** The home tab's habit list, once it shows the given number of the server's habits. */
    ListView homeHabits(int count) throws InterruptedException {
        // setup() takes MainActivity through create, start and resume, so its tab views exist
        // before the habit tab is clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.habit_tv).performClick();
        AtomicReference<ListView> list = new AtomicReference<>();
        // Searches the whole view tree again on each poll, because the habit list may only be
        // attached after the tab switch and the habit load.
        TestApp.idleUntil(() -> {
            list.set(habitList(main.getWindow().getDecorView()));
            return list.get() != null && rows(list.get()) == count;
        });
        assertNotNull(list.get());
        // ListView creates row views only on layout, so getChildAt would return null without this
        // fixed 1080 by 1920 pass.
        list.get().measure(0, 0);
        list.get().layout(0, 0, 1080, 1920);
        return list.get();
    }

    /**
     * A ListView with header or footer views wraps its adapter, and the wrapper's count includes
     * those views; an adapter count of 3 with one header and one footer gives 1 data row.
     */
    public static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    /**
     * Depth-first search in child order that returns the first ListView whose
     * HeaderViewListAdapter wraps a HabitAdapter, or null if there is none; a list whose adapter
     * is not wrapped is passed over.
     */
    static ListView habitList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) ((ListView) view).getAdapter()).getWrappedAdapter() instanceof HabitAdapter) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = habitList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void rippleDone(View row) throws Exception {
        // Reads RippleView's private completion listener and calls it directly, so the action set
        // to run after the ripple animation runs at once; the row must be a RippleView with a
        // listener set, or the cast or the call fails.
        java.lang.reflect.Field done = RippleView.class.getDeclaredField("onCompletionListener");
        done.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) done.get(row)).onComplete((RippleView) row);
    }

    @Test
    public void homeListsHabitsAndOpensOne() throws Exception {
        int id = createOnServer("Read");
        ListView list = homeHabits(1);
        View row = list.getChildAt(0);
        // getChildAt(0) is the first laid-out row, which is the only habit because homeHabits
        // waited for exactly one row.
        assertEquals("Read", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        row.performClick();
        // The click only starts the ripple; the screen opens from the completion listener, so it
        // is fired by hand.
        rippleDone(row);
        Activity page = TestApp.nextScreen();
        assertTrue(page instanceof HabitHomePageActivity);
    }

    @Test
    public void habitPageShowsStatsSignsInAndUndoes() throws Exception {
        int id = createOnServer("Run");
        // A moment of weiboType 1 tied to the habit id, so the habit page has exactly one moment
        // to list.
        SaveMomentsArg post = new SaveMomentsArg();
        post.setWeiboType(1);
        post.setId(id);
        post.setContent("ran 5k");
        TestApp.<SaveMomentsAck>await(cb -> BaseApp.getService().getApi().saveMoments(post, cb));
        HabitHomePageActivity.start(HabitSettingsTest.screen(), id);
        HabitHomePageActivity page = (HabitHomePageActivity) TestApp.nextScreen();
        // Waits for both the header's dark state and the moment list, so the title and counts read
        // below come from loaded data.
        TestApp.idleUntil(() -> page.darkHeader && page.momentAdapter.getCount() == 1);
        assertEquals("Run", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(1, page.momentAdapter.getCount());
        // A new habit has no sign-in days yet, so the counter starts at "0".
        assertEquals("0", page.signNumView.getText().toString());
        // Laying out the list attaches its header, and assertSame then checks that the page's
        // signIconView field is the icon shown inside the list.
        page.listView.measure(0, 0);
        page.listView.layout(0, 0, 1080, 1920);
        assertSame(page.signIconView, page.listView.findViewById(R.id.sign_iv));

        // The first click signs in for today; both the counter and the server's total must become
        // 1.
        page.signIconView.performClick();
        TestApp.idleUntil(() -> "1".equals(page.signNumView.getText().toString()));
        assertEquals("1", page.signNumView.getText().toString());
        assertEquals(1, signDays(id).getData().getTotalDay());

        // A second click on the same icon undoes the sign-in, bringing both back to 0.
        page.signIconView.performClick();
        TestApp.idleUntil(() -> "0".equals(page.signNumView.getText().toString()));
        assertEquals(0, signDays(id).getData().getTotalDay());
    }

    /**
     * Asks the server for the habit's sign-in record, so the page's counter can be checked against
     * what was stored.
     */
    GetSignDaysAck signDays(int id) throws InterruptedException {
        GetSignDaysArg arg = new GetSignDaysArg();
        arg.setHabitId(id);
        return TestApp.await(cb -> BaseApp.getService().getApi().getSignDays(arg, cb));
    }

    /** Adds an alarm in the local editor, its hour dragged the given rows on from now. */
    void addAlarm(Activity create, int hoursAhead) throws Exception {
        // Lays out the alarm list first so the views inside its rows exist before the add button
        // is looked up and clicked.
        RecyclerView list = create.findViewById(R.id.rv_habit_alarm);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        HabitSettingsTest.click(create, R.id.btn_add_alarm);
        BaseHabitActivity editor = (BaseHabitActivity) TestApp.nextScreen();
        assertTrue(editor instanceof AddLocalHabitAlarmActivity);
        View picker = editor.hourPicker;
        // One row is a fifth of the picker's height, and the drag starts at its centre; for a 500
        // px picker, row is 100 and y is 250, and two hours ahead drags up to 50.
        float row = picker.getHeight() / 5f, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y - row * hoursAhead, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, y - row * hoursAhead, 0));
        // The expected hour is the current hour plus the rows dragged, for example 14 + 2 = 16
        // when the test runs at 14:00.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + hoursAhead;
        TestApp.idleUntil(() -> editor.hour == hour);
        assertEquals(hour, editor.hour);
        // Confirms the editor, which returns the new alarm to the create screen's list.
        HabitSettingsTest.click(editor, R.id.right_tv);
    }

    @Test
    public void createHabitWithTwoAlarms() throws Exception {
        CreateHabitActivity.start(HabitSettingsTest.screen(), "Swim");
        Activity create = TestApp.nextScreen();
        addAlarm(create, 1);
        addAlarm(create, 2);
        // With two alarms added the list holds four items, two more than the alarms themselves.
        TestApp.idleUntil(() -> ((RecyclerView) create.findViewById(R.id.rv_habit_alarm)).getAdapter().getItemCount() == 4);
        // Saving the habit must both open its page and schedule one system alarm per added alarm.
        HabitSettingsTest.click(create, R.id.right_tv);
        assertTrue(TestApp.nextScreen() instanceof HabitHomePageActivity);
        TestApp.idleUntil(() -> HabitSettingsTest.alarms().getScheduledAlarms().size() == 2);
        assertEquals(2, HabitSettingsTest.alarms().getScheduledAlarms().size());
        assertTrue(create.isFinishing());
        // The server must hold the habit under its name with both alarms attached.
        GetHabitsAck onServer = TestApp.await(cb -> BaseApp.getService().getApi().getHabits(new GetHabitsArg(), cb));
        assertEquals("Swim", onServer.getData().get(0).getHabitName());
        assertEquals(2, onServer.getData().get(0).getClockList().size());
        // The home tab, opened afresh, must list the new habit.
        ListView home = homeHabits(1);
        assertEquals("Swim", ((TextView) home.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void deleteHabitFromHome() throws Exception {
        createOnServer("Walk");
        // Makes the app's alarm manager reload habits from the server, so the habit's one alarm is
        // scheduled before the deletion.
        BaseApp.getService().getAlarmManager().refresh();
        TestApp.idleUntil(() -> HabitSettingsTest.alarms().getScheduledAlarms().size() == 1);
        ListView list = homeHabits(1);
        // A long press opens a confirmation dialog instead of opening the habit.
        assertTrue(list.getChildAt(0).performLongClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's right button confirms the deletion.
        confirm.findViewById(R.id.dialog_rightbutton).performClick();
        // The deletion must empty the list and cancel the alarm; both are awaited together because
        // they may finish in either order.
        TestApp.idleUntil(() -> rows(list) == 0 && HabitSettingsTest.alarms().getScheduledAlarms().isEmpty());
        assertEquals(0, rows(list));
        assertTrue(HabitSettingsTest.alarms().getScheduledAlarms().isEmpty());
        GetHabitsAck onServer = TestApp.await(cb -> BaseApp.getService().getApi().getHabits(new GetHabitsArg(), cb));
        assertTrue(onServer.getData().isEmpty());
    }

    @Test
    public void alarmShowsReminderThatOpensTheHabit() throws Exception {
        // Gives every media source a 2000 ms duration and no preparation delay, so the reminder's
        // sound can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        int id = createOnServer("Drink water");
        BaseApp.getService().getAlarmManager().refresh();
        TestApp.idleUntil(() -> HabitSettingsTest.alarms().getScheduledAlarms().size() == 1);
        // Sends the scheduled alarm's PendingIntent by hand, as the system would when the alarm
        // time arrives.
        HabitSettingsTest.alarms().getNextScheduledAlarm().operation.send();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        // The reminder dialog's title is the habit name.
        assertEquals("Drink water", shadowOf(reminder).getTitle().toString());
        // The positive button must open the page of the habit the alarm belongs to.
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        HabitHomePageActivity page = (HabitHomePageActivity) TestApp.nextScreen();
        assertEquals(id, page.habitId);
        TestApp.idleUntil(() -> "Drink water".equals(((TextView) page.findViewById(R.id.title_tv)).getText().toString()));
        assertEquals("Drink water", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfTheHabitsMomentsLoadsTheNextPage() throws Exception {
        int id = createOnServer("Yoga");
        // Posts 21 moments, one more than the page first shows, so that a second page must be
        // fetched.
        for (int i = 0; i < 21; i++) {
            SaveMomentsArg post = new SaveMomentsArg();
            post.setWeiboType(1);
            post.setId(id);
            post.setContent("day " + i);
            TestApp.<SaveMomentsAck>await(cb -> BaseApp.getService().getApi().saveMoments(post, cb));
        }
        HabitHomePageActivity.start(HabitSettingsTest.screen(), id);
        HabitHomePageActivity page = (HabitHomePageActivity) TestApp.nextScreen();
        // The first load is expected to stop at 20 moments.
        TestApp.idleUntil(() -> page.momentAdapter.getCount() == 20);
        page.listView.measure(0, 0);
        // A layout 100000 px tall lays out every loaded row at once.
        page.listView.layout(0, 0, 1080, 100000);
        // Reads the list's private scroll listener so the end of the list can be reported to it
        // directly.
        java.lang.reflect.Field f = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) f.get(page.listView);
        // Reports the first item as visible and as many visible items as the list holds, which
        // places the last item on screen.
        scroll.onScroll(page.listView, 0, page.listView.getCount(), page.listView.getCount());
        // Becoming idle at the end of the list is what the page answers by loading the next page,
        // bringing the count to 21.
        scroll.onScrollStateChanged(page.listView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestApp.idleUntil(() -> page.momentAdapter.getCount() == 21);
        assertEquals(21, page.momentAdapter.getCount());
    }

    @Test
    public void habitRowOfTheModulePageOpensThatHabit() throws Exception {
        int id = createOnServer("Sleep early");
        Activity module = Robolectric.buildActivity(ModuleHabitHomePageActivity.class).setup().get();
        // The module page's habit list is the android.R.id.list inside its refresh view.
        ListView list = module.findViewById(R.id.habit_homepage_mainRefreshView).findViewById(android.R.id.list);
        TestApp.idleUntil(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts header views too, so the first habit row sits at the index equal to
        // the header count.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.habit_relative).performClick();
        HabitHomePageActivity page = (HabitHomePageActivity) TestApp.nextScreen();
        assertEquals(id, page.habitId);
    }

    @Test
    public void habitWithoutANameIsRefusedAndCanBeSentAgain() throws Exception {
        CreateHabitActivity.start(HabitSettingsTest.screen(), "");
        CreateHabitActivity create = (CreateHabitActivity) TestApp.nextScreen();
        // Lays out the alarm list so its row views exist before the save button is pressed.
        RecyclerView list = create.findViewById(R.id.rv_habit_alarm);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Saving with an empty name must show the toast and neither close the screen nor reach the
        // server.
        HabitSettingsTest.click(create, R.id.right_tv);
        TestApp.idleUntil(() -> "habit name is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("habit name is empty", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // The save button stays clickable, so the habit can be sent again once a name is given.
        assertTrue(create.rightTv.isClickable());
        GetHabitsAck onServer = TestApp.await(cb -> BaseApp.getService().getApi().getHabits(new GetHabitsArg(), cb));
        assertTrue(onServer.getData().isEmpty());
    }

    @Test
    public void alarmWithNoDayIsNotSaved() throws Exception {
        BaseHabitActivity.launchAddAlarm(HabitSettingsTest.screen());
        BaseHabitActivity editor = (BaseHabitActivity) TestApp.nextScreen();
        // Clicks each of the seven day cells once; the test expects this to leave the alarm with
        // no day chosen.
        for (int day = 0; day < 7; day++) {
            editor.cycleGridView.performItemClick(null, day, day);
        }
        HabitSettingsTest.click(editor, R.id.right_tv);
        // Saving must be refused with the day-choice toast, and the editor must stay open.
        assertEquals(editor.getString(R.string.toast_choose_alarm_date), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void alarmOfOtherDaysIsNotScheduledToday() throws Exception {
        // The first clock starts as an every-day alarm and then has today's day turned off.
        GetHabitsAck.ClockInfo clock = HabitSettingsTest.alarmSoon();
        char[] days = "1111111".toCharArray();
        // The weeks string starts on Monday: Calendar's Sunday is 1 and Saturday is 7, so
        // (DAY_OF_WEEK + 5) % 7 maps Monday (2) to 0, Wednesday (4) to 2 and Sunday (1) to 6.
        days[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7] = '0';
        clock.setWeeks(new String(days));
        SaveHabitWithAlarmsArg.NewHabitInfo info = new SaveHabitWithAlarmsArg.NewHabitInfo();
        info.setHabitName("Gym");
        // The second clock is every day, so exactly one of the two alarms applies today.
        info.setClockList(java.util.Arrays.asList(clock, HabitSettingsTest.alarmSoon()));
        SaveHabitWithAlarmsArg arg = new SaveHabitWithAlarmsArg();
        arg.setData(info);
        TestApp.<SaveHabitWithAlarmsAck>await(cb -> BaseApp.getService().getApi().saveHabitWithAlarms(arg, cb));
        BaseApp.getService().getAlarmManager().refresh();
        // Waits for the first scheduled alarm, then checks that the clock without today's day was
        // not scheduled too.
        TestApp.idleUntil(() -> !HabitSettingsTest.alarms().getScheduledAlarms().isEmpty());
        assertEquals(1, HabitSettingsTest.alarms().getScheduledAlarms().size());
    }

    @Test
    public void longPressOnANewAlarmAsksToDeleteItOnly() throws Exception {
        CreateHabitActivity.start(HabitSettingsTest.screen(), "Tea");
        CreateHabitActivity create = (CreateHabitActivity) TestApp.nextScreen();
        // Adds one alarm at the current hour, giving a list of three items with the new alarm at
        // position 1.
        addAlarm(create, 0);
        RecyclerView list = create.findViewById(R.id.rv_habit_alarm);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        long down = android.os.SystemClock.uptimeMillis();
        // Holds the finger down for one second of looper time, longer than the long-press timeout,
        // before lifting it.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The long press must open the delete dialog only and must not also open the alarm editor
        // as a click would.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
