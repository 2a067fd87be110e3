/*
 * Drives the senior (spine) scheme screens against the server replacement: the sickness intro, the
 * five-question quiz and its result, a sub-plan's detail page with add, check-in and share, a
 * scheme opened from the scheme list, and the FAQ web tab. Helpers log in, click past the app's
 * fast-click guard, and fire a RippleView's completion listener through reflection. They also
 * answer the quiz and read the subscribed sub-plan ids back from the API. That lets the tests
 * check the server's state as well as the screens.
 */
package com.garriza.health.plan.seniorvertebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.ShareActivity;
import com.garriza.health.TestApp;
import com.garriza.health.activity.PlanJobsTest;
import com.garriza.health.activity.PlanVertebraListActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanListArg;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainAck;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopArg;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainArg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;

/** Senior (spine) scheme jobs through their screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SeniorPlanTest {

    public static void logIn(String phone) throws Exception {
        HealthServer server = TestApp.server();
        // Adds the user with the hash of "pw" as password, which is the value the login below
        // sends.
        server.addUser(phone, TestApp.hash("pw"));
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        // The login callback stores its result code; 0 means not yet called, and 1 is the only
        // outcome accepted.
        TestApp.idleUntil(() -> result.get() != 0);
        assertEquals(1, result.get());
    }

    /** Clicks as a user would: after the app's fast-click guard has passed. */
    static void click(View view) throws InterruptedException {
        // Moves both the real clock and Robolectric's main-looper clock forward 510 ms before the
        // click. performClick returns true only when a click listener ran.
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        assertTrue(view.performClick());
    }

    static List<Integer> subscribed(int schemeId) throws Exception {
        GetSeniorPlanListArg arg = new GetSeniorPlanListArg();
        arg.setSchemeId(schemeId);
        // Returns the ids of the scheme's subscribed sub-plans, in the order the server lists
        // them.
        GetSeniorPlanListAck ack = TestApp.await(cb -> BaseApp.getService().getApi().getSeniorPlanList(arg, cb));
        List<Integer> ids = new ArrayList<>();
        for (GetSeniorPlanListAck.SeniorSubSchemeInfo s : ack.data.getHomeSubSchemeList()) {
            if (s.isSubscribe()) ids.add(s.getSubSchemeId());
        }
        return ids;
    }

    @Test
    public void sicknessIntroductionComesFromTheServer() throws Exception {
        logIn("13900000011");
        SicknessActivity sickness = Robolectric.buildActivity(SicknessActivity.class,
                new Intent().putExtra("extra_plan_id", 1)).setup().get();
        TextView title = sickness.findViewById(R.id.sickness_title);
        // The intro loads asynchronously, so the test waits for the title to be filled.
        TestApp.idleUntil(() -> title.getText().length() > 0);
        assertEquals("Cervical spine care", title.getText().toString());
        assertTrue(((TextView) sickness.findViewById(R.id.sickness_content)).getText().length() > 0);
    }

    @Test
    public void quizToResultAndTheChosenSubPlansAreSaved() throws Exception {
        logIn("13900000010");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent().putExtra("extra_scheme_id", 1)).setup().get();
        List<String> asked = answer(quiz);
        QuizResultActivity result = (QuizResultActivity) TestApp.nextScreen();
        // Five distinct questions must have been asked.
        assertEquals(5, asked.stream().distinct().count());
        TestApp.idleUntil(() -> result.subSchemeList.getCount() > 2 + 2);
        assertEquals("Mild strain", result.resultName.getText().toString());
        // Each row, recycled from the one before as the list does, shows its own plan's choice.
        android.widget.ListAdapter plans = ((android.widget.HeaderViewListAdapter) result.subSchemeList.getAdapter()).getWrappedAdapter();
        View row = null;
        for (int i = 0; i < plans.getCount(); i++) {
            // Passes the previous row back as convertView, as a list recycles rows. Each plan's
            // checkbox must match its own isChoosed, even when the row was bound to another plan
            // before.
            row = plans.getView(i, row, result.subSchemeList);
            assertEquals(((GetSubPlanListByQuizAck.SubPlan) plans.getItem(i)).isChoosed(),
                    ((android.widget.CheckedTextView) row.findViewById(R.id.rbtn_plan_choose)).isChecked());
        }

        click(result.planButton);
        TestApp.idleUntil(result::isFinishing);
        assertTrue(result.isFinishing());
        // Three yes answers and two no answers give "Mild strain", and saving subscribes sub-plans
        // 11 and 12.
        assertEquals(List.of(11, 12), subscribed(1));
    }

    @Test
    public void aSubPlanIsAddedCheckedInTodayAndShared() throws Exception {
        logIn(TestApp.newPhone());
        GetQuizQuestionAgainArg quiz = new GetQuizQuestionAgainArg();
        quiz.setSchemeId(1);
        quiz.setQids("1");
        quiz.setIsLast(1);
        // Finishes a one-question quiz for scheme 1 through the API before the home screen opens.
        TestApp.<GetQuizQuestionAgainAck>await(cb -> BaseApp.getService().getApi().getQuizQuestionAgain(quiz, cb));
        SeniorHomeActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 1, true);
        SeniorHomeActivity home = (SeniorHomeActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> home.vertebraFragment.adapter.getCount() == 3 + 2);
        // No sub-plan is added yet: rows are the two headers and the three sub-plans.
        click(home.vertebraFragment.adapter.getView(2, null, null).findViewById(R.id.layout_unsubscribe_senior_vertebra_item));
        SeniorPlanDetailActivity detail = (SeniorPlanDetailActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> detail.findViewById(R.id.btn_add_senior_plan) != null);
        // Scrolling to position 2 makes the recycler view bind the row holding the video name.
        detail.mRecyclerView.scrollToPosition(2);
        TestApp.idleUntil(() -> detail.findViewById(R.id.tv_video_name) != null);
        assertEquals("Neck stretch", detail.titleView.getText().toString());
        assertEquals("Neck stretch - warm up", ((TextView) detail.findViewById(R.id.tv_video_name)).getText().toString());
        // The bottom action bar stays hidden until the sub-plan is added.
        assertEquals(View.GONE, detail.mBottomActionLayout.getVisibility());

        RippleView add = detail.findViewById(R.id.btn_add_senior_plan);
        click(add);
        // The add action runs from the ripple's completion listener, which the animation would
        // call; rippleDone calls it at once.
        rippleDone(add);
        TestApp.idleUntil(() -> detail.mBottomActionLayout.getVisibility() == View.VISIBLE);
        // Adding subscribes exactly sub-plan 11 on the server.
        assertEquals(List.of(11), subscribed(1));

        // Lets 510 ms of real time pass before the check-in is fired.
        Thread.sleep(510);
        rippleDone(detail.mCompletedBtn);
        TestApp.idleUntil(() -> detail.getCompletedPopup() != null);
        View popup = detail.getCompletedPopup().getContentView();
        // The first check-in shows one continuous day, and the server's top data agrees.
        assertEquals("1", ((TextView) popup.findViewById(R.id.tv_continuous_days)).getText().toString());
        GetSeniorPlanTopArg top = new GetSeniorPlanTopArg();
        top.setSubSchemeId(11);
        assertEquals(1, TestApp.<GetSeniorPlanTopAck>await(cb -> BaseApp.getService().getApi().getSeniorPlanTop(top, cb)).data.getDays());
        assertEquals(View.VISIBLE, detail.mBottomDoneLayout.getVisibility());
        // Today's check-in is listed, so the heads row shows the records and not the empty note.
        detail.mRecyclerView.scrollToPosition(3);
        TestApp.idleUntil(() -> detail.findViewById(R.id.layout_senior_plan_detail_no_records) != null
                && detail.findViewById(R.id.layout_senior_plan_detail_no_records).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_senior_plan_detail_no_records).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_senior_plan_detail_records).getVisibility());

        click(detail.shareButton);
        // The share button opens ShareActivity.
        assertEquals(ShareActivity.class, TestApp.nextScreen().getClass());
    }

    /** A scheme of the scheme list (PlanVertebraListActivity) opens on its own page, quiz and sub-plans. */
    @Test
    public void aListedSchemeOpensWithItsPageQuizAndSubPlans() throws Exception {
        String name = "Back care " + TestApp.newPhone();
        logIn(TestApp.newPhone());
        // A fresh scheme with a unique name; the assertion at the end expects its sub-plans at id
        // + 1 and id + 2.
        int id = TestApp.server().plans.addScheme(name).id;
        PlanVertebraListActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        // Taps the row of the scheme list whose text is this scheme's name.
        PlanJobsTest.listRow(TestApp.nextScreen(), name).performClick();
        SeniorHomeActivity home = (SeniorHomeActivity) TestApp.nextScreen();
        TextView title = home.findViewById(R.id.tv_senior_plan_name);
        TestApp.idleUntil(() -> title.getText().length() > 0);
        assertEquals(name, title.getText().toString());

        RippleView start = home.findViewById(R.id.btn_plan_vertebra_start_test);
        click(start);
        rippleDone(start);
        QuizActivity quiz = (QuizActivity) TestApp.nextScreen();
        answer(quiz);
        QuizResultActivity result = (QuizResultActivity) TestApp.nextScreen();
        TestApp.idleUntil(() -> result.subSchemeList.getCount() > 2 + 2);
        click(result.planButton);
        TestApp.idleUntil(result::isFinishing);
        // The scheme's own sub-plans, those of levels 1 and 2 for the "Mild strain" result.
        assertEquals(List.of(id + 1, id + 2), subscribed(id));
    }

    @Test
    public void faqTabLoadsTheServersQuestionPage() throws Exception {
        logIn(TestApp.newPhone());
        SeniorHomeActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 1, true);
        SeniorHomeActivity home = (SeniorHomeActivity) TestApp.nextScreen();
        ((android.widget.RadioButton) home.findViewById(R.id.tab_faq)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((android.webkit.WebView) home.findViewById(R.id.webviewFragment)).getLastLoadedUrl();
        // The FAQ tab loads the server's question page for scheme 1.
        assertEquals(TestApp.server().getBaseUrl() + "/CloudHealth/web/question.html?schemeId=1", url);
        // Fetches the same URL over HTTP to check that the server serves the page.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                .contains("<h1>Questions and answers</h1>"));
    }

    /** Answers the quiz's five questions, three yes then two no; returns them as asked. */
    static List<String> answer(QuizActivity quiz) throws Exception {
        TextView question = quiz.findViewById(R.id.tv_quiz);
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Waits for a question text not seen before, so each round answers a new question
            // rather than the previous one again.
            TestApp.idleUntil(() -> question.getText().length() > 0 && !asked.contains(question.getText().toString()));
            asked.add(question.getText().toString());
            // Rounds 0 to 2 answer yes, and rounds 3 and 4 answer no.
            click(quiz.findViewById(i < 3 ? R.id.btn_reply_yes : R.id.btn_reply_no));
        }
        return asked;
    }

    static void rippleDone(RippleView ripple) throws Exception {
        // Reads the private onCompletionListener field. A renamed field throws
        // NoSuchFieldException, and an unset listener makes the call below throw
        // NullPointerException.
        java.lang.reflect.Field done = RippleView.class.getDeclaredField("onCompletionListener");
        done.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) done.get(ripple)).onComplete(ripple);
    }
}
