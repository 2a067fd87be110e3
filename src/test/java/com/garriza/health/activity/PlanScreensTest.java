/*
 * Checks two plan screens that open on their own rather than through the plan home: the exercise
 * video grid with its detail screen, and the daily reminder dialog. Each test takes the shared
 * stub server from TestApp, adds a plan and logs a new user in through the static logIn helper.
 * The video test reads the plan's video list from the server and passes it to the grid. The
 * reminder test joins the plan, drags the hour picker and confirms, then checks the saved alarm on
 * the server, the dialog's result and the scheduled AlarmManager alarm.
 */
package com.garriza.health.activity;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.network.model.GetPlanDetailArg;
import com.garriza.healthSDK.network.model.JoinQuitPlanAck;
import com.garriza.healthSDK.network.model.JoinQuitPlanArg;
import com.garriza.health.mediaplayer.MediaAlarmDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.PlanApi;
import stubs.server.User;

/** Plan screens that stand on their own: the exercise videos and the daily reminder dialog. */
@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {

    /**
     * Creates the user with password "pw" and waits until the login callback gives a non-zero
     * value, the AtomicInteger's start value being 0.
     */
    static User logIn(HealthServer server, String phone) throws InterruptedException {
        User user = server.addUser(phone, TestApp.hash("pw"));
        AtomicInteger login = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), login::set);
        TestApp.idleUntil(() -> login.get() != 0);
        return user;
    }

    @Test
    public void videoListOpensTheChosenVideo() throws Exception {
        HealthServer server = TestApp.server();
        PlanApi.Plan plan = server.plans.addPlan("Core", 30, "squat", "plank", "bridge");
        logIn(server, TestApp.newPhone());
        GetPlanDetailArg arg = new GetPlanDetailArg();
        arg.setPlanId(plan.id);
        // The grid is fed the server's own video list for this plan, in the order the plan was
        // created with.
        GetPlanDetailAck detail = TestApp.await(cb -> BaseApp.getService().getApi().getPlanDetail(arg, cb));

        PlanVideoListActivity.start(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), plan.id, detail.getData().getPlanVideoList());
        PlanVideoListActivity list = (PlanVideoListActivity) TestApp.nextScreen();
        GridView grid = list.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        // Clicking position 1 picks the second move; the detail screen shows its name, its 1-based
        // index "2" and the description the server returns.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        PlanVideoDetailActivity video = (PlanVideoDetailActivity) TestApp.nextScreen();
        assertEquals("plank", ((TextView) video.findViewById(R.id.title)).getText().toString());
        assertEquals("2", ((TextView) video.findViewById(R.id.cur)).getText().toString());
        assertEquals("plank description", ((TextView) video.findViewById(R.id.detail)).getText().toString());
    }

    @Test
    public void reminderIsSavedAndScheduled() throws Exception {
        HealthServer server = TestApp.server();
        PlanApi.Plan plan = server.plans.addPlan("Evening", 2, "stretch");
        User user = logIn(server, TestApp.newPhone());
        JoinQuitPlanArg join = new JoinQuitPlanArg();
        join.setPlanId(plan.id);
        join.setOperateType(1);
        TestApp.<JoinQuitPlanAck>await(cb -> BaseApp.getService().getApi().joinQuitPlan(join, cb));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MediaAlarmDialogActivity.start(home, "22", "59", plan.id + "", 1);
        MediaAlarmDialogActivity dialog = (MediaAlarmDialogActivity) TestApp.nextScreen();
        View hours = dialog.findViewById(R.id.media_hour_picker);
        // The picker gets bounds so touch coordinates fall inside it, since Robolectric does not
        // lay it out.
        hours.layout(0, 0, 100, 500);
        // Dragging from y 300 to y 200 moves the hour picker up by one step, from the starting 22
        // to the 23 asserted below.
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 200, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 200, 0));
        for (int i = 0; i < 30; i++) { // the picker settles on its own timer, then reports the hour
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The real sleep lets the picker's own timer fire between idles, about 600 ms in all.
            Thread.sleep(20);
        }
        dialog.findViewById(R.id.media_sure).performClick();
        TestApp.idleUntil(dialog::isFinishing);

        // The server stores hour 23, minute 59 and the flag 1 passed in, and the dialog finishes
        // with result code 155 and the new hour in its result.
        assertArrayEquals(new int[]{23, 59, 1}, server.plans.alarm(user, plan.id));
        assertEquals(155, shadowOf(dialog).getResultCode());
        assertEquals("23", shadowOf(dialog).getResultIntent().getStringExtra("alarmHour"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
