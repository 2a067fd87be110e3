/*
 * Drives the Mine tab's screens under Robolectric against the test server. Each test logs in a new
 * user, opens one screen, acts on its views, then waits until the server's User record or
 * MainApi's recorded data changes. The server and MainApi are fetched once for the class and
 * shared by every test, and login() uses a new phone number each time so users never collide.
 * Replies arrive asynchronously, so each server-dependent assertion follows a TestApp.idleUntil on
 * the same condition, while idleAWhile gives a fixed wait where a test shows that nothing changed.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garriza.healthSDK.network.model.GetAchievementListAck;
import com.garriza.health.activity.MyAchievementActivity;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.HealthServer;
import stubs.server.MainApi;
import stubs.server.User;

/** The Mine tab's screens, logged in through LoginManager against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Shared by every test in the class and set once in startServer.
     */
    static HealthServer server;
    /**
     * Wraps the same server, and its feedback list and medal helpers let tests seed and inspect
     * server-side data.
     */
    static MainApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
        api = MainApi.of(server);
    }

    /**
     * Registers a user under a fresh phone with the hash of "pw" and sets the nickname "Tester",
     * which the profile test reads back. It then logs in and returns the server's own User object,
     * so tests can read what the server stored.
     */
    public static User login() throws Exception {
        String phone = TestApp.newPhone();
        User u = TestApp.server().addUser(phone, TestApp.hash("pw"));
        u.nickName = "Tester";
        // Runs work already posted to the main looper before the login starts.
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        // result starts at 0, so any nonzero callback value ends the wait, and the next line fails
        // the test unless that value is 1.
        TestApp.idleUntil(() -> result.get() != 0);
        assertEquals(1, result.get());
        return u;
    }

    /**
     * The condition counts its own checks, so idleUntil keeps idling until it has been evaluated
     * more than 20 times. Tests use this where they assert that something did not change and have
     * nothing else to wait for.
     */
    static void idleAWhile() throws InterruptedException {
        AtomicInteger rounds = new AtomicInteger();
        TestApp.idleUntil(() -> rounds.incrementAndGet() > 20);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileChangesReachTheServerAndAnEmptyNicknameIsRefused() throws Exception {
        User u = login();
        // The birthday is set on the server record, and queryUserBaseInfo pulls it into the local
        // user info. The wait below ends once the client has turned "1990-3-1" into its
        // year-month-day display form.
        u.birthday = "1990-3-1";
        LoginManager.getInstance().queryUserBaseInfo();
        TestApp.idleUntil(() -> "1990年3月1日".equals(LoginManager.getInstance().getUserInfo().getBirthDay()));
        // The screen is built only after that refresh, so setup reads the new birthday.
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        EditText nickname = screen.findViewById(R.id.user_info_nickname);
        assertEquals("Tester", nickname.getText().toString());

        nickname.setText("");
        // An empty nickname is refused with a toast, and the field is put back to the stored
        // value.
        screen.saveNickname();
        assertEquals(screen.getString(R.string.user_name_empty), toast());
        assertEquals("Tester", nickname.getText().toString());

        nickname.setText("Walker");
        screen.saveNickname();
        // The save is asynchronous, so the wait is on the server record.
        TestApp.idleUntil(() -> "Walker".equals(u.nickName));
        assertEquals("Walker", u.nickName);

        Thread.sleep(600); // the screen drops a tap within half a second of the app's last one
        screen.findViewById(R.id.ctv_sex_woman).performClick();
        CheckedTextView man = screen.findViewById(R.id.ctv_sex_man), woman = screen.findViewById(R.id.ctv_sex_woman);
        TestApp.idleUntil(() -> u.sex == 1 && woman.isChecked() && !man.isChecked()); // the reply's checked state is posted
        assertEquals(1, u.sex);
        assertNotEquals(man.getCurrentTextColor(), woman.getCurrentTextColor()); // the choice shows

        // Builds the height popup directly and wires HeightPickerClick to it, so the test can set
        // the NumberPicker and press its right button without showing the popup.
        screen.heightPicker = new com.garriza.health.widget.NumberPickerPopup(screen, screen.heightValue, 2);
        screen.heightPicker.setOnOkListener(new HeightPickerClick(screen));
        View popup = screen.heightPicker.getContentView();
        ((NumberPicker) popup.findViewById(R.id.height_picker)).setValue(181);
        popup.findViewById(R.id.dialog_rightbutton).performClick();
        TestApp.idleUntil(() -> u.height == 181);
        // The label shows the saved value followed by "cm".
        assertEquals("181cm", screen.heightValue.getText().toString());

        // Gives the same half-second gap as before the sex tap, so the birthday tap is not
        // dropped.
        Thread.sleep(600);
        // The label shows only the year and month of the birthday loaded earlier.
        assertEquals("1990年3月", screen.birthdayValue.getText().toString());
        screen.findViewById(R.id.birthday_layout).performClick(); // builds the year-month picker
        View dates = screen.birthdayPicker.getContentView();
        ((NumberPicker) dates.findViewById(R.id.year_picker)).setValue(1984);
        ((NumberPicker) dates.findViewById(R.id.month_picker)).setValue(11);
        dates.findViewById(R.id.dialog_rightbutton).performClick();
        // The picker chooses only a year and a month, so the server receives day 1 with no zero
        // padding, as "1984-11-1".
        TestApp.idleUntil(() -> "1984-11-1".equals(u.birthday));
        assertEquals("1984-11-1", u.birthday);

        // Hands the screen a result as if returned from another screen, with request code 259 and
        // the text in "user_sign"; the screen then sends the signature to the server.
        screen.onActivityResult(259, Activity.RESULT_OK, new Intent().putExtra("user_sign", "Keep moving"));
        TestApp.idleUntil(() -> "Keep moving".equals(u.signature));
        assertEquals("Keep moving", u.signature);
    }

    @Test
    public void aCroppedAvatarIsUploadedAndBecomesTheUsersPicture() throws Exception {
        User u = login();
        // Writes a 300×200 PNG as the picked picture and passes its path to CropImageActivity as
        // "filepath".
        java.io.File picture = new java.io.File(AppContext.getAppDir(), "picked.png");
        // The app directory need not exist yet in a fresh test run.
        picture.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class,
                new Intent().putExtra("filepath", picture.getPath())).setup().get();
        screen.findViewById(R.id.right_tv).performClick();
        // The screen finishing marks the end of the upload, after which the server and
        // LoginManager must both hold the same URL on the server's host.
        TestApp.idleUntil(screen::isFinishing);
        assertTrue(u.headPortraitUrl.startsWith(server.getBaseUrl()));
        assertEquals(u.headPortraitUrl, LoginManager.getInstance().getUserInfo().getHeadUrl());
    }

    @Test
    public void feedbackIsSentAndABadEmailIsRefused() throws Exception {
        User u = login();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.detail)).setText("The step chart is slow");
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText("13912345678");
        ((EditText) screen.findViewById(R.id.emailAddr)).setText("not-an-email");
        // With a malformed email, sending is refused by a toast before anything reaches the
        // server, which is why exactly one feedback entry is recorded later.
        screen.findViewById(R.id.right_iv).performClick();
        assertEquals(screen.getString(R.string.email_format_error), toast());

        ((EditText) screen.findViewById(R.id.emailAddr)).setText("me@example.com");
        screen.findViewById(R.id.right_iv).performClick();
        // A showing dialog marks the send as done.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, api.feedback.size());
        assertEquals("The step chart is slow", api.feedback.get(0).get("suggest"));
        // The user id is sent as a string.
        assertEquals(Integer.toString(u.id), api.feedback.get(0).get("userId"));
        // After a successful send, the detail field is cleared.
        assertEquals("", ((EditText) screen.findViewById(R.id.detail)).getText().toString());
    }

    @Test
    public void feedbackTheServerRefusesKeepsTheTextAndShowsTheError() throws Exception {
        login();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        LoginManager.getInstance().logout(); // the server's session ends while the screen is open
        // Lets the logout finish before the send is tried.
        idleAWhile();
        ((EditText) screen.findViewById(R.id.detail)).setText("The step chart is slow");
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText("13912345678");
        screen.findViewById(R.id.right_iv).performClick();
        TestApp.idleUntil(() -> screen.getString(R.string.requestError).equals(toast()));
        // Idles further after the error toast, so a late dialog or a cleared field would show up
        // before the assertions.
        idleAWhile();
        assertEquals("The step chart is slow", ((EditText) screen.findViewById(R.id.detail)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inviteShareAddsTheShareScoreOncePerDay() throws Exception {
        User u = login();
        // The "invition_share" shareType puts the screen in invite mode.
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("shareType", "invition_share")).setup().get();
        GridView platforms = screen.findViewById(R.id.gridview);
        // The grid offers exactly four platforms.
        assertEquals(4, platforms.getAdapter().getCount());
        // The ShareSDK stand-in has no client installed: sharing reports an error.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        TestApp.idleUntil(() -> screen.getString(R.string.wechat_client_inavailable).equals(toast()));
        assertEquals(screen.getString(R.string.wechat_client_inavailable), toast());
        // A platform that completes the share calls back the same listener.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Calls the listener as a platform would on success, and the first completed share raises
        // the server score to 2.
        screen.onComplete(wechat, Platform.ACTION_SHARE, null);
        TestApp.idleUntil(() -> u.score == 2);
        assertEquals(2, u.score);
        // A second share on the same day leaves the score at 2; idleAWhile is used because there
        // is no change to wait for.
        screen.onComplete(wechat, Platform.ACTION_SHARE, null);
        idleAWhile();
        assertEquals(2, u.score);
        // With the client there, the invite goes out with the bundled picture.
        Platform.setClientInstalled(Wechat.NAME, true);
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        // The installed flag is set through a static call, so it is cleared again straight after
        // the click.
        Platform.setClientInstalled(Wechat.NAME, false);
        List<Platform.ShareParams> sent = Platform.getDeliveredShares();
        // The last delivered share must point to a non-empty image file.
        assertTrue(new java.io.File(sent.get(sent.size() - 1).getImagePath()).length() > 0);
    }

    @Test
    public void achievementsListMedalsOpenADetailAndPopUnreadOnce() throws Exception {
        User u = login();
        // Seeds two sport medals and awards only 101, so the sport count starts with "1/".
        api.addMedal(101, MainApi.SPORT, "First walk", "Walked 10000 steps");
        api.addMedal(102, MainApi.SPORT, "Marathon", "Walked 42 km");
        api.award(u, 101);
        MyAchievementActivity screen = Robolectric.buildActivity(MyAchievementActivity.class).setup().get();
        TextView sportCount = screen.findViewById(R.id.sport_count_tv);
        TestApp.idleUntil(() -> sportCount.getText().toString().startsWith("1/"));
        assertTrue(sportCount.getText().toString().startsWith("1/"));
        // The unread medal pops up once, then the server has it read.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        // Showing the unread medal must also mark it read on the server.
        TestApp.idleUntil(() -> api.unreadMedals(u) == 0);
        assertEquals(0, api.unreadMedals(u));
        ShadowDialog.getLatestDialog().dismiss();

        GridView sportGrid = screen.findViewById(R.id.sport_grid);
        // Finds Marathon's position by scanning the adapter, since the grid's order is not fixed
        // by the test.
        int marathon = 0;
        while (!"Marathon".equals(((GetAchievementListAck.UserMedal) sportGrid.getAdapter().getItem(marathon)).getMedalName())) {
            marathon++;
        }
        sportGrid.performItemClick(null, marathon, marathon);
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        // The detail dialog's text1 shows the clicked medal's name.
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.text1);
        assertEquals("Marathon", name.getText().toString());
    }
}
