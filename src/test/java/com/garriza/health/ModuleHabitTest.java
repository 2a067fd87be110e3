/*
 * Tests the habit screens against the test server. newHabit saves a habit through the SDK API and
 * returns its id, and each test logs in a fresh user and creates habits before opening a screen.
 * The first test checks ModuleHabitActivity's grid, its reload on the habit broadcast, and
 * deletion in edit mode, then confirms the deletion by loading the habit page from the API. The
 * second seeds sign-ons for yesterday and today and checks the previous-day arrow of
 * ModuleHabitHomePageActivity.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.garriza.healthSDK.network.model.GetLoadHabitPageArg;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsAck;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;

/** ModuleHabitActivity shows the user's habits in its grid; edit mode deletes one on the server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleHabitTest {

    /**
     * Saves a habit with one alarm at 7:30 and a weeks string of seven 1s, waits for the
     * saveHabitWithAlarms reply through TestApp.await, and returns the new habit's id from it.
     */
    public static int newHabit(String name) throws InterruptedException {
        GetHabitsAck.ClockInfo clock = new GetHabitsAck.ClockInfo();
        clock.setHour(7);
        clock.setMinute(30);
        clock.setWeeks("1111111");
        SaveHabitWithAlarmsArg.NewHabitInfo info = new SaveHabitWithAlarmsArg.NewHabitInfo();
        info.setHabitName(name);
        info.setClockList(Collections.singletonList(clock));
        SaveHabitWithAlarmsArg arg = new SaveHabitWithAlarmsArg();
        arg.setData(info);
        SaveHabitWithAlarmsAck saved = TestApp.<SaveHabitWithAlarmsAck>await(cb -> BaseApp.getService().getApi().saveHabitWithAlarms(arg, cb));
        return saved.getData().getId();
    }

    @Test
    public void habitGridListsTheHabitsAndDeletesOneInEditMode() throws Exception {
        HealthServer server = TestApp.server();
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("pw"));
        AtomicInteger login = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), login::set);
        // Any nonzero login result ends the wait, and the value itself is not checked here.
        TestApp.idleUntil(() -> login.get() != 0);
        newHabit("Walk");

        // Starts the screen through an intent from a plain activity, so TestApp.nextScreen returns
        // the activity that was launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        from.startActivity(new Intent(from, ModuleHabitActivity.class));
        ModuleHabitActivity module = (ModuleHabitActivity) TestApp.nextScreen();
        GridView grid = module.gridView;
        // Two cells means the one habit plus the trailing add cell.
        TestApp.idleUntil(() -> grid.getChildCount() == 2);
        // The habit, then the add cell; the header counts the user's habits.
        assertEquals("Walk", ((TextView) grid.getChildAt(0).findViewById(R.id.HabitModuleActivity_grideview_item_title)).getText().toString());
        assertEquals("1", module.numText.getText().toString());

        // A habit subscribed elsewhere (the habit web page) is broadcast and the grid reloads.
        newHabit("Read");
        // This broadcast action makes the screen reload, so three cells means two habits plus the
        // add cell.
        BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.intentHabit"));
        TestApp.idleUntil(() -> grid.getChildCount() == 3);
        assertEquals("2", module.numText.getText().toString());

        // Clicking editText switches the grid to edit mode, which shows a delete icon on each
        // habit cell.
        assertTrue(module.editText.performClick());
        TestApp.idleUntil(() -> grid.getChildAt(0).findViewById(R.id.HabitModuleActivity_grideview_item_delete_img).getVisibility() == View.VISIBLE);
        View delete = grid.getChildAt(0).findViewById(R.id.HabitModuleActivity_grideview_item_delete_img);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deletes the first cell, "Walk", leaving "Read" and the add cell.
        assertTrue(delete.performClick());
        TestApp.idleUntil(() -> grid.getChildCount() == 2);

        // Reloads the habit page from the server to confirm that the deletion was sent, not only
        // shown.
        GetLoadHabitPageAck page = TestApp.<GetLoadHabitPageAck>await(cb -> BaseApp.getService().getApi().getLoadHabitPage(new GetLoadHabitPageArg(), cb));
        assertEquals(1, page.getData().userHabitList.size());
        assertEquals("Read", page.getData().userHabitList.get(0).habitName);
    }

    /** The left arrow of ModuleHabitHomePageActivity asks for the day before: its date and its done habits. */
    @Test
    public void previousDayShowsYesterdaysDateAndDoneHabits() throws Exception {
        HealthServer server = TestApp.server();
        String phone = TestApp.newPhone();
        stubs.server.User me = server.addUser(phone, TestApp.hash("pw"));
        AtomicInteger login = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), login::set);
        TestApp.idleUntil(() -> login.get() != 0);
        // "Walk" is signed on yesterday and "Read" today, both dated from the local clock.
        java.time.LocalDate today = java.time.LocalDate.now();
        server.habits.signOn(me, newHabit("Walk"), today.minusDays(1));
        server.habits.signOn(me, newHabit("Read"), today);

        ModuleHabitHomePageActivity page = Robolectric.buildActivity(ModuleHabitHomePageActivity.class).setup().get();
        TestApp.idleUntil(() -> page.adapter.getCount() == 2);
        android.widget.ListView list = page.findViewById(R.id.habit_homepage_mainRefreshView).findViewById(android.R.id.list);
        // Measures and lays out the list so its rows exist and the left arrow inside it can be
        // found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.findViewById(R.id.habit_left_img).performClick());
        // The date title shows the day in LocalDate's ISO form, such as yyyy-MM-dd.
        TestApp.idleUntil(() -> page.dateTitleText.getText().toString().equals(today.minusDays(1).toString()));
        assertEquals(today.minusDays(1).toString(), page.dateTitleText.getText().toString());
        assertEquals("\u6628\u5929", page.weekdayText.getText().toString());
        assertEquals("Walk", page.adapter.getHabit(0).getHabitName());
        // Only "Walk" was signed on yesterday, so it alone is flagged done.
        assertTrue(page.adapter.getHabit(0).isFlag());
        assertFalse(page.adapter.getHabit(1).isFlag());
    }
}
