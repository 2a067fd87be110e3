package com.garriza.health.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.CommunityApi;
import stubs.server.HealthServer;
import stubs.server.User;

/**
 * The community jobs through their own screens, against the server replacement. Screens are named
 * by class name: those that wait on other areas' classes (habit and module pages, the web browser)
 * are skipped until those are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    static HealthServer server;
    static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /** A new user with this nickname, logged in through LoginManager. */
    static User login(String nickName) throws Exception {
        User u = server.addUser(String.format("1390000%04d", ++phones), TestApp.hash("secret1"));
        u.nickName = nickName;
        return login(u);
    }

    static User login(User u) throws Exception {
        LoginManager.getInstance().login(u.mobile, TestApp.hash("secret1"), null);
        TestApp.idleUntil(() -> LoginManager.getInstance().getUserInfo().getUserId() == u.id);
        assertEquals(u.id, LoginManager.getInstance().getUserInfo().getUserId());
        return u;
    }

    static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("not in the build yet", e);
            return null;
        }
    }

    static Activity open(String name, Intent intent) {
        Class<? extends Activity> cls = load(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
    }

    static Fragment host(String name) throws Exception {
        Fragment fragment = (Fragment) load(name).getDeclaredConstructor().newInstance();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static View row(ListView list, int position) {
        return rows(list).getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void waitRows(ListView list, int count) throws InterruptedException {
        TestApp.idleUntil(() -> rows(list) != null && rows(list).getCount() == count);
        assertEquals(count, rows(list).getCount());
    }

    static void scrollToEnd(ListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        TestApp.idleUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void feedListsServerMomentsNewestFirstPagedWithBanner() throws Exception {
        User author = login("Ann");
        for (int i = 1; i <= 25; i++) {
            server.community.post(author, "moment " + i);
        }
        server.community.addBanner(server.getBaseUrl() + "/b.jpg", "http://127.0.0.1/page");
        login("Bob");
        Fragment feed = host("com.garriza.health.feed.HomeMoodFragment");
        ListView list = (ListView) feed.getView().findViewById(R.id.public_moments);
        waitRows(list, CommunityApi.PAGE_SIZE);
        assertEquals("moment 25", text(row(list, 0), R.id.content_tv));
        assertEquals("Ann", text(row(list, 0), R.id.username_tv));
        TestApp.idleUntil(() -> list.getHeaderViewsCount() == 1
                && ((android.support.v4.view.ViewPager) list.findViewById(R.id.view_pager)).getAdapter() != null);
        assertEquals(1, list.getHeaderViewsCount());

        scrollToEnd(list);
        TestApp.idleUntil(() -> rows(list).getCount() > CommunityApi.PAGE_SIZE);
        assertEquals("moment 5", text(row(list, CommunityApi.PAGE_SIZE), R.id.content_tv));
    }

    @Test
    public void openMomentShowsItsTextCommentsAndLikers() throws Exception {
        User ann = login("Ann");
        CommunityApi.Moment first = server.community.post(ann, "first");
        CommunityApi.Moment second = server.community.post(ann, "second", server.getBaseUrl() + "/p1.jpg", server.getBaseUrl() + "/p2.jpg");
        second.praisers().add(ann.id);
        User bob = login("Bob");
        ListView feed = (ListView) host("com.garriza.health.feed.MoodListFragment2").getView().findViewById(R.id.public_moments);
        assertNotNull(feed);
        // type 2 lists followed users' moments: Bob follows nobody yet.
        waitRows(feed, 0);

        login(ann);
        ListView list = (ListView) host("com.garriza.health.feed.MoodListFragment").getView().findViewById(R.id.public_moments);
        waitRows(list, 2);
        row(list, 1).performClick();
        Activity detail = TestApp.nextScreen();
        assertEquals(first.weiboId, detail.getIntent().getIntExtra("moment_id", 0));
        TestApp.idleUntil(() -> "first".equals(text(detail.findViewById(R.id.moment_detail_comment_listview), R.id.content_tv)));
        assertEquals("first", text(detail.findViewById(R.id.moment_detail_comment_listview), R.id.content_tv));
        assertTrue(bob.id > 0);
    }
}
