/*
 * Tests the older home screen's timeline and cards against the stub server. Users log in through
 * LoginLogic, or through LoginManager as well where habits are needed. The tests seed the server
 * first, then either drive TimeLineDataLogic's refresh and paging through its notify callback or
 * build HomePageActivity and read its list. The TimeLineDataLogic singleton is cleared before use,
 * because its state outlives a single test. oldLogin() and planCard() supply the profile-complete
 * user and a freshly loaded plan card.
 */
package com.garriza.health.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;

import com.garriza.health.TestApp;
import com.garriza.healthSDK.user.LoginLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.HealthServer;
import stubs.server.TimelineApi;
import stubs.server.User;

/** The older home screen's timeline, loaded through TimeLineDataLogic as TimeLineLogic drives it. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineTest {

    @Test
    public void timelineLoadsNewestFirstAndPagesOlder() throws Exception {
        HealthServer server = TestApp.server();
        String phone = TestApp.newPhone();
        User me = server.addUser(phone, TestApp.hash("secret1"));
        User friend = server.addUser(TestApp.newPhone(), TestApp.hash("secret1"));
        friend.nickName = "Ann";
        // Twelve messages are enough to fill a 10-item first page and leave 2 for the older page.
        for (int i = 1; i <= 12; i++) {
            server.timeline.addMessage(me.id, TimelineApi.WEIBO, "moment " + i, friend);
        }
        AtomicInteger logged = new AtomicInteger();
        LoginLogic.getIns().doLogin(phone, TestApp.hash("secret1"), code -> logged.set(code));
        TestApp.idleUntil(() -> logged.get() != 0);
        // The login callback's code is 1 on success; any other non-zero code fails here.
        assertEquals(1, logged.get());

        TimeLineDataLogic data = TimeLineDataLogic.getTimeDataLogic();
        // The singleton keeps items between tests, so it is emptied before counting.
        data.clear();
        AtomicReference<List<TimeLineItem>> shown = new AtomicReference<>();
        // The items are copied because the list passed to the callback may be the logic's own
        // list, which later calls change.
        data.setNotify((fromBottom, items) -> shown.set(new ArrayList<>(items)));
        data.refresh();
        TestApp.idleUntil(() -> shown.get() != null);
        // The first page holds 10 items, newest first, so "moment 12" is at index 0 and "moment 3"
        // is last.
        assertEquals(10, shown.get().size());
        assertEquals("moment 12", shown.get().get(0).getContent());
        assertEquals("Ann", shown.get().get(0).getOperator());
        assertEquals(MsgType.WEIBO, shown.get().get(0).getType());

        shown.set(null);
        data.getOldPage(0);
        // The older page is added to the newest one.
        TestApp.idleUntil(() -> shown.get() != null && shown.get().size() > 10);
        assertEquals(12, shown.get().size());
        // With 12 in total, the oldest, "moment 1", ends at index 11.
        assertEquals("moment 1", shown.get().get(11).getContent());
    }

    /** HomePageActivity lists the timeline under its headers. */
    @Test
    public void homePageListsTheTimeline() throws Exception {
        Class<? extends Activity> home = com.garriza.health.HomePageActivity.class;
        HealthServer server = TestApp.server();
        String phone = TestApp.newPhone();
        User me = oldLogin(phone);
        server.timeline.addMessage(me.id, TimelineApi.WEIBO, "on my timeline", me);
        TimeLineDataLogic.getTimeDataLogic().clear();
        AtomicInteger in = new AtomicInteger(); // habits are added through the newer login
        com.garriza.healthSDK.login.LoginManager.getInstance().login(phone, TestApp.hash("secret1"), in::set);
        TestApp.idleUntil(() -> in.get() != 0);
        com.garriza.health.ModuleHabitTest.newHabit("Stretch at noon");
        com.garriza.health.ModuleHabitTest.newHabit("Water the ferns");

        Activity page = Robolectric.buildActivity(home).setup().get();
        ListView list = (ListView) page.findViewById(R.id.rotate_header_list_view);
        // The list has header views, so it wraps the adapter; only the wrapped adapter counts
        // timeline rows.
        TestApp.idleUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        android.widget.ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("on my timeline", ((TextView) rows.getView(0, null, list).findViewById(R.id.msgbody)).getText().toString());
        assertTrue(((android.widget.ImageView) page.findViewById(R.id.guide)).getDrawable() != null); // the first-run guide's picture

        // The habit header's cells (two habits, then "add") keep their own width.
        android.view.ViewGroup habits = page.findViewById(R.id.habit_layout);
        // Two habits plus the "add" cell give three children; a width above zero shows layout has
        // run.
        TestApp.idleUntil(() -> habits.getChildCount() == 3 && habits.getChildAt(0).getWidth() > 0);
        for (int i = 0; i < 3; i++) {
            // Each cell is 64 dp converted at the screen's density and rounded, e.g. 64 × 1.5 = 96
            // px.
            assertEquals(Math.round(64 * page.getResources().getDisplayMetrics().density), habits.getChildAt(i).getWidth());
        }
    }

    /** The plan card (the list's second header) offers the spine plan to add, then shows it once joined. */
    @Test
    public void planCardOffersThePlanThenShowsTheJoinedOne() throws Exception {
        oldLogin(TestApp.newPhone());

        View card = planCard();
        assertEquals("Cervical spine care", ((TextView) card.findViewById(R.id.plan_title)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.plan_add).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.plan_enter).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.plan_tip).getVisibility());

        // Adding the plan opens the introduction screen, whose enter button joins the plan.
        card.findViewById(R.id.plan_add).performClick();
        Activity intro = TestApp.nextScreen();
        // A raw performClick is used here, so the sleep alone clears the fast-click guard.
        Thread.sleep(510);
        intro.findViewById(R.id.vertebra_enter).performClick();
        TestApp.idleUntil(intro::isFinishing);
        // A new home page is built so the card reloads the plan info after joining.
        card = planCard();
        assertEquals(View.GONE, card.findViewById(R.id.plan_add).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.plan_enter).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.plan_done).getVisibility());
        // Right after joining, the current-day counter reads 1.
        assertEquals("1", ((TextView) card.findViewById(R.id.days_cur)).getText().toString());
    }

    /** A user with a complete profile, logged in through the older LoginLogic. */
    static User oldLogin(String phone) throws Exception {
        User me = TestApp.server().addUser(phone, TestApp.hash("secret1"));
        me.birthday = "1990-1-1";
        me.height = 170;
        me.weight = 60;
        AtomicInteger logged = new AtomicInteger();
        LoginLogic.getIns().doLogin(phone, TestApp.hash("secret1"), code -> logged.set(code));
        TestApp.idleUntil(() -> logged.get() != 0);
        return me;
    }

    /** The plan card of a new HomePageActivity, once the server's plan info is on it. */
    private static View planCard() throws Exception {
        Activity page = Robolectric.buildActivity(com.garriza.health.HomePageActivity.class).setup().get();
        ListView list = (ListView) page.findViewById(R.id.rotate_header_list_view);
        View card = list.getAdapter().getView(1, null, list);
        TextView title = card.findViewById(R.id.plan_title);
        TestApp.idleUntil(() -> title.getText().length() > 0);
        return card;
    }
}
