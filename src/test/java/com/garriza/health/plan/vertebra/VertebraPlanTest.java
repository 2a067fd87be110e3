/*
 * Drives the spine-care plan's screens end to end under Robolectric, with each test logging in a
 * fresh phone number and, where needed, joining scheme 1 straight through the API. The static
 * helpers underpin every test: host() supplies a Context for the screens' static start methods,
 * click() advances time before each tap, and home() opens the plan home and waits for all its
 * cards. Each test then follows one path (intro to home, stage unlock to player, meal photo, diary
 * bonus, smart tips, board post) by reading the next started screen from TestApp and waiting on
 * visible text or visibility before it asserts.
 */
package com.garriza.health.plan.vertebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.plan.mediaplay.MediaplayerMainActivity;
import com.garriza.health.plan.seniorvertebra.SeniorHomeActivity;
import com.garriza.health.plan.seniorvertebra.SeniorPlanTest;
import com.garriza.health.plan.vertebra.view.DietaryView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;
import java.io.FileOutputStream;

/** Spine-care plan jobs through their screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VertebraPlanTest {

    /**
     * Builds a bare Activity through create, start and resume, so the screens' static start(...)
     * methods get a live Context to launch from.
     */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Clicks as a user would: after the app's fast-click guard has passed. */
    static void click(View view) throws InterruptedException {
        // Both clocks are advanced: the sleep moves wall-clock time and idleFor moves the main
        // looper's scheduler time. A guard that reads either clock then sees 510 ms since the
        // previous tap, and posted work runs before the click.
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        // performClick returns true only when a click listener is attached, so a view that was
        // never wired fails here instead of silently doing nothing.
        assertTrue(view.performClick());
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the id is
     * absent from the screen, so a wrong layout fails loudly.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as the Activity overload, but scoped to one card or list row, where the same id
     * can occur in several places.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Joins scheme 1 with operate type 1 directly through the API, skipping the introduction
     * screen, and fails the test unless the server's reply code is 1.
     */
    static void startPlan() throws Exception {
        PlanStartOrQuitArg arg = new PlanStartOrQuitArg();
        arg.setSchemeId(1);
        arg.setOperateType(1);
        PlanStartOrQuitAck ack = TestApp.await(cb -> BaseApp.getService().getApi().planStartOrQuit(arg, cb));
        assertEquals(1, ack.getRecode());
    }

    /**
     * Returns the home screen only after the meal, diary and exercise titles and the walk target
     * text have all arrived, so callers can click any card at once.
     */
    static VertebraHomeActivity home() throws Exception {
        VertebraHomeActivity.start(host(), 1, 1);
        VertebraHomeActivity home = (VertebraHomeActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> text(home.mealLayout, R.id.tv_meal_title).equals("Meals")
                && text(home.diaryLayout, R.id.tv_diary_title).equals("Health diary")
                && text(home.exerciseLayout, R.id.tv_exercise_title).equals("Exercise")
                && !text(home.walkLayout, R.id.tv_walk_total_steps).isEmpty());
        return home;
    }

    /**
     * Only this test joins through the intro screen's enter button, which is expected both to open
     * the home and to finish the intro.
     */
    @Test
    public void startingThePlanOpensItsHomeWithTheDaysTasks() throws Exception {
        SeniorPlanTest.logIn(TestApp.newPhone());
        VertebraIntroductionActivity.start(host(), 1, 1, false);
        VertebraIntroductionActivity intro = (VertebraIntroductionActivity) TestApp.nextScreen();
        click(intro.findViewById(R.id.vertebra_enter));
        VertebraHomeActivity home = (VertebraHomeActivity) TestApp.nextScreen();
        // Only the exercise title and walk text are awaited here, since the later assertions read
        // the stage and meal labels directly.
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

    /**
     * GifImageView decodes through android-gif-drawable's native library, which does not load
     * under Robolectric (the stage screen has no error path for it): here its art is shown as a
     * plain drawable.
     */
    @Implements(GifImageView.class)
    public static class PlainGifImageView extends org.robolectric.shadows.ShadowView {
        /**
         * Robolectric injects the GifImageView instance being shadowed, so the replacement can
         * call the real view's own setImageDrawable.
         */
        @RealObject
        GifImageView real;

        @Implementation
        protected void setImageResource(int resId) {
            // A null theme loads the drawable with no theme attributes, which is enough for the
            // static art the stage screen sets.
            real.setImageDrawable(real.getResources().getDrawable(resId, null));
        }
    }

    /**
     * The shadow is registered for this test only; the other tests keep the unshadowed
     * GifImageView.
     */
    @Test
    @Config(shadows = PlainGifImageView.class)
    public void unlockingStageTwoOpensTheHomeWithTheExerciseUnlocked() throws Exception {
        SeniorPlanTest.logIn(TestApp.newPhone());
        startPlan();
        // The plan is already joined by startPlan(), so this screen loads stage-one details for
        // scheme 1; the awaited detail text shows that load has finished.
        VertebraUnlockStageTwoActivity.start(host(), 1);
        VertebraUnlockStageTwoActivity stage = (VertebraUnlockStageTwoActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> !text(stage, R.id.tv_object_detail).isEmpty());
        assertEquals("Stage one", text(stage, R.id.title_tv));
        assertEquals("Unlock stage two", text(stage, R.id.btn_goto));

        click(stage.findViewById(R.id.btn_goto));
        VertebraHomeActivity home = (VertebraHomeActivity) TestApp.nextScreen();
        // "Neck turn" appears only once the home has reloaded with the stage-two exercise, so
        // waiting on it also waits for the unlock to reach the server.
        TestApp.idleUntil(() -> text(home.exerciseLayout, R.id.tv_exercise_name).equals("Neck turn"));
        assertTrue(stage.isFinishing());
        assertEquals("Stage two:", text(home, R.id.tv_stage));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_exercise_unlocked).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_exercise_locked).getVisibility());

        // The exercise card opens the player by type and id; the player fetches the exercise and shows it.
        click(home.exerciseLayout.findViewById(R.id.btn_do_exercise));
        MediaplayerMainActivity player = (MediaplayerMainActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> text(player, R.id.video_title).equals("Neck turn"));
        assertEquals("Turn the head slowly to each side.", text(player, R.id.action_txt));
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_view).getVisibility());
    }

    /** Opens the camera from a meal's "ate this" button; the camera intent names the photo file. */
    static Intent camera(TodayDietaryActivity today, DietaryView meal) throws Exception {
        click(meal.findViewById(R.id.btn_dietary_complete));
        // The application shadow keeps the most recently shown popup, which is the photo-source
        // choice the meal button just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_moments_from_camera).performClick();
        // The shadow queue hands each started intent out once, so the intent returned is the one
        // the camera choice produced.
        return shadowOf(today).getNextStartedActivity();
    }

    @Test
    public void aMealRecordedWithAPhotoShowsDoneAndAnEmptyOneIsNotSent() throws Exception {
        SeniorPlanTest.logIn(TestApp.newPhone());
        startPlan();
        VertebraHomeActivity home = home();
        click(home.findViewById(R.id.meal_breakfast).findViewById(R.id.btn_plan_meal_add));
        TodayDietaryActivity today = (TodayDietaryActivity) TestApp.nextScreen();
        DietaryView breakfast = today.findViewById(R.id.dietary_breakfast);
        TestApp.idleUntil(() -> !text(breakfast, R.id.tv_food_name).isEmpty());
        assertEquals("Oat porridge", text(breakfast, R.id.tv_food_name));

        // The camera comes back with no photo: nothing is sent and the meal stays to do.
        shadowOf(today).receiveResult(camera(today, breakfast), Activity.RESULT_CANCELED, null);
        // isLoading() still being false shows no upload was begun for the empty result.
        assertFalse(today.isLoading());
        assertEquals(View.VISIBLE, breakfast.findViewById(R.id.layout_dietary_view_todo).getVisibility());

        Intent shot = camera(today, breakfast);
        // The camera intent carries the output file as a Uri; its path is where the screen later
        // expects to read the photo.
        File photo = new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8×8 JPEG is written so the file exists and decodes when the screen picks it
            // up.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The OK result carries null data, so the screen must find the photo through the file path
        // it chose, not through the returned intent.
        shadowOf(today).receiveResult(shot, Activity.RESULT_OK, null);
        View done = breakfast.findViewById(R.id.layout_dietary_view_completed);
        // Both conditions are awaited so the assertions run after the upload has finished, not
        // just after the card switched.
        TestApp.idleUntil(() -> done.getVisibility() == View.VISIBLE && !today.isLoading());
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("Well done, this meal follows the plan!", text(breakfast, R.id.tv_dietary_completed_tips));

        // Back home the breakfast shows as recorded; the history screen shows it done too.
        home.onVertebraHomeUpdated();
        View content = home.findViewById(R.id.meal_breakfast).findViewById(R.id.tv_plan_meal_content);
        TestApp.idleUntil(() -> content.getVisibility() == View.VISIBLE);
        assertEquals("Oat porridge", ((TextView) content).getText().toString());
        HistoryDietaryActivity.start(host(), 1, 1, 1);
        HistoryDietaryActivity history = (HistoryDietaryActivity) TestApp.nextScreen();
        View historyDone = history.findViewById(R.id.dietary_breakfast).findViewById(R.id.layout_dietary_view_completed);
        TestApp.idleUntil(() -> historyDone.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, historyDone.getVisibility());
        // Lunch was never recorded, so the history marks it uncompleted; this separates "done"
        // from "everything shows done".
        assertEquals(View.VISIBLE, history.findViewById(R.id.dietary_lunch).findViewById(R.id.layout_dietary_view_uncompleted).getVisibility());
    }

    @Test
    public void aDiaryWrittenShowsOnTheHomeCardAndItsBonusIsClaimed() throws Exception {
        String phone = TestApp.newPhone();
        SeniorPlanTest.logIn(phone);
        startPlan();
        VertebraHomeActivity home = home();
        View write = home.diaryLayout.findViewById(R.id.btn_write_diary);
        assertEquals(View.VISIBLE, write.getVisibility());
        click(write);
        DiaryActivity diary = (DiaryActivity) TestApp.nextScreen();
        ((EditText) diary.findViewById(R.id.moments_text)).setText("Neck feels looser today");
        // The top-right text button submits the diary; the home card below is read from the same
        // home instance, without re-creating it.
        click(diary.findViewById(R.id.right_tv));

        TextView content = home.diaryLayout.findViewById(R.id.tv_diary_content);
        TestApp.idleUntil(() -> content.getText().length() > 0);
        assertEquals("Neck feels looser today", content.getText().toString());
        // Once a diary exists, the write button is hidden on the card.
        assertEquals(View.GONE, write.getVisibility());

        // The score is read from the server's user record before claiming, so the check below
        // measures the bonus alone.
        int before = TestApp.server().userByPhone(phone).score;
        View bonus = home.diaryLayout.findViewById(R.id.btn_diary_bonus);
        assertEquals(View.VISIBLE, bonus.getVisibility());
        click(bonus);
        View bonusDone = home.diaryLayout.findViewById(R.id.btn_diary_bonus_done);
        TestApp.idleUntil(() -> bonusDone.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bonus.getVisibility());
        // The claim must add exactly 5 points, e.g. a score of 20 before gives 25 after.
        assertEquals(5, TestApp.server().userByPhone(phone).score - before);
    }

    @Test
    public void smartTipsAreListedAndOpenTheArticleOrTheExercise() throws Exception {
        SeniorPlanTest.logIn(TestApp.newPhone());
        startPlan();
        VertebraHomeActivity home = home();
        click(home.infoLayout.findViewById(R.id.tv_health_tips));
        SmartActivity smart = (SmartActivity) TestApp.nextScreen();
        ListView list = smart.findViewById(R.id.smart_listView);
        // The list is awaited at exactly two entries: an article first, then an exercise.
        TestApp.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("Why posture matters", text(list.getAdapter().getView(0, null, list), R.id.smart_item_title));
        assertEquals("Shoulder roll", text(list.getAdapter().getView(1, null, list), R.id.smart_item_title));

        // Item clicks bypass click(), so only the real-time wait is used to clear the fast-click
        // guard before each one.
        Thread.sleep(510);
        // performItemClick takes (view, position, id); a null view is passed because the handler
        // is expected to act on the position alone.
        list.performItemClick(null, 0, 0);
        Intent article = shadowOf(smart).getNextStartedActivity();
        assertEquals(VideoBrowserActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("URL").contains("sports.html?sportId=21&type=2"));
        Thread.sleep(510);
        list.performItemClick(null, 1, 1);
        Intent exercise = shadowOf(smart).getNextStartedActivity();
        assertEquals(MediaplayerMainActivity.class.getName(), exercise.getComponent().getClassName());
        // The exercise tip opens the player with the exercise id 2 as its "extra_exercise_id"
        // extra.
        assertEquals(2, exercise.getIntExtra("extra_exercise_id", 0));
    }

    @Test
    public void theBoardListsTheSchemesPostsAndAPostIsMadeThroughTheComposer() throws Exception {
        SeniorPlanTest.logIn(TestApp.newPhone());
        SeniorHomeActivity.start(host(), 1, false);
        // On the senior home the top-right icon opens the health board.
        click(TestApp.nextScreen().findViewById(R.id.right_iv));
        HealthBBSHomeActivity board = (HealthBBSHomeActivity) TestApp.nextScreen();
        ListView list = board.findViewById(R.id.rotate_header_list_view);
        // The empty-list layout showing means the board's first load is done and has no posts yet.
        TestApp.idleUntil(() -> board.findViewById(R.id.empty_list_layout).getVisibility() == View.VISIBLE);

        click(board.findViewById(R.id.right_tv));
        Activity composer = TestApp.nextScreen();
        ((EditText) composer.findViewById(R.id.et_bbs_title)).setText("Two weeks in");
        ((EditText) composer.findViewById(R.id.moments_text)).setText("Two weeks of neck stretches");
        click(composer.findViewById(R.id.right_tv));
        // The board adapter counts two rows once the single new post is in.
        TestApp.idleUntil(() -> list.getAdapter().getCount() == 1 + 1);
        assertTrue(composer.isFinishing());
        // The board shows a post by its title.
        assertEquals("Two weeks in", text(list.getAdapter().getView(0, null, list), R.id.content_tv));
    }
}
