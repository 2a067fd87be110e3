/*
 * Drives the account screens through Robolectric against the shared HealthServer from TestApp.
 * Each test adds a user on that server and logs in through LoginManager or LoginLogic, waiting on
 * the callback with TestApp.idleUntil. It then builds the screen, clicks its views, and checks
 * both what the screen shows and what the server's User record now holds. The server is fetched
 * once per class, and freshStart wipes the stored and in-memory user info before every test. Users
 * come from TestApp.newPhone, so tests never collide on the server, which keeps every user added.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garriza.health.activity.MainActivity;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.user.LoginLogic;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.HealthServer;
import stubs.server.User;

/** The older generation's account screens, each started as Android starts it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountScreensTest {
    /**
     * Shared by all tests of the class and never reset between them, so each test relies on its
     * own fresh phone number.
     */
    static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // TestApp.server also sets the base URL property and clears the habit DAO, receiver lists
        // and band manager singletons; here those resets run once for the class, not before each
        // test.
        server = TestApp.server();
    }

    @Before
    public void freshStart() {
        // Both the persisted prefs and the in-memory LoginManager user info are cleared, so a
        // screen built later cannot see the previous test's account.
        AppPrefs.getInstance().clearUserInfo();
        LoginManager.getInstance().getUserInfo().clear();
    }

    /**
     * Waits for any reply, success or failure, because only a non-null result is checked; the code
     * itself is not asserted.
     */
    static void thirdPartyLogin(String openId, String nickName) throws InterruptedException {
        AtomicReference<Integer> result = new AtomicReference<>();
        LoginManager.getInstance().thirdPartyLogin(openId, 3, nickName, 0, "", result::set);
        TestApp.idleUntil(() -> result.get() != null);
    }

    @Test
    public void fillUserInfoSendsGenderAndNicknameThenOpensTheMainScreen() throws Exception {
        String phone = TestApp.newPhone();
        User u = server.addUser(phone, TestApp.hash("secret1"));
        u.nickName = "Filler";
        AtomicReference<Integer> result = new AtomicReference<>();
        LoginManager.getInstance().login(phone, TestApp.hash("secret1"), result::set);
        TestApp.idleUntil(() -> result.get() != null);
        // setup() runs create, start and resume, so the screen already sees the user logged in
        // just above.
        NewFillUserinfoActivity fill = Robolectric.buildActivity(NewFillUserinfoActivity.class).setup().get();
        fill.findViewById(R.id.woman_iv).performClick();
        // With the woman icon chosen, right_tv moves on to the nickname step, which is prefilled
        // with the nickname the server returned at login.
        fill.findViewById(R.id.right_tv).performClick();
        EditText nickname = (EditText) fill.findViewById(R.id.edittext);
        assertEquals("Filler", nickname.getText().toString());

        // An empty nickname must raise the toast read on the next lines instead of leaving the
        // screen.
        nickname.setText("");
        fill.findViewById(R.id.right_tv).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("Walker Two");
        fill.findViewById(R.id.right_tv).performClick();
        // nextScreen waits until an activity is started, so this also waits for the server's reply
        // to the submit.
        assertTrue(TestApp.nextScreen() instanceof MainActivity);
        // The server record now holds what was sent: the typed name and sex 1, which this flow
        // sends for the woman icon.
        assertEquals("Walker Two", u.nickName);
        assertEquals(1, u.sex);
    }

    @Test
    public void bindAPhoneFromTheProfile() throws Exception {
        // A third-party account has no phone yet, which is what the bind form fills in.
        thirdPartyLogin("QQ-BIND-1", "Qq Binder");
        String phone = TestApp.newPhone();
        // Extra "pos" 7 opens the bind-phone form of ModifyPersonalInfoActivity; the profile test
        // below expects pos 1 for the nickname editor.
        ModifyPersonalInfoActivity bind = Robolectric.buildActivity(ModifyPersonalInfoActivity.class,
                new Intent().putExtra("pos", 7)).setup().get();
        ((EditText) bind.findViewById(R.id.telephone_sendCode_edt)).setText(phone);
        bind.findViewById(R.id.sendcode_txt).performClick();
        // The countdown dropping below 60 is taken as the sign that the code request went out, so
        // lastSmsCode can then be read from the server.
        TestApp.idleUntil(() -> bind.countdownSeconds < 60);
        ((EditText) bind.findViewById(R.id.telephone_code_edt)).setText(server.lastSmsCode(phone));
        ((EditText) bind.findViewById(R.id.bind_password)).setText("secret9");
        bind.findViewById(R.id.binding_txt).performClick();
        // Stops as soon as the screen finishes after a successful bind; if the ~10 s run out
        // first, the assert below fails.
        TestApp.idleUntil(bind::isFinishing);
        assertTrue(bind.isFinishing());
        // The server ties the phone to the third-party account id and stores the password as sent,
        // so the hash of the typed password is compared.
        assertEquals("QQ-BIND-1", server.userByPhone(phone).account);
        assertEquals(TestApp.hash("secret9"), server.userByPhone(phone).passWord);
    }

    @Test
    public void profileShowsTheOlderLoginsUserAndOpensTheNicknameEditor() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("secret1")).nickName = "Old Walker";
        AtomicReference<Integer> result = new AtomicReference<>();
        // Logs in by the older LoginLogic path instead of LoginManager, so the settings screen is
        // checked against that login's user.
        LoginLogic.getIns().doLogin(phone, TestApp.hash("secret1"), result::set);
        TestApp.idleUntil(() -> result.get() != null);

        UserSettingActiity settings = Robolectric.buildActivity(UserSettingActiity.class).setup().get();
        TextView nickname = (TextView) settings.findViewById(R.id.username_textview);
        // The nickname reaches the view after the screen is built, so the test waits for the text
        // instead of reading it at once.
        TestApp.idleUntil(() -> "Old Walker".equals(nickname.getText().toString()));
        assertEquals("Old Walker", nickname.getText().toString());
        assertEquals(phone, ((TextView) settings.findViewById(R.id.phonenumber_textview)).getText().toString());

        settings.findViewById(R.id.username_layout).performClick();
        ModifyPersonalInfoActivity edit = (ModifyPersonalInfoActivity) TestApp.nextScreen();
        // Default 0 would show if the extra were missing; 1 proves the nickname row set it.
        assertEquals(1, edit.getIntent().getIntExtra("pos", 0));
    }

    @Test
    public void myCollectionsListsTheServersFavourites() throws Exception {
        String phone = TestApp.newPhone();
        User u = server.addUser(phone, TestApp.hash("secret1"));
        // One favourite with the fields the collections screen reads; its logId 7 must end up in
        // the opened page's URL.
        java.util.Map<String, Object> item = new java.util.LinkedHashMap<>();
        item.put("logId", 7);
        item.put("favoriteTime", "2026-12-01");
        item.put("favoriteType", 1);
        item.put("logName", "Walking shoes");
        item.put("favoriteContent", "Light and soft");
        item.put("pictureUrl", "");
        u.collections.add(item);
        AtomicReference<Integer> result = new AtomicReference<>();
        LoginManager.getInstance().login(phone, TestApp.hash("secret1"), result::set);
        TestApp.idleUntil(() -> result.get() != null);

        MyCollectionsActivity screen = Robolectric.buildActivity(MyCollectionsActivity.class).setup().get();
        // The ListView holding the adapter sits inside PullToRefreshListView and is reached
        // through getRefreshableView.
        android.widget.ListView list = ((com.garriza.health.widget.PullToRefreshListView)
                screen.findViewById(R.id.pull_download_styles_list)).getRefreshableView();
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        // Builds row 0 directly from the adapter, so its title and click handling can be checked
        // without a layout pass.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Walking shoes", ((TextView) row.findViewById(R.id.item_title)).getText().toString());

        row.performClick();
        BrowserActivity page = (BrowserActivity) TestApp.nextScreen();
        // The expected URL is FORMAL_HOST_URL plus the shop path plus the item's logId, giving
        // id=7 for this item.
        assertEquals(com.garriza.healthSDK.common.Constants.FORMAL_HOST_URL() + "/test/shop.html?id=7", page.pageUrl);
    }
}
