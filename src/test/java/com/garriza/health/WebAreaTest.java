/*
 * Covers location and weather, push registration, a sudoku board, medical records with a photo,
 * and an in-app page with its JavaScript bridge. locateInHangzhou sets system properties before
 * the app starts: the weather host points at the shared server and the four location fields get
 * fixed values. It also stores a three-day forecast for the city. Tests that need an account call
 * login, which derives the password from the phone, so each test passes its own phone.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garriza.health.common.LBSServer;
import com.garriza.health.widget.PullToRefreshListView;

import com.garriza.healthSDK.login.LoginManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.User;

/** Push, location, web pages, modules, sudoku, medical records. */
@RunWith(RobolectricTestRunner.class)
public class WebAreaTest {
    /**
     * Suffixes of the location properties, in the order the fix values are given; forgetTheFix
     * clears the same keys so other classes run without them.
     */
    private static final String[] LOCATION_KEYS = {"latitude", "longitude", "address", "city"};

    /** The device's fix (the Baidu stand-in's setting) and the weather kept for its city, before the app starts. */
    @BeforeClass
    public static void locateInHangzhou() throws Exception {
        HealthServer server = TestApp.server();
        System.setProperty("health.weatherHost", server.getBaseUrl());
        // Values line up with LOCATION_KEYS: latitude, longitude, address, city; the city carries
        // a trailing character that the title below does not show.
        String[] fix = {"30.27", "120.15", "1 West Lake Road, Hangzhou", "Hangzhou\u5e02"};
        for (int i = 0; i < fix.length; i++) System.setProperty("baidu.location." + LOCATION_KEYS[i], fix[i]);
        // Three days of four fields each, stored under the bare city name; the screen test reads
        // the first day's 25 and 18 and the second day's first field.
        server.setForecast("Hangzhou", new String[] {"\u6674", "25", "18", "east"},
                new String[] {"\u5c0f\u96e8", "20", "15", "north"}, new String[] {"\u591a\u4e91", "22", "16", "south"});
    }

    @AfterClass
    public static void forgetTheFix() {
        for (String key : LOCATION_KEYS) System.clearProperty("baidu.location." + key);
    }

    @Test
    public void locationShowsTheStandInsAddressAndTheServersWeatherForItsCity() throws Exception {
        // The weather loads in the background after start; waiting for weather2 keeps the screen
        // from being built before it arrives.
        LBSServer.LBSData data = AppContext.getAppContext().getLbsData();
        TestApp.idleUntil(() -> data.weather2 != null);
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The title shows the bare city name, without the trailing character of the fix's city
        // value.
        assertEquals("Hangzhou", text(screen, R.id.title_tv));
        assertEquals("1 West Lake Road, Hangzhou", text(screen, R.id.location_text));
        assertEquals("\u6c14\u6e29\uff1a25\u2103~18\u2103", text(screen, R.id.ws2_tv_attr1));
        assertEquals("\u660e\u5929    \u5c0f\u96e8", text(screen, R.id.ws2_tv_1_date));
        // The second day's weather must pick the s_3 drawable, checked through the resource it was
        // created from.
        assertEquals(R.drawable.s_3, shadowOf(((ImageView) screen.findViewById(R.id.ws2_iv_1_image)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Reads a TextView's text from the activity's decor view.
     */
    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void login(HealthServer server, String phone) throws InterruptedException {
        server.addUser(phone, TestApp.hash("pw" + phone));
        // Integer.MIN_VALUE marks no reply yet, so a reply of 0 still ends the wait and then fails
        // the assert.
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        LoginManager.getInstance().login(phone, TestApp.hash("pw" + phone), result::set);
        TestApp.idleUntil(() -> result.get() != Integer.MIN_VALUE);
        assertEquals(1, result.get());
    }

    @Test
    public void afterLoginPushRegistersTheClientIdAndAMessageOpensTheApp() throws Exception {
        HealthServer server = TestApp.server();
        // Set before login so the push message that arrives after registration carries this
        // payload.
        System.setProperty("getui.payload", "new comment");
        login(server, "13900001301");
        User user = server.userByPhone("13900001301");
        // The client id is sent to the server after login, and the server keeps it in bdChannelId.
        TestApp.idleUntil(() -> user.bdChannelId != null);
        String clientId = RuntimeEnvironment.getApplication().getSharedPreferences("getui", Context.MODE_PRIVATE).getString("clientid", null);
        assertNotNull(clientId);
        assertEquals(clientId, user.bdChannelId);

        // Peeks first so the wait does not consume the intent that getNextStartedActivity reads
        // next.
        TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garriza.health.PUSH", opened.getAction());
        assertEquals("health://", opened.getDataString());
    }

    @Test
    public void sudokuFromTheServerTakesNotesANumberMarkedWrongAndAClear() throws Exception {
        login(TestApp.server(), "13900001303");
        SudokuPlayActivity game = Robolectric.buildActivity(SudokuPlayActivity.class).setup().get();
        ViewGroup board = (ViewGroup) game.findViewById(R.id.sudoku_board);
        // The board is filled only after the puzzle arrives from the server, as nine row groups.
        TestApp.idleUntil(() -> board.getChildCount() == 9);
        ViewGroup firstRow = (ViewGroup) board.getChildAt(0);
        // A given cell shows its digit, while the open cell next to it starts empty.
        assertEquals("1", ((TextView) firstRow.getChildAt(0)).getText().toString());
        TextView open = (TextView) firstRow.getChildAt(1);
        assertEquals("", open.getText().toString());

        open.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View noteTab = tab(dialog, "note");
        // Notes 2 and 5 followed by close show in the cell side by side as "25".
        noteTab.findViewById(R.id.button_2).performClick();
        noteTab.findViewById(R.id.button_5).performClick();
        noteTab.findViewById(R.id.button_close).performClick();
        assertEquals("25", open.getText().toString());

        open.performClick();
        // Reuses the dialog fetched on the first tap, so the test relies on the screen showing the
        // same dialog on each tap.
        View numberTab = tab(dialog, "number");
        numberTab.findViewById(R.id.button_4).performClick();
        assertEquals("4", open.getText().toString());
        // A 4 in this cell is shown in red as a wrong number.
        assertEquals(Color.RED, open.getCurrentTextColor());

        open.performClick();
        // Clear empties the cell, removing the number.
        numberTab.findViewById(R.id.button_clear).performClick();
        assertEquals("", open.getText().toString());
    }

    /** A tab's content of the number dialog (Robolectric's TabHost keeps the tabs to itself). */
    static View tab(Dialog dialog, String tag) {
        // The TabHost is the dialog content's first child; its tab contents are reached through
        // the shadow's spec for each tag.
        TabHost host = (TabHost) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(((ShadowTabHost) Shadow.extract(host)).getSpecByTag(tag));
        return spec.getContentView();
    }

    @Test
    public void medicalRecordWithPhotoAndDateIsListedAndItsDetailOpensThePhoto() throws Exception {
        login(TestApp.server(), "13900001304");
        MyMedicalRecordActivity records = Robolectric.buildActivity(MyMedicalRecordActivity.class).setup().get();
        records.findViewById(R.id.right_tv).performClick();
        UploadMedicalRecord form = (UploadMedicalRecord) TestApp.nextScreen();
        int[] fields = {R.id.title, R.id.hospital, R.id.office, R.id.doctor};
        String[] values = {"Sprained ankle", "City Hospital", "Orthopaedics", "Dr Wang"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        form.findViewById(R.id.upload_pic).performClick();
        // The first activity started gets result code 4097 with no data; the form then starts
        // another one, which gets the PNG below.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 4097, null);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "xray.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 bitmap gives a real PNG file to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The "Uploaded" toast marks the upload as done before the form is submitted.
        TestApp.idleUntil(() -> "Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.right_tv).performClick();
        TestApp.idleUntil(form::isFinishing);
        // Returns the form's result code to the list without data, as the form's finish would.
        shadowOf(records).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);

        android.widget.ListView list = ((PullToRefreshListView) records.findViewById(R.id.pull_download_styles_list)).getRefreshableView();
        // After the result, the list reloads and must hold exactly the one new record.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Sprained ankle", text(row, R.id.item_title));
        row.performClick();
        MedicalRecordDetailActivity detail = (MedicalRecordDetailActivity) TestApp.nextScreen();
        assertEquals("Doctor: Dr Wang", text(detail.getWindow().getDecorView(), R.id.doctor));
        detail.findViewById(R.id.thumb).performClick();
        Intent shown = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), shown.getComponent().getClassName());
        String photoUrl = shown.getStringExtra("imagePath");
        // The detail hands the photo's URL, which must be on the server, to the image screen.
        assertTrue(photoUrl, photoUrl.startsWith(TestApp.server().getBaseUrl()));
    }

    @Test
    public void inAppPageLoadsTheServersPageAndItsBridgeOpensNativeScreens() throws Exception {
        String url = TestApp.server().getBaseUrl() + "/CloudHealth/web/habitlist.html";
        // start needs an activity to launch from, so a plain one is built.
        CordovaBrowserActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), url);
        Activity browser = TestApp.nextScreen();
        android.webkit.WebView web = browser.findViewById(R.id.cordovaWebView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidFunction");
        // Calls a bridge method by name and argument count through reflection, as the page's
        // script would; no match fails with the method's name.
        java.util.function.BiConsumer<String, Object[]> call = (name, args) -> {
            for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    try { m.setAccessible(true); m.invoke(bridge, args); return; } catch (Exception e) { throw new AssertionError(e); }
                }
            }
            throw new AssertionError(name);
        };
        // The share JSON's link is passed on as the "link" extra of the started screen.
        call.accept("share", new Object[] {"{\"title\":\"t\",\"desc\":\"d\",\"pic\":\"p\",\"link\":\"" + url + "\"}"});
        assertEquals(url, shadowOf(browser).getNextStartedActivity().getStringExtra("link"));
        call.accept("gotoPersonalHomepage", new Object[] {"7"});
        Intent personal = shadowOf(browser).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals(7, personal.getIntExtra("userId", 0));
        // clickToWhere with url habitHome and data id 5 opens the habit screen with extra_habit_id
        // 5.
        call.accept("garrizaFunction", new Object[] {"clickToWhere", "{\"url\":\"habitHome\",\"data\":{\"id\":5,\"webview\":1}}"});
        assertEquals(5, shadowOf(browser).getNextStartedActivity().getIntExtra("extra_habit_id", 0));
        // close from the page must finish the browser screen.
        call.accept("close", new Object[0]);
        assertTrue(browser.isFinishing());
    }
}
