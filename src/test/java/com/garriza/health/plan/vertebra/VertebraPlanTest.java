package com.garriza.health.plan.vertebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.plan.seniorvertebra.SeniorPlanTest;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Spine-care plan jobs through their screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VertebraPlanTest {

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Clicks as a user would: after the app's fast-click guard has passed. */
    static void click(View view) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        assertTrue(view.performClick());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void startPlan() throws Exception {
        PlanStartOrQuitArg arg = new PlanStartOrQuitArg();
        arg.setSchemeId(1);
        arg.setOperateType(1);
        PlanStartOrQuitAck ack = TestApp.await(cb -> BaseApp.getService().getApi().planStartOrQuit(arg, cb));
        assertEquals(1, ack.getRecode());
    }

    static VertebraHomeActivity home() throws Exception {
        VertebraHomeActivity.start(host(), 1, 1);
        VertebraHomeActivity home = (VertebraHomeActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> text(home.mealLayout, R.id.tv_meal_title).equals("Meals")
                && text(home.diaryLayout, R.id.tv_diary_title).equals("Health diary")
                && text(home.exerciseLayout, R.id.tv_exercise_title).equals("Exercise")
                && !text(home.walkLayout, R.id.tv_walk_total_steps).isEmpty());
        return home;
    }

    @Test
    public void startingThePlanOpensItsHomeWithTheDaysTasks() throws Exception {
        SeniorPlanTest.logIn(TestApp.newPhone());
        VertebraIntroductionActivity.start(host(), 1, 1, false);
        VertebraIntroductionActivity intro = (VertebraIntroductionActivity) TestApp.nextScreen();
        click(intro.findViewById(R.id.vertebra_enter));
        VertebraHomeActivity home = (VertebraHomeActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> text(home.exerciseLayout, R.id.tv_exercise_title).equals("Exercise")
                && !text(home.walkLayout, R.id.tv_walk_total_steps).isEmpty());

        assertTrue(intro.isFinishing());
        assertEquals("Stage one:", text(home, R.id.tv_stage));
        assertEquals("Meals", text(home.mealLayout, R.id.tv_meal_title));
        assertEquals("Target: 6000 steps", text(home.walkLayout, R.id.tv_walk_total_steps));
        // Stage one keeps the exercise locked; nothing is done yet, so each card shows its bonus.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_exercise_locked).getVisibility());
        assertEquals(View.VISIBLE, home.walkLayout.findViewById(R.id.tv_walk_score).getVisibility());
        assertEquals("+5 beans", text(home.walkLayout, R.id.tv_walk_score));
    }
}
