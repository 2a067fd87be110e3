/*
 * Drives the finder screen against the shared server replacement. A new user posts one moment and
 * logs in; then page 0, and page 2 after a click on friend_tv, must each show that moment's text
 * in their first row. Both helpers reach a page's list through the activity's fragments list.
 * Callers poll rows until it is non-null and non-empty before calling firstContent, since a page's
 * view and adapter appear only after the main looper runs.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.healthSDK.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.HealthServer;
import stubs.server.User;

/** The older finder screen: its tabs list the moments the server holds. */
@RunWith(RobolectricTestRunner.class)
public class FinderTest {

    /**
     * Returns null until the page's fragment has a view. It unwraps a HeaderViewListAdapter, which
     * ListView puts around the adapter once headers or footers are added, so getCount counts
     * moment rows only.
     */
    static ListAdapter rows(FinderActivity finder, int page) {
        Fragment f = finder.fragments.get(page);
        if (f.getView() == null) return null;
        ListAdapter a = ((ListView) f.getView().findViewById(R.id.public_moments)).getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /**
     * Builds row 0 from the unwrapped adapter with the list as parent. It throws if the page has
     * no view yet.
     */
    static String firstContent(FinderActivity finder, int page) {
        ListView list = (ListView) finder.fragments.get(page).getView().findViewById(R.id.public_moments);
        return ((TextView) rows(finder, page).getView(0, null, list).findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void hotAndFriendTabsListMoments() throws Exception {
        HealthServer server = TestApp.server();
        User ann = server.addUser(TestApp.newPhone(), TestApp.hash("secret1"));
        ann.nickName = "Ann";
        server.community.post(ann, "finder hello");
        LoginManager.getInstance().login(ann.mobile, TestApp.hash("secret1"), null);
        TestApp.idleUntil(() -> LoginManager.getInstance().getUserInfo().getUserId() == ann.id);

        FinderActivity finder = Robolectric.buildActivity(FinderActivity.class).setup().get();
        TestApp.idleUntil(() -> rows(finder, 0) != null && rows(finder, 0).getCount() > 0);
        assertEquals("finder hello", firstContent(finder, 0));

        finder.findViewById(R.id.friend_tv).performClick();
        assertEquals(2, ((ViewPager) finder.findViewById(R.id.id_viewpager)).getCurrentItem());
        TestApp.idleUntil(() -> rows(finder, 2) != null && rows(finder, 2).getCount() > 0);
        assertEquals("finder hello", firstContent(finder, 2));
    }
}
