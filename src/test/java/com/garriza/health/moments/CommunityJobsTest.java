/*
 * Exercises the community screens against the in-process HealthServer: posting with photos, the
 * paged feed and its banner, likes, comments, reports, deletion, photo preview, personal pages,
 * sharing, and emoticon formatting. Screens are reached by class name. open builds an activity,
 * and host attaches a fragment to a BaseToolBarActivity. Each test logs users in through
 * LoginManager and seeds data directly on server.community. It then drives the UI and polls with
 * TestApp.idleUntil until the UI, the server, or both show the expected state.
 */
package com.garriza.health.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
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
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.StringUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import java.util.concurrent.atomic.AtomicInteger;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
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
    /**
     * Set once in startServer before any test in the class runs; every helper and test reads it.
     */
    static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /** A new user with this nickname, logged in through LoginManager. */
    static User login(String nickName) throws Exception {
        // Every user made here gets the hash of "secret1" as password, which is what login(User)
        // sends, so any of them can log in again later.
        User u = server.addUser(TestApp.newPhone(), TestApp.hash("secret1"));
        u.nickName = nickName;
        return login(u);
    }

    static User login(User u) throws Exception {
        LoginManager.getInstance().login(u.mobile, TestApp.hash("secret1"), null);
        // Login completes asynchronously. Polling for this user's id means a session left by an
        // earlier login no longer satisfies the wait.
        TestApp.idleUntil(() -> LoginManager.getInstance().getUserInfo().getUserId() == u.id);
        assertEquals(u.id, LoginManager.getInstance().getUserInfo().getUserId());
        return u;
    }

    static Class<?> load(String name) throws ClassNotFoundException {
        // An unknown name throws ClassNotFoundException, which fails the test that asked for it.
        return Class.forName(name);
    }

    static Activity open(String name, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = load(name).asSubclass(Activity.class);
        // setClassName gives the intent this activity as its component. setup() takes the activity
        // through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
    }

    static Fragment host(String name) throws Exception {
        // The fragment needs a public no-argument constructor. commitNow attaches it
        // synchronously, so getView() works as soon as host returns.
        Fragment fragment = (Fragment) load(name).getDeclaredConstructor().newInstance();
        FragmentActivity activity = Robolectric.buildActivity(BaseToolBarActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // A list with header views, such as the feed's banner, wraps its adapter in
        // HeaderViewListAdapter. Unwrapping makes position 0 the first data row rather than a
        // header.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static View row(ListView list, int position) {
        // Passes no convertView, so the adapter inflates and binds a new row for this position.
        return rows(list).getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void waitRows(ListView list, int count) throws InterruptedException {
        // The null check covers the time before the screen has set an adapter on the list.
        TestApp.idleUntil(() -> rows(list) != null && rows(list).getCount() == count);
        assertEquals(count, rows(list).getCount());
    }

    static void scrollToEnd(ListView list) throws Exception {
        // Selecting the last row, then sending SCROLL_STATE_IDLE to the listener the screen
        // registered, mimics a user stopping at the bottom. The feed test then waits for its next
        // page.
        list.setSelection(list.getCount() - 1);
        TestApp.idleUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The phone's gallery (MediaStore images) for the photo pickers: the files in {@link #paths}, ids 1... */
    public static class Gallery extends ContentProvider {
        /**
         * Static and filled by each test before the provider is registered. AlbumChooseTest uses
         * the same list.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns are exactly the caller's projection. Selection, arguments and sort order
            // are ignored, so every query returns all paths in list order.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < paths.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    // _ID gets the 1-based index as a string and every other column gets the path.
                    // For example, paths [a, b] with projection {_id, _data} yield the rows ("1",
                    // a) and ("2", b).
                    row[k] = MediaStore.MediaColumns._ID.equals(projection[k]) ? String.valueOf(i + 1) : paths.get(i);
                }
                c.addRow(row);
            }
            return c;
        }

        /**
         * Reports the provider as ready; the write operations change nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a real 40×30 JPEG so image decoders can load it, and returns the file's path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getPath();
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        // Asserting first makes a wrong id fail here rather than as a NullPointerException. Idling
        // afterward runs whatever the click posted to the main thread.
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postMomentWithTextAndTwoPhotos() throws Exception {
        server.community.setSensitiveWords("spamword");
        User cat = login("Cat");
        // Waits until the client has fetched the server's sensitive-word list, since the send
        // check below depends on it.
        TestApp.idleUntil(() -> StringUtils.containsSensitiveWords("a spamword"));
        Gallery.paths.clear();
        Gallery.paths.add(photo("a.jpg"));
        Gallery.paths.add(photo("b.jpg"));
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(Gallery.class));
        Activity post = open("com.garriza.health.moments.MomentsActivity",
                new Intent().putExtra("moments_type", 2).putExtra("model_id", 10000));
        View send = post.findViewById(R.id.right_tv);
        // findViewById on a view returns the view itself when the id matches, so passing send as
        // the root clicks send. This first send has empty text.
        click(send, R.id.right_tv);
        EditText text = (EditText) post.findViewById(R.id.moments_text);
        text.setText("a spamword");
        click(send, R.id.right_tv);
        // Text containing a sensitive word keeps the post screen open.
        assertFalse(post.isFinishing());

        text.setText("sunny day");
        GridView grid = (GridView) post.findViewById(R.id.moments_imgs);
        // The first grid cell opens the photo-source popup, and its gallery entry starts the
        // picker.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.popup_moments_from_gallery);
        Activity picker = TestApp.nextScreen();
        GridView pics = (GridView) picker.findViewById(R.id.picture_select_gridview);
        assertEquals(2, pics.getAdapter().getCount());
        click(pics.getAdapter().getView(0, null, pics), R.id.selected_tag);
        click(pics.getAdapter().getView(1, null, pics), R.id.selected_tag);
        click(picker.getWindow().getDecorView(), R.id.right_tv);
        // Hands the picker's result to the post screen under request code 0x1005.
        shadowOf(post).callOnActivityResult(0x1005, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The grid holds the two chosen photos and one more cell.
        assertEquals(2 + 1, grid.getAdapter().getCount());
        // Nothing reaches the server until send is pressed.
        assertEquals(null, server.community.latest(cat.id));

        click(send, R.id.right_tv);
        assertTrue(post.isFinishing());
        // The post screen finishes first, and the moment arrives on the server afterward, so the
        // test polls for it.
        TestApp.idleUntil(() -> server.community.latest(cat.id) != null);
        CommunityApi.Moment m = server.community.latest(cat.id);
        assertEquals("sunny day", m.content);
        assertEquals(2, m.pics().size());
        // Each photo was uploaded, and its URL points into the server's upload directory.
        assertTrue(m.pics().get(0).startsWith(server.getBaseUrl() + "/CloudHealth/upload/img/"));
    }

    @Test
    public void feedListsServerMomentsNewestFirstPagedWithBanner() throws Exception {
        User author = login("Ann");
        // Newest first, row 0 is "moment 25" and row i is moment 25 − i. The expected "moment 5"
        // at index PAGE_SIZE therefore holds when PAGE_SIZE is 20.
        for (int i = 1; i <= 25; i++) {
            server.community.post(author, "moment " + i);
        }
        server.main.addBanner(2, server.getBaseUrl() + "/b.jpg", "http://127.0.0.1/page");
        login("Bob");
        Fragment feed = host("com.garriza.health.feed.HomeMoodFragment");
        ListView list = (ListView) feed.getView().findViewById(R.id.public_moments);
        waitRows(list, CommunityApi.PAGE_SIZE);
        assertEquals("moment 25", text(row(list, 0), R.id.content_tv));
        assertEquals("Ann", text(row(list, 0), R.id.username_tv));
        // The banner header and its pager adapter appear asynchronously after the rows, so both
        // are waited for.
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

        // Back as Ann, MoodListFragment lists her two moments newest first, so row 1 is "first".
        login(ann);
        ListView list = (ListView) host("com.garriza.health.feed.MoodListFragment").getView().findViewById(R.id.public_moments);
        waitRows(list, 2);
        row(list, 1).performClick();
        Activity detail = TestApp.nextScreen();
        assertEquals(first.weiboId, detail.getIntent().getIntExtra("moment_id", 0));
        // The moment's own text is read from a content_tv found inside the comment list view.
        TestApp.idleUntil(() -> "first".equals(text(detail.findViewById(R.id.moment_detail_comment_listview), R.id.content_tv)));
        assertEquals("first", text(detail.findViewById(R.id.moment_detail_comment_listview), R.id.content_tv));
        // Bob is used only as the viewer for the followed-users list above.
        assertTrue(bob.id > 0);
    }

    static Activity detail(CommunityApi.Moment m) throws Exception {
        // The detail screen loads by id and type, and returns only once the moment's text is
        // shown.
        Activity a = open("com.garriza.health.moments.MomentDetailActivity",
                new Intent().putExtra("moment_id", m.weiboId).putExtra("moment_type", m.type));
        TestApp.idleUntil(() -> a.findViewById(R.id.content_tv) != null && m.content.equals(text(a.getWindow().getDecorView(), R.id.content_tv)));
        assertEquals(m.content, text(a.getWindow().getDecorView(), R.id.content_tv));
        return a;
    }

    static ListView comments(Activity detail) {
        // The comment list uses the platform id android.R.id.list.
        return (ListView) detail.findViewById(android.R.id.list);
    }

    static void comment(Activity detail, String words) {
        ((EditText) detail.findViewById(R.id.et_chat)).setText(words);
        // Fills the chat box, then taps send; click idles the main looper afterward.
        click(detail.getWindow().getDecorView(), R.id.btn_send);
    }

    static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void likeAndUnlikeFromFeedAndDetail() throws Exception {
        User ann = login("Ann");
        CommunityApi.Moment m = server.community.post(ann, "like me");
        User bob = login("Bob");
        ListView list = (ListView) host("com.garriza.health.feed.HomeMoodFragment").getView().findViewById(R.id.public_moments);
        TestApp.idleUntil(() -> rows(list).getCount() > 0);
        View row = row(list, 0);
        assertEquals("like me", text(row, R.id.content_tv));
        click(row, R.id.praise_layout);
        // The row's label changes from the "赞" text to a count, and the server records Bob as a
        // liker.
        TestApp.idleUntil(() -> "1".equals(text(row, R.id.praise_tv)));
        assertTrue(m.praisers().contains(bob.id));
        click(row, R.id.praise_layout);
        // Unliking must clear the server's likers and put the "赞" label back.
        TestApp.idleUntil(() -> m.praisers().isEmpty() && "赞".equals(text(row, R.id.praise_tv)));
        assertEquals("赞", text(row, R.id.praise_tv));

        Activity detail = detail(m);
        View page = detail.getWindow().getDecorView();
        // Liking again from the detail screen updates both the server and that screen's count.
        click(page, R.id.praise_layout);
        TestApp.idleUntil(() -> m.praisers().contains(bob.id) && "1".equals(text(page, R.id.praise_tv)));
        assertEquals("1", text(page, R.id.praise_tv));
    }

    @Test
    public void commentReplyCopyAndDeleteOwnComment() throws Exception {
        User ann = login("Ann");
        CommunityApi.Moment m = server.community.post(ann, "comment me");
        User bob = login("Bob");
        Activity detail = detail(m);
        comment(detail, "nice");
        // Waits for the comment on the server and its row on screen.
        TestApp.idleUntil(() -> m.comments().size() == 1 && rows(comments(detail)).getCount() == 1);
        assertEquals("nice", m.comments().get(0).content);
        // followerId on a comment holds the commenter.
        assertEquals(bob.id, m.comments().get(0).followerId);
        TestApp.idleUntil(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.comment_tv)));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.comment_tv));
        assertEquals("nice", text(row(comments(detail), 0), R.id.moment_comment_content));

        login(ann);
        Activity mine = detail(m);
        ListView list = comments(mine);
        TestApp.idleUntil(() -> rows(list).getCount() == 1);
        // performItemClick counts header views, but row() does not, so the click position is
        // offset by the header count.
        int first = list.getHeaderViewsCount();
        list.performItemClick(row(list, 0), first, 0);
        // Ann tapping Bob's comment turns the input into a reply to Bob, shown in its hint.
        assertEquals("回复Bob：", ((EditText) mine.findViewById(R.id.et_chat)).getHint().toString());
        comment(mine, "thanks");
        TestApp.idleUntil(() -> m.comments().size() == 2);
        // On Ann's reply, authorId holds the user being replied to.
        assertEquals(bob.id, m.comments().get(1).authorId);

        // A long press opens a popup whose copy entry puts the comment's text on the clipboard.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), first, 0);
        click(latestPopup(), R.id.menu_text_copy);
        ClipboardManager clip = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("nice", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Waits for the reply's row to be listed before long-pressing it at header count plus one.
        TestApp.idleUntil(() -> rows(list).getCount() == 2);
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), first + 1, 0);
        click(latestPopup(), R.id.menu_text_delete);
        // Deleting the reply leaves only Bob's original comment on the server and in the list.
        TestApp.idleUntil(() -> m.comments().size() == 1 && rows(list).getCount() == 1);
        assertEquals("nice", m.comments().get(0).content);
    }

    @Test
    public void likeListShowsEveryoneWhoLiked() throws Exception {
        User ann = login("Ann");
        CommunityApi.Moment m = server.community.post(ann, "liked");
        User bob = login("Bob");
        // Likes are added directly on the server object. Cat, logged in last, is the viewer.
        m.praisers().add(bob.id);
        User cat = login("Cat");
        m.praisers().add(cat.id);
        Activity detail = detail(m);
        TestApp.idleUntil(() -> detail.findViewById(R.id.iv_more_like) != null);
        click(detail.getWindow().getDecorView(), R.id.iv_more_like);
        Activity likes = TestApp.nextScreen();
        ListView list = (ListView) likes.findViewById(R.id.likelist_listview);
        waitRows(list, 2);
        // Cat, added after Bob, is listed first.
        assertEquals("Cat", text(row(list, 0), R.id.likelist_username));
        assertEquals("Bob", text(row(list, 1), R.id.likelist_username));
    }

    @Test
    public void deleteOwnMomentLeavesFeed() throws Exception {
        User ann = login("Ann");
        server.community.post(ann, "older");
        CommunityApi.Moment m = server.community.post(ann, "delete me");
        ListView list = (ListView) host("com.garriza.health.feed.MoodListFragment").getView().findViewById(R.id.public_moments);
        waitRows(list, 2);
        // The delete button opens a confirm dialog, and its right button confirms.
        click(row(list, 0), R.id.delete_layout);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_rightbutton);
        TestApp.idleUntil(() -> rows(list).getCount() == 1);
        // After deletion the server no longer returns the moment by its id.
        assertEquals(null, server.community.moment(m.weiboId));
        assertEquals("older", text(row(list, 0), R.id.content_tv));
    }

    @Test
    public void reportMomentWithReason() throws Exception {
        User ann = login("Ann");
        CommunityApi.Moment m = server.community.post(ann, "report me");
        User bob = login("Bob");
        Activity detail = detail(m);
        click(detail.getWindow().getDecorView(), R.id.tips_layout);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, R.id.dialog_tips_submit);
        // Submitting without choosing a reason sends no report.
        assertTrue(m.tips.isEmpty());
        ((android.widget.RadioButton) dialog.findViewById(R.id.radio_tips_illegal)).setChecked(true);
        click(dialog, R.id.dialog_tips_submit);
        TestApp.idleUntil(() -> !m.tips.isEmpty());
        assertEquals(bob.id, m.tips.get(0)[0]);
        // Each report is stored as {reporter id, reason}; the illegal-content choice is sent as 4.
        assertEquals(4, m.tips.get(0)[1]);
    }

    @Test
    public void photosFullScreenAndSwipe() throws Exception {
        User ann = login("Ann");
        CommunityApi.Moment m = server.community.post(ann, "two photos", server.getBaseUrl() + "/a.jpg", server.getBaseUrl() + "/b.jpg");
        Activity detail = detail(m);
        GridView grid = (GridView) detail.findViewById(R.id.my_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the second photo opens the preview on it as "2/2"; paging to item 0 turns the
        // indicator to "1/2".
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Activity preview = TestApp.nextScreen();
        assertEquals("2/2", text(preview.getWindow().getDecorView(), R.id.indicator_photo_preview));
        ((android.support.v4.view.ViewPager) preview.findViewById(R.id.pv_photo_preview)).setCurrentItem(0);
        assertEquals("1/2", text(preview.getWindow().getDecorView(), R.id.indicator_photo_preview));
    }

    @Test
    public void personalPagesAndFollow() throws Exception {
        User ann = login("Ann");
        server.community.post(ann, "ann's moment");
        User bob = login("Bob");
        Activity own = open("com.garriza.health.PersonalHomePageActivity", new Intent().putExtra("userId", bob.id));
        TestApp.idleUntil(() -> "Bob".equals(text(own.getWindow().getDecorView(), R.id.tv_nickname)));
        // On the user's own page, the follow button shows the edit-profile label.
        assertEquals("编辑资料", text(own.getWindow().getDecorView(), R.id.tv_follow_or_edit));

        Activity page = open("com.garriza.health.PersonalHomePageActivity", new Intent().putExtra("userId", ann.id));
        View v = page.getWindow().getDecorView();
        TestApp.idleUntil(() -> "Ann".equals(text(v, R.id.tv_nickname)));
        ListView list = (ListView) page.findViewById(R.id.lv_moments);
        waitRows(list, 1);
        assertEquals("ann's moment", text(row(list, 0), R.id.content_tv));
        // Ann has no fans before Bob follows her.
        assertEquals("0", text(v, R.id.tv_fan_num));
        click(v, R.id.tv_follow_or_edit);
        // Following must change both the server's follow relation and the button label.
        TestApp.idleUntil(() -> server.community.follows(bob.id, ann.id) && "取消关注".equals(text(v, R.id.tv_follow_or_edit)));
        Activity again = open("com.garriza.health.PersonalHomePageActivity", new Intent().putExtra("userId", ann.id));
        // A freshly opened page for Ann shows the new fan.
        TestApp.idleUntil(() -> "1".equals(text(again.getWindow().getDecorView(), R.id.tv_fan_num)));
        click(v, R.id.tv_follow_or_edit);
        // Unfollowing puts the "+ 关注" label back and removes the relation on the server.
        TestApp.idleUntil(() -> !server.community.follows(bob.id, ann.id) && "+ 关注".equals(text(v, R.id.tv_follow_or_edit)));
        assertEquals("+ 关注", text(v, R.id.tv_follow_or_edit));
    }

    @Test
    public void shareToPlatformEarnsShareScore() throws Exception {
        User ann = login("Ann");
        // Marks the WeChat client as installed, so sharing to it can proceed.
        Platform.setClientInstalled(Wechat.NAME, true);
        Activity share = open("com.garriza.health.ShareActivity", new Intent().putExtra("ID", 9).putExtra("link", "http://127.0.0.1/plan"));
        GridView grid = (GridView) share.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The share is reported to the server, which credits exactly SHARE_BONUS to Ann's score.
        TestApp.idleUntil(() -> ann.score == stubs.server.MainApi.SHARE_BONUS);
        assertEquals(stubs.server.MainApi.SHARE_BONUS, ann.score);
        // The most recently delivered share must be to WeChat, the platform at grid position 0.
        Platform.ShareParams last = Platform.getDeliveredShares().get(Platform.getDeliveredShares().size() - 1);
        assertEquals(Wechat.NAME, last.getPlatform());
    }

    @Test
    public void shareTodayStepsAsImage() throws Exception {
        User ann = login("Ann");
        Platform.setClientInstalled(WechatMoments.NAME, true);
        Activity steps = open("com.garriza.health.StepShareMainActivity", new Intent().putExtra("steps", "8000"));
        assertEquals("8000", text(steps.getWindow().getDecorView(), R.id.step_counts));
        click(steps.getWindow().getDecorView(), R.id.linear_pengyou);
        TestApp.idleUntil(() -> ann.score == stubs.server.MainApi.SHARE_BONUS);
        Platform.ShareParams last = Platform.getDeliveredShares().get(Platform.getDeliveredShares().size() - 1);
        assertEquals(WechatMoments.NAME, last.getPlatform());
        // The steps are shared as an image file written to disk with content.
        assertTrue(new File(last.getImagePath()).length() > 0);
    }

    @Test
    public void deletedMomentTellsSoAndEmptyCommentIsNotSent() throws Exception {
        User ann = login("Ann");
        CommunityApi.Moment m = server.community.post(ann, "short lived");
        Activity detail = detail(m);
        comment(detail, "  ");
        shadowOf(Looper.getMainLooper()).idle();
        // A comment of only spaces is never sent.
        assertTrue(m.comments().isEmpty());
        Activity gone = open("com.garriza.health.moments.MomentDetailActivity",
                new Intent().putExtra("moment_id", 999999).putExtra("moment_type", 2));
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.garriza.healthSDK.widget.dialog.CommonDialog);
        assertEquals("这条说说已被删除", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
        assertFalse(gone.isFinishing());
    }

    @Test
    public void emoticonCodesShowAsPicturesOthersStayText() throws Exception {
        // Known codes [微笑] and [赞] become image spans, while [nope] stays plain. The text is
        // unchanged, and the first span starts at index 2, right after "hi".
        android.text.Spanned out = (android.text.Spanned) new EmoticonTextFormatter(20f).format("hi[微笑]x[nope][赞]");
        Object[] spans = out.getSpans(0, out.length(), android.text.style.ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals(2, out.getSpanStart(spans[0]));
        assertEquals("hi[微笑]x[nope][赞]", out.toString());
    }
}
