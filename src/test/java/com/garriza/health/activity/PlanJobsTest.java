/*
 * Runs the training-plan flows under Robolectric against the stub HealthServer: browsing the plan
 * and spine lists, reading an introduction and joining, the plan home with its detail, video pack
 * and medal dialog, a guided workout that reports its summary, and quitting from the menu. Before
 * each test logIn seeds a new user and a plan named after the user's phone, so rows from other
 * tests in the shared server never match, and waits for the login answer. Joining is done straight
 * through the API by join when a test needs an already joined user. Screens are started from an
 * activity made by app(), and listRow polls a laid-out RecyclerView until the server's rows
 * appear.
 */
package com.garriza.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.mediaplayer.MediaFinishActivity;
import com.garriza.health.mediaplayer.MediaPlayerActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.JoinQuitPlanArg;
import com.garriza.healthSDK.network.model.MediFinishReportArg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.PlanApi;
import stubs.server.User;

/** The plan jobs, each from its own screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {
    /**
     * Fetched fresh in each logIn, together with the user and plan below that every test reads.
     */
    HealthServer server;
    User user;
    PlanApi.Plan plan;

    @Before
    public void logIn() throws Exception {
        server = TestApp.server();
        String phone = TestApp.newPhone();
        // Naming the plan after the new phone makes it unique, so planRow finds only this test's
        // plan in the list.
        plan = server.plans.addPlan("Core " + phone, 2, "squat", "plank");
        user = server.addUser(phone, TestApp.hash("pw"));
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        // AtomicInteger starts at 0, so any non-zero callback value means the login has been
        // answered.
        TestApp.idleUntil(() -> result.get() != 0);
    }

    /** Screens start from an activity, as in the app. */
    private Context app() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void join() throws InterruptedException {
        // Joins through the API without any screen; operateType 1 is the value every join in these
        // tests uses, and await blocks until the callback fires.
        JoinQuitPlanArg arg = new JoinQuitPlanArg();
        arg.setPlanId(plan.id);
        arg.setOperateType(1);
        TestApp.<com.garriza.healthSDK.network.model.JoinQuitPlanAck>await(cb -> BaseApp.getService().getApi().joinQuitPlan(arg, cb));
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row of the plan in the list screen, once the server's list is shown. */
    private View planRow(Activity list) throws InterruptedException {
        return listRow(list, plan.planName);
    }

    /** The row named so in a plan list screen (plans or senior schemes), once the server's list shows it. */
    public static View listRow(Activity list, String name) throws InterruptedException {
        // Robolectric does not lay out views on its own, so each poll measures and lays the list
        // out in a 1000 by 20000 area, tall enough for many rows to be bound. The search is
        // repeated on every poll because the adapter fills only after the server's list arrives.
        // When several rows carry the name, the last one found wins.
        RecyclerView rv = list.findViewById(R.id.rv_plan_vertebra);
        java.util.concurrent.atomic.AtomicReference<View> found = new java.util.concurrent.atomic.AtomicReference<>();
        TestApp.idleUntil(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 20000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView text = rv.getChildAt(i).findViewById(R.id.text_plan_name);
                if (text != null && text.getText().toString().equals(name)) found.set(rv.getChildAt(i));
            }
            return found.get() != null;
        });
        assertNotNull("not listed: " + name, found.get());
        return found.get();
    }

    @Test
    public void browsePlansOpensIntroductionOrPlanHome() throws Exception {
        PlanListActivity.start(app());
        Activity list = TestApp.nextScreen();
        View row = planRow(list);
        // Before joining the plan carries no added mark, and its row opens the introduction
        // instead of the plan home.
        assertEquals(View.GONE, row.findViewById(R.id.iv_plan_added).getVisibility());
        row.performClick();
        assertTrue(TestApp.nextScreen() instanceof PlanIntroduceActivity);

        join();
        // A newly built list is used after join so the rows come from a new request that includes
        // the joined plan.
        list = Robolectric.buildActivity(PlanListActivity.class).setup().get();
        row = planRow(list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_plan_added).getVisibility());
        row.performClick();
        assertTrue(TestApp.nextScreen() instanceof PlanMainActivity);
    }

    @Test
    public void spineListRowOpensItsOwnScheme() throws Exception {
        PlanApi.Scheme first = server.plans.addScheme("neck " + user.mobile);
        server.plans.addScheme("back " + user.mobile);
        PlanVertebraListActivity.start(app());
        listRow(TestApp.nextScreen(), first.name).performClick();
        // The intent is taken straight from the queue because the row's click starts the scheme
        // screen at once; the extra must carry the first scheme's id, not the second's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(first.id, next.getIntExtra("extra_senior_scheme_id", 0));
    }

    @Test
    public void readIntroductionAndJoin() throws Exception {
        PlanIntroduceActivity.start(app(), true, plan.id);
        PlanIntroduceActivity intro = (PlanIntroduceActivity) TestApp.nextScreen();
        intro.findViewById(R.id.start_action).performClick();
        // The ripple's end of animation (drawn frames on a device) reaches its completion listener.
        java.lang.reflect.Field done = com.andexert.library.RippleView.class.getDeclaredField("onCompletionListener");
        // The field is private, so reflection reads the listener that the start button's ripple
        // holds and calls it the way the finished animation would.
        done.setAccessible(true);
        ((com.andexert.library.RippleView.OnRippleCompleteListener) done.get(intro.model.rippleView)).onComplete(intro.model.rippleView);
        Activity home = TestApp.nextScreen();
        // Completing the ripple joins the plan on the server, opens the plan home and finishes the
        // introduction.
        assertTrue(server.plans.hasJoined(user, plan.id));
        assertTrue(home instanceof PlanMainActivity);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void planHomeShowsDetailDownloadsPackAndMedalOnce() throws Exception {
        join();
        // A 90-second finish report is sent before opening the home, which is what leads the home
        // to show the medal dialog checked below.
        MediFinishReportArg report = new MediFinishReportArg();
        report.setPlanId(plan.id);
        report.setPlanSecond(90);
        TestApp.<com.garriza.healthSDK.network.model.MediaFinishReportAck>await(cb -> BaseApp.getService().getApi().mediFinishReport(report, cb));

        PlanMainActivity home = Robolectric.buildActivity(PlanMainActivity.class,
                new Intent(app(), PlanMainActivity.class).putExtra("id", plan.id)).setup().get();
        // Waits for both the detail text and a dialog, because the description and the medal come
        // from separate answers.
        TestApp.idleUntil(() -> text(home, R.id.plan_description).equals(plan.title) && ShadowDialog.getLatestDialog() != null);
        assertEquals(plan.title, text(home, R.id.plan_description));
        Dialog medal = ShadowDialog.getLatestDialog();
        assertEquals("first workout", ((TextView) medal.findViewById(R.id.text1)).getText().toString());
        // Advancing the main looper one second lets the medal dialog's own scheduled work run
        // before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        home.findViewById(R.id.circular_progress_bar).performClick();
        Dialog flow = ShadowDialog.getLatestDialog();
        // The progress bar may open a confirmation dialog before downloading; if the latest dialog
        // is still the medal, no new one appeared and nothing is confirmed.
        if (flow != medal) {
            flow.findViewById(R.id.dialog_rightbutton).performClick();
        }
        // The unpacked first video sits under the video path plus the plan id, named p<id>_1.mp4;
        // for id 7 that is ".../7/p7_1.mp4".
        File unpacked = new File(BaseApp.getVideoPath() + plan.id, "p" + plan.id + "_1.mp4");
        TestApp.idleUntil(() -> unpacked.exists());
        assertTrue(unpacked.exists());

        // After clearing the recorded dialogs a second home is opened; no dialog after one second
        // shows the medal is offered only once.
        ShadowDialog.reset();
        Robolectric.buildActivity(PlanMainActivity.class,
                new Intent(app(), PlanMainActivity.class).putExtra("id", plan.id)).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guidedWorkoutPlaysThePackAndReportsTheSummary() throws Exception {
        join();
        // Every media source reports a 2000 ms duration with no preparation delay, so each video
        // ends after two simulated seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        com.garriza.health.mediaplayer.PlayerPlanData data = new com.garriza.health.mediaplayer.PlayerPlanData();
        data.setPlanId(plan.id);
        data.setDurationSeconds(plan.moveTime);
        // The player gets the same video list the server returns for the plan detail, so the first
        // title is the plan's first move.
        data.setPlanInfoList(new java.util.ArrayList<>(TestApp.<com.garriza.healthSDK.network.model.GetPlanDetailAck>await(cb -> {
            com.garriza.healthSDK.network.model.GetPlanDetailArg arg = new com.garriza.healthSDK.network.model.GetPlanDetailArg();
            arg.setPlanId(plan.id);
            BaseApp.getService().getApi().getPlanDetail(arg, cb);
        }).getData().getPlanVideoList()));
        MediaPlayerActivity.start(app(), data);
        Activity player = TestApp.nextScreen();
        assertEquals("squat", text(player, R.id.player_title));
        Activity finish = null;
        // Advances the clock one second at a time, up to 40 seconds, peeking at the started
        // intents without taking them off the queue. Only when the summary screen is next is it
        // taken with TestApp.nextScreen.
        for (int i = 0; i < 40 && finish == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(MediaFinishActivity.class.getName())) {
                finish = TestApp.nextScreen();
            }
        }
        assertNotNull("no summary", finish);
        // The summary's report is asynchronous, so the server's plan count is polled every
        // simulated 100 ms, up to 50 times, until it reaches 1.
        for (int i = 0; i < 50 && planCount() != 1; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(1, planCount());
    }

    private int planCount() throws InterruptedException {
        com.garriza.healthSDK.network.model.GetPlanDetailArg arg = new com.garriza.healthSDK.network.model.GetPlanDetailArg();
        arg.setPlanId(plan.id);
        // Asks the server each time, so the value reflects the latest reported workouts.
        return TestApp.<com.garriza.healthSDK.network.model.GetPlanDetailAck>await(cb -> BaseApp.getService().getApi().getPlanDetail(arg, cb)).getData().getPlanCount();
    }

    @Test
    public void quitFromMenuDropsThePlan() throws Exception {
        join();
        Intent intent = new Intent(app(), PlanMenuActivity.class).putExtra("id", plan.id)
                .putExtra("videoinfoList", new android.os.Bundle());
        PlanMenuActivity menu = Robolectric.buildActivity(PlanMenuActivity.class, intent).setup().get();
        menu.findViewById(R.id.exit).performClick();
        // The exit button asks for confirmation; the dialog's right button confirms the quit.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightbutton).performClick();
        TestApp.idleUntil(menu::isFinishing);
        assertFalse(server.plans.hasJoined(user, plan.id));
        // The menu finishes with result code 302, and a freshly loaded list no longer marks the
        // plan as added.
        assertEquals(302, shadowOf(menu).getResultCode());

        Activity list = Robolectric.buildActivity(PlanListActivity.class).setup().get();
        assertEquals(View.GONE, planRow(list).findViewById(R.id.iv_plan_added).getVisibility());
    }
}
