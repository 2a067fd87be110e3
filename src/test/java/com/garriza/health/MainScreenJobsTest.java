/*
 * Drives the logged-in main screen, and the screens it opens, against one server replacement
 * shared by the class: the tabs and the Mine badge, the daily check-in, settings and update
 * checks, the message center, the paged notices, the About pages and the launch popup. Each test
 * logs in a fresh user through MineScreensTest, seeds data through MainApi, builds an activity
 * with Robolectric and polls with TestApp.idleUntil, since replies come from other threads. The
 * static helpers do what a device would do by itself: make a load fail on the network, bring a
 * scroll to rest and finish a ripple animation.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.activity.MainActivity;
import com.garriza.health.activity.MessageDetailActivity;
import com.garriza.health.feed.HomeFragment;
import com.garriza.health.feed.CommunityFragment;
import com.garriza.health.habit.HabitJobsTest;
import com.garriza.health.setting.MySettingMainFragment;
import com.garriza.health.widget.BadgeView;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HealthServer;
import stubs.server.MainApi;
import stubs.server.User;

/** The main screen, the Mine tab's check-in, settings, the message center and notices, logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Shared by every test of the class, so notices and popup settings added by one test stay on
     * the server for the next; the popup test sets its settings back.
     */
    static HealthServer server;
    static MainApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
        api = MainApi.of(server);
    }

    /**
     * Looks for the badge among the siblings of the Mine tab's image. It returns null while none
     * is attached to that parent, which is why callers check for null before isShown.
     */
    static BadgeView badgeOf(Activity screen) {
        ViewGroup tab = (ViewGroup) screen.findViewById(R.id.tab_me_image).getParent();
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof BadgeView) return (BadgeView) tab.getChildAt(i);
        }
        return null;
    }

    @Test
    public void mainScreenSwitchesTabsAndBadgesMineWithTheUnreadCount() throws Exception {
        User u = MineScreensTest.login();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments are tagged by tab index: "0" is home, "1" is community and "2" is Mine, as the
        // later lookups use.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment);
        // No message yet: the badge marks the step screen, not yet opened.
        TestApp.idleUntil(() -> badgeOf(screen) != null && badgeOf(screen).isShown());
        assertTrue(badgeOf(screen).isShown());

        screen.findViewById(R.id.tab_finder_layout).performClick();
        // The click only queues the fragment switch; idling the main looper commits it before the
        // lookup by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("1") instanceof CommunityFragment);
        // Its top tabs share the width between the bar's two icons.
        View tabs = screen.findViewById(R.id.top_indicator); // in the action bar
        View bar = (View) tabs.getParent();
        TestApp.idleUntil(() -> tabs.getWidth() > 0);
        // The expected width is the bar's width less both icons' widths. For example, a 480-pixel
        // bar with two 48-pixel icons leaves 384 for the tabs. The wait above is needed because
        // widths stay 0 until a layout pass.
        assertEquals(bar.getWidth() - bar.findViewById(R.id.iv_top_add_friend).getWidth()
                - bar.findViewById(R.id.iv_top_create_mood).getWidth(), tabs.getWidth());
        screen.findViewById(R.id.tab_me_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MySettingMainFragment mine = (MySettingMainFragment) screen.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(mine.isVisible());
        assertEquals("Tester", ((TextView) mine.getView().findViewById(R.id.setting_nickName_tv)).getText().toString());
        mine.getView().findViewById(R.id.step_layout).performClick();
        assertTrue(TestApp.nextScreen() instanceof com.garriza.health.ble.BraceletHomeActivity);

        // Once the step screen is seen, the badge follows the unread count, refreshed as the
        // message center does on leaving.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sent with AppConfig.broadcastReceiverName as the receiver permission, as the app's own
        // receivers expect. With no unread messages, the refreshed badge must hide.
        app.sendBroadcast(new android.content.Intent("com.garriza.health.updateMessageCount"),
                com.garriza.healthSDK.util.AppConfig.broadcastReceiverName);
        TestApp.idleUntil(() -> !badgeOf(screen).isShown());
        assertFalse(badgeOf(screen).isShown());
        // One unread system message makes the count non-zero, so the next broadcast must bring the
        // badge back.
        api.addMessage(u, MainApi.SYSTEM, null, "Welcome", 0, null);
        app.sendBroadcast(new android.content.Intent("com.garriza.health.updateMessageCount"),
                com.garriza.healthSDK.util.AppConfig.broadcastReceiverName);
        TestApp.idleUntil(() -> badgeOf(screen).isShown());
        assertTrue(badgeOf(screen).isShown());
    }

    @Test
    public void dailyCheckInAddsTheBonusOnceAndTurnsTheButtonToSigned() throws Exception {
        User u = MineScreensTest.login();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.tab_me_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View mine = screen.getSupportFragmentManager().findFragmentByTag("2").getView();
        ImageView sign = mine.findViewById(R.id.header_right_img);
        TextView beans = mine.findViewById(R.id.setting_bean_count);
        // Waits until the Mine tab has loaded today's state, which leaves the button clickable for
        // a user who has not checked in.
        TestApp.idleUntil(() -> sign.isClickable());
        sign.performClick();
        // A new user's score starts at 0, so one accepted check-in makes it exactly the bonus, and
        // the button then stops being clickable.
        TestApp.idleUntil(() -> u.score == MainApi.SIGN_BONUS && !sign.isClickable());
        assertEquals(MainApi.SIGN_BONUS, u.score);
        assertFalse(sign.isClickable());
        // The shown bean count is the locally stored count plus the bonus; for example, 30 stored
        // beans with a bonus of 5 read "35".
        assertEquals(Integer.toString(LoginManager.getInstance().getUserInfo().getBeanCount() + MainApi.SIGN_BONUS),
                beans.getText().toString());

        // View.performClick calls the listener whatever isClickable says, so the request still
        // reaches the server.
        sign.performClick(); // a second check-in the same day: the server refuses, the code says so
        TestApp.idleUntil(() -> screen.getString(R.string.sign_failed).equals(MineScreensTest.toast()));
        assertEquals(screen.getString(R.string.sign_failed), MineScreensTest.toast());
        assertEquals(MainApi.SIGN_BONUS, u.score);
    }

    @Test
    public void pushSwitchesAreSavedAndReadBackAndCheckUpdateFollowsTheStrategy() throws Exception {
        User u = MineScreensTest.login();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.show_hide_comment).performClick();
        TestApp.idleUntil(() -> u.isCommPush == 0);
        assertEquals(0, u.isCommPush);
        assertEquals(1, u.isPraisePush);
        // Reads the switches back from the server into the local user info, so the check below
        // sees the saved value and not just the screen's state.
        LoginManager.getInstance().queryUserBaseInfo();
        TestApp.idleUntil(() -> !LoginManager.getInstance().getUserInfo().isCommentPush());
        assertFalse(LoginManager.getInstance().getUserInfo().isCommentPush());

        // This latest version is below the app's own, so the check answers with the already-newest
        // toast. A higher version below brings up a dialog instead.
        server.setLatestVersion("0.0.1", 0, "");
        screen.findViewById(R.id.check_update).performClick();
        TestApp.idleUntil(() -> screen.getString(R.string.already_newest).equals(MineScreensTest.toast()));
        assertEquals(screen.getString(R.string.already_newest), MineScreensTest.toast());

        server.setLatestVersion("9.0.0", 1, "new");
        screen.findViewById(R.id.check_update).performClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messageCenterListsTheFourKindsMarksThemReadAndOpensADetail() throws Exception {
        // The user logged in last, u, is the current one; other only sends u's messages.
        User other = MineScreensTest.login();
        User u = MineScreensTest.login();
        api.addMessage(u, MainApi.COMMENT, other, "Nice walk", 7, "My walk");
        api.addMessage(u, MainApi.PRAISE, other, "", 7, "My walk");
        api.addMessage(u, MainApi.FANS, other, "", 0, null);
        api.addMessage(u, MainApi.SYSTEM, null, "Server maintenance tonight", 0, null);
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The comment page opens first, and opening it clears the comment kind's unread count on
        // the server.
        TestApp.idleUntil(() -> api.unread(u, MainApi.COMMENT) == 0); // the first tab is read on opening
        assertEquals(0, api.unread(u, MainApi.COMMENT));
        int[] layouts = {R.id.comment_layout, R.id.praise_layout, R.id.fans_layout, R.id.system_layout};
        ListView list = null;
        for (int page = 0; page < 4; page++) {
            screen.findViewById(layouts[page]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ListView l = screen.getSupportFragmentManager().findFragmentByTag(
                    MessageCenterActivity.getSwitcherTag(R.id.id_viewpager, page)).getView().findViewById(R.id.public_moments);
            // ListView's adapter includes header and footer views. So the wait is for a row beyond
            // the footers, and the check subtracts headers and footers to count exactly the one
            // seeded message of each kind.
            TestApp.idleUntil(() -> l.getAdapter() != null && l.getAdapter().getCount() > l.getFooterViewsCount());
            assertEquals(1, l.getAdapter().getCount() - l.getFooterViewsCount() - l.getHeaderViewsCount());
            list = l;
        }
        // Once all four pages have been opened, the unread count asked with kind 0 must also reach
        // zero.
        TestApp.idleUntil(() -> api.unread(u, 0) == 0);
        assertEquals(0, api.unread(u, 0));
        ListView system = list;
        // Measuring and laying out at 480 by 2000 makes the list create its row views, so
        // getChildAt can reach the first data row just after the headers.
        system.measure(0, 0);
        system.layout(0, 0, 480, 2000);
        View row = system.getChildAt(system.getHeaderViewsCount());
        com.andexert.library.RippleView ripple = row.findViewById(R.id.setting_ripple_systemItem);
        // The row opens the detail only when its ripple ends, which rippleDone triggers directly.
        rippleDone(ripple);
        Activity detail = TestApp.nextScreen();
        assertTrue(detail instanceof MessageDetailActivity);
        assertEquals("Server maintenance tonight", detail.getIntent().getStringExtra("content"));
    }

    @Test
    public void noticesArePagedFromTheServer() throws Exception {
        MineScreensTest.login();
        // Twelve notices fill more than a page of ten. Notices left by other tests stay on the
        // shared server, so the checks use at least and more than instead of exact counts.
        for (int i = 1; i <= 12; i++) api.addNotice("Notice " + i, "http://example.com/" + i);
        NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView list = ((com.garriza.health.widget.PullToRefreshListView) screen.findViewById(R.id.pull_download_styles_list)).getRefreshableView();
        assertNotNull(list);
        TestApp.idleUntil(() -> list.getAdapter().getCount() >= 10);
        int first = list.getAdapter().getCount();
        // Calling onScrollFinished directly must append rows beyond whatever the first load
        // brought.
        screen.onScrollFinished();
        TestApp.idleUntil(() -> list.getAdapter().getCount() > first);
        assertTrue(list.getAdapter().getCount() > first);
    }

    /** With the server out of reach, the next page fails; the scroll after it asks for that page again. */
    @Test
    public void aNextPageThatFailsIsAskedForAgain() throws Exception {
        User other = MineScreensTest.login();
        User u = MineScreensTest.login();
        // Twenty-five notices give more than two pages of ten, so the page after the first always
        // has rows to return.
        for (int i = 1; i <= 25; i++) api.addNotice("Notice " + i, "http://example.com/" + i);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView noticeList = ((com.garriza.health.widget.PullToRefreshListView) notices.findViewById(R.id.pull_download_styles_list)).getRefreshableView();
        TestApp.idleUntil(() -> noticeList.getAdapter().getCount() == 10);
        // The next page is asked for while the server is out of reach, which shows the network
        // toast. The plain call after it must still grow the list from 10 to 20 rows.
        failing(notices::onScrollFinished);
        notices.onScrollFinished();
        TestApp.idleUntil(() -> noticeList.getAdapter().getCount() == 20);
        assertEquals(20, noticeList.getAdapter().getCount());

        int[] types = {MainApi.COMMENT, MainApi.PRAISE, MainApi.FANS};
        for (int type : types) {
            // Fifteen messages of each kind for a new user give a first page of 10 and a second
            // page of the remaining 5.
            for (int i = 1; i <= 15; i++) api.addMessage(u, type, other, "Message " + i, 7, "My walk");
        }
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        int[] layouts = {R.id.comment_layout, R.id.praise_layout, R.id.fans_layout};
        for (int page = 0; page < 3; page++) {
            screen.findViewById(layouts[page]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ListView list = screen.getSupportFragmentManager().findFragmentByTag(
                    MessageCenterActivity.getSwitcherTag(R.id.id_viewpager, page)).getView().findViewById(R.id.public_moments);
            TestApp.idleUntil(() -> HabitJobsTest.rows(list) == 10);
            // After the failed end-of-list load, a second scroll to the end must reach 15 rows (10
            // + 5), so the page that failed is loaded after all.
            failing(() -> scrolledToTheEnd(list));
            scrolledToTheEnd(list);
            TestApp.idleUntil(() -> HabitJobsTest.rows(list) == 15);
            assertEquals(15, HabitJobsTest.rows(list));
        }
    }

    /** Runs a load while the server is out of reach, until the failure is shown. */
    static void failing(Runnable load) throws Exception {
        TestApp.settle(); // loads already asked for (the pager's next page) reach the server first
        // Points the app's base URL away from the server replacement for this one load, so the
        // load fails with the no-network toast. Resetting the toasts next lets the wait see only
        // that toast.
        System.setProperty("health.baseUrl", "http://127.0.0.1:1");
        org.robolectric.shadows.ShadowToast.reset();
        load.run();
        TestApp.idleUntil(() -> MineScreensTest.toast() != null);
        // Restored before the assertion, so a failed check does not leave later loads and tests
        // pointed away from the server.
        System.setProperty("health.baseUrl", server.getBaseUrl());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_not_available), MineScreensTest.toast());
    }

    /** Scrolling comes to rest on the list's last row. */
    static void scrolledToTheEnd(ListView list) {
        // A 100000-pixel-tall layout fits every row, so the last row is laid out when the listener
        // looks at the visible range.
        list.measure(0, 0);
        list.layout(0, 0, 480, 100000);
        try {
            // AbsListView keeps its scroll listener in this private field. Calling it with
            // SCROLL_STATE_IDLE delivers what the list sends when a scroll comes to rest. A
            // missing field fails the test as an AssertionError.
            java.lang.reflect.Field f = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
            f.setAccessible(true);
            ((android.widget.AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the Mine tab and returns its fragment's view once the looper has committed the switch.
     */
    static View mineTab(MainActivity screen) {
        screen.findViewById(R.id.tab_me_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    @Test
    public void aUserWhoCheckedInTodayFindsTheButtonSignedOnOpening() throws Exception {
        User u = MineScreensTest.login();
        // The server already holds today's check-in before the screen opens, so loading the Mine
        // tab alone must make the button unclickable.
        api.signToday(u);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView sign = mineTab(screen).findViewById(R.id.header_right_img);
        TestApp.idleUntil(() -> !sign.isClickable());
        assertFalse(sign.isClickable());
    }

    @Test
    public void offlineTheCheckInIsNotSentAndTheNetworkIsNamed() throws Exception {
        User u = MineScreensTest.login();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView sign = mineTab(screen).findViewById(R.id.header_right_img);
        TestApp.idleUntil(() -> sign.isClickable());
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) screen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the click must show the no-network toast and send nothing. The
        // score stays 0 and the button stays clickable.
        shadowOf(cm).setActiveNetworkInfo(null);
        sign.performClick();
        MineScreensTest.idleAWhile();
        assertEquals(screen.getString(R.string.network_not_available), MineScreensTest.toast());
        assertEquals(0, u.score);
        assertTrue(sign.isClickable());
    }

    @Test
    public void pullingTheNoticesDownStartsAgainFromTheFirstPage() throws Exception {
        MineScreensTest.login();
        for (int i = 1; i <= 25; i++) api.addNotice("Notice " + i, "http://example.com/" + i);
        NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView list = ((com.garriza.health.widget.PullToRefreshListView) screen.findViewById(R.id.pull_download_styles_list)).getRefreshableView();
        TestApp.idleUntil(() -> list.getAdapter().getCount() == 10);
        screen.onScrollFinished();
        TestApp.idleUntil(() -> list.getAdapter().getCount() == 20);
        // onScrollReset replaces the list with the first page, so the count drops from 20 back to
        // 10 instead of growing.
        screen.onScrollReset();
        TestApp.idleUntil(() -> list.getAdapter().getCount() == 10);
        assertEquals(10, list.getAdapter().getCount());
    }

    /** The ripple's end of animation (drawn frames on a device) reaches its completion listener. */
    static void rippleDone(com.andexert.library.RippleView ripple) throws Exception {
        // The listener is private, so it is read by reflection and then called with the ripple
        // itself.
        java.lang.reflect.Field done = com.andexert.library.RippleView.class.getDeclaredField("onCompletionListener");
        done.setAccessible(true);
        ((com.andexert.library.RippleView.OnRippleCompleteListener) done.get(ripple)).onComplete(ripple);
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPagesInTheAppsBrowser() throws Exception {
        MineScreensTest.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about).performClick();
        rippleDone(settings.findViewById(R.id.aboutus_ripple));
        AboutUsActivity about = (AboutUsActivity) TestApp.nextScreen();
        assertTrue(((TextView) about.findViewById(R.id.setting_title)).getText().toString().endsWith("v2.9.0"));
        about.findViewById(R.id.setting_user_protocol).performClick();
        rippleDone(about.findViewById(R.id.protocol_ripple));
        // Taken straight from the started-activity queue rather than through nextScreen, so the
        // browser activity is never created.
        android.content.Intent page = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CordovaBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("/CloudHealth/web/declare.html"));
    }

    @Test
    public void aFloatingActivityIsShownOnceThenTheRatePromptComes() throws Exception {
        MineScreensTest.login();
        // System.nanoTime makes this URL differ from any popup an earlier test set.
        String url = "http://example.com/act/" + System.nanoTime();
        api.setPopup("http://example.com/act.png", url);
        api.setRatePrompt(true);
        // Setup alone gives the window no focus; windowFocusChanged(true) delivers it as a device
        // would.
        Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        Activity popup = TestApp.nextScreen();
        assertTrue(popup instanceof com.garriza.health.activity.PopupActivity);

        Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true); // the next start: same activity
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.positive_comment));
        // The second start shows the rate dialog but starts no activity, so the popup with the
        // same URL is not shown again.
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Cleared so that later tests on the shared server open with no popup or rate prompt.
        api.setPopup(null, null);
        api.setRatePrompt(false);
    }

    @Test
    public void theMineRowsOpenMessagesNoticesAndSettings() throws Exception {
        MineScreensTest.login();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = mineTab(screen).findViewById(R.id.mySetting_listView);
        rows.measure(0, 0);
        // A 4000-pixel height lays out every row, so the child index equals the adapter position
        // for the rows clicked.
        rows.layout(0, 0, 480, 4000);
        Object[][] targets = {{2, MessageCenterActivity.class}, {6, NoticeActivity.class}, {8, SettingActivity.class}};
        for (Object[] t : targets) {
            int position = (Integer) t[0];
            View row = rows.getChildAt(position);
            // The item click starts the ripple, and rippleDone then lets the row start its screen.
            // The started intent is read from the queue without creating that screen.
            rows.performItemClick(row, position, position);
            rippleDone(row.findViewById(R.id.setting_ripple_item));
            android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) t[1]).getName(), next.getComponent().getClassName());
        }
    }
}
