/*
 * Drives the account screens under Robolectric against the stub HealthServer: phone login,
 * third-party sign-in with phone binding, registration, password reset, phone change and avatar
 * upload. Each test seeds the server with a user on a number from TestApp.newPhone, then opens or
 * follows screens by clicking their views. It waits with TestApp.idleUntil for answers that go
 * through the server before checking views, local login state and the server's stored user. One
 * server serves the whole class, while freshStart wipes the app's stored and in-memory user before
 * every test so no test begins logged in.
 */
package com.garriza.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.garriza.health.CropImageActivity;
import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.HealthServer;

/** The account jobs, from the login screen through the app's own screens to the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Set once per class in startServer and shared by every test; tests keep apart by using new
     * phone numbers.
     */
    static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /**
     * LoginManager and AppPrefs are singletons that outlive a test, so both the stored preferences
     * and the in-memory user info are cleared; clearing only one would let the other carry a login
     * into the next test.
     */
    @Before
    public void freshStart() {
        AppPrefs.getInstance().clearUserInfo();
        LoginManager.getInstance().getUserInfo().clear();
    }

    /** The next started activity's intent, without creating it. */
    static Intent nextIntent() throws InterruptedException {
        // Polls the shadow application's queue of started intents until one appears. While the
        // queue is empty, compareAndSet swaps null for null, so next stays null and the wait goes
        // on. The first non-null intent is kept, and later polls stop at the first clause without
        // taking another intent off the queue.
        AtomicReference<Intent> next = new AtomicReference<>();
        TestApp.idleUntil(() -> next.get() != null
                || next.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && next.get() != null);
        assertNotNull("no screen started", next.get());
        return next.get();
    }

    static void assertStarted(Class<?> screen) throws InterruptedException {
        // Compares only the component class name, so extras and flags on the intent are not
        // checked.
        assertEquals(screen.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void phoneLogin() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("secret1"));
        LoginFirstActivity first = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        first.findViewById(R.id.btn_login).performClick();
        LoginSecondActivity login = (LoginSecondActivity) TestApp.nextScreen();

        // An empty form is rejected before any server call, so the warning is checked at once
        // without idling.
        login.btnLogin.performClick();
        assertEquals(View.VISIBLE, login.tvPhoneWrong.getVisibility());

        login.etUsername.setText(phone);
        login.etPassword.setText("wrong1");
        login.btnLogin.performClick();
        // A wrong password goes to the server, so the check waits until the error view turns
        // visible.
        TestApp.idleUntil(() -> login.tvPhonePasswordWrong.getVisibility() == View.VISIBLE);
        assertEquals("wrong password", login.tvPhonePasswordWrong.getText().toString());

        login.etPassword.setText("secret1");
        login.btnLogin.performClick();
        assertStarted(MainActivity.class);
        assertTrue(AppPrefs.getInstance().isFullyLoggedIn());
        assertEquals(phone, AppPrefs.getInstance().getUserAccount());
    }

    static int login(String phone, String password) throws InterruptedException {
        AtomicReference<Integer> result = new AtomicReference<>();
        // Returns the code LoginManager hands its callback; forgottenPassword expects -1 for the
        // replaced password and 1 for the new one. The password is hashed with TestApp.hash, the
        // same way server.addUser stores it.
        LoginManager.getInstance().login(phone, TestApp.hash(password), result::set);
        TestApp.idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** Phone, "get code", the code the server sent, "next". */
    static void verifyPhone(PhoneVerifyBaseActivity screen, String phone) throws InterruptedException {
        screen.etPhoneNumber.setText(phone);
        screen.btnVerifyCode.performClick();
        // The code is read only after the countdown starts, which shows the request reached the
        // server and lastSmsCode has a code to return.
        TestApp.idleUntil(() -> screen.isCounting);
        screen.etVerifyCode.setText(server.lastSmsCode(phone));
        screen.btnNext.performClick();
    }

    static void setPassword(String password) throws InterruptedException {
        // Expects the screen opened by the previous step to be the password screen; the cast fails
        // otherwise.
        SetPasswordActivity screen = (SetPasswordActivity) TestApp.nextScreen();
        screen.etPassword.setText(password);
        screen.btnNext.performClick();
    }

    static void signIn(int buttonId) throws InterruptedException {
        // A fresh first screen is built each call, so the click's started intent is the next one
        // in the queue.
        LoginFirstActivity first = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        first.findViewById(buttonId).performClick();
    }

    @Test
    public void thirdPartySignInOfANewAccountAsksForAPhone() throws Exception {
        // These system properties set the identity the QQ sign-in returns, as the nickname checks
        // below show. They are JVM-wide and stay set after the test ends.
        System.setProperty("sharesdk.QQ.userId", "QQ-OPENID-1");
        System.setProperty("sharesdk.QQ.userName", "Qq Walker");
        System.setProperty("sharesdk.QQ.userIcon", server.getBaseUrl() + "/qq");
        signIn(R.id.iv_login_qq);
        BindPhoneActivity bind = (BindPhoneActivity) TestApp.nextScreen();
        // The page_type extra and the third-party type are checked against the values this flow
        // sets; bindPhoneToAThirdPartyAccount and the other flows open the same BindPhoneActivity
        // with other page_type values.
        assertEquals(101, bind.getIntent().getIntExtra("page_type", 0));
        assertEquals(3, AppPrefs.getInstance().getThirdPartyType());
        assertEquals("Qq Walker", LoginManager.getInstance().getUserInfo().getNickName());

        // Skips binding a phone, which leads straight to the profile screen with the third-party
        // nickname filled in.
        bind.findViewById(R.id.right_tv).performClick();
        SetUserInfoActivity info = (SetUserInfoActivity) TestApp.nextScreen();
        assertEquals("Qq Walker", info.etNickname.getText().toString());

        // Only the in-memory user is cleared here, so autoLogin has to rebuild the session from
        // what AppPrefs still holds; the test expects it to report 1.
        LoginManager.getInstance().getUserInfo().clear();
        AtomicReference<Integer> start = new AtomicReference<>();
        LoginManager.getInstance().autoLogin(start::set);
        TestApp.idleUntil(() -> start.get() != null);
        assertEquals(Integer.valueOf(1), start.get());
    }

    @Test
    public void bindPhoneToAThirdPartyAccount() throws Exception {
        String phone = TestApp.newPhone();
        System.setProperty("sharesdk.Wechat.userId", "WX-OPENID-5");
        System.setProperty("sharesdk.Wechat.userName", "Wx Walker");
        signIn(R.id.iv_login_weixin);
        verifyPhone((BindPhoneActivity) TestApp.nextScreen(), phone);
        setPassword("secret5");
        assertTrue(TestApp.nextScreen() instanceof SetUserInfoActivity);
        // The server record links the new phone to the WeChat open id, the hashed password and the
        // bind state 1 in the local user.
        assertEquals(1, LoginManager.getInstance().getUserInfo().getBindPhoneState());
        assertEquals(TestApp.hash("secret5"), server.userByPhone(phone).passWord);
        assertEquals("WX-OPENID-5", server.userByPhone(phone).account);
    }

    @Test
    public void register() throws Exception {
        String phone1 = TestApp.newPhone();
        String phone2 = TestApp.newPhone();
        // phone2 is registered in advance so the first code request is refused as already
        // registered.
        server.addUser(phone2, TestApp.hash("taken1"));
        signIn(R.id.btn_register);
        RegisterAccountActivity register = (RegisterAccountActivity) TestApp.nextScreen();
        register.etPhoneNumber.setText(phone2);
        register.btnVerifyCode.performClick();
        TestApp.idleUntil(() -> register.tvWarningPhone.getVisibility() == View.VISIBLE);
        assertEquals(register.getString(R.string.already_registered), register.tvWarningPhone.getText().toString());

        register.etPhoneNumber.setText(phone1);
        register.btnVerifyCode.performClick();
        TestApp.idleUntil(() -> register.isCounting);
        // A wrong code keeps the screen and shows the code warning; only the code the server sent
        // moves on to the password step.
        register.etVerifyCode.setText("bad");
        register.btnNext.performClick();
        TestApp.idleUntil(() -> register.tvWarningVericode.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, register.tvWarningVericode.getVisibility());
        register.etVerifyCode.setText(server.lastSmsCode(phone1));
        register.btnNext.performClick();
        setPassword("secret3");
        SetUserInfoActivity info = (SetUserInfoActivity) TestApp.nextScreen();
        info.etNickname.setText("Runner");
        info.btnNext.performClick();
        assertStarted(MainActivity.class);
        assertEquals("Runner", server.userByPhone(phone1).nickName);
        assertEquals(TestApp.hash("secret3"), server.userByPhone(phone1).passWord);
    }

    @Test
    public void forgottenPassword() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("old444"));
        LoginSecondActivity login = Robolectric.buildActivity(LoginSecondActivity.class).setup().get();
        login.tvForgetPassword.performClick();
        // The forgotten-password link opens the phone check with page_type 104, as asserted below.
        BindPhoneActivity check = (BindPhoneActivity) TestApp.nextScreen();
        assertEquals(104, check.getIntent().getIntExtra("page_type", 0));
        verifyPhone(check, phone);
        setPassword("new444");
        assertStarted(MainActivity.class);
        assertTrue(LoginManager.getInstance().getUserInfo().isLoggedIn());
        // Logging in again with both passwords shows the reset replaced the stored hash rather
        // than adding a second one.
        assertEquals(-1, login(phone, "old444"));
        assertEquals(1, login(phone, "new444"));
    }

    @Test
    public void changeThePhone() throws Exception {
        String phone1 = TestApp.newPhone();
        String phone2 = TestApp.newPhone();
        server.addUser(phone1, TestApp.hash("secret6"));
        // Logs in without screens, so CurrentPhoneActivity finds a logged-in user.
        assertEquals(1, login(phone1, "secret6"));
        CurrentPhoneActivity current = Robolectric.buildActivity(CurrentPhoneActivity.class).setup().get();
        current.btnNext.performClick();
        // Changing the phone first asks again for the current password, then opens the rebind
        // screen with page_type 103.
        setPassword("secret6");
        BindPhoneActivity rebind = (BindPhoneActivity) TestApp.nextScreen();
        assertEquals(103, rebind.getIntent().getIntExtra("page_type", 0));
        verifyPhone(rebind, phone2);
        // The new number reaches the local user only after the server answers, hence the wait
        // before the assertion.
        TestApp.idleUntil(() -> phone2.equals(LoginManager.getInstance().getUserInfo().getMobile()));
        assertEquals(phone2, LoginManager.getInstance().getUserInfo().getMobile());
        assertFalse(server.userByPhone(phone2) == null);
    }

    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("secret23"));
        assertEquals(1, login(phone, "secret23"));
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 64 by 48 PNG so the crop screen has a decodable image at the path
            // passed in the "filepath" extra.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent crop = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("filepath", picture.getPath());
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        screen.findViewById(R.id.right_tv).performClick();
        // The crop screen finishes once the upload is answered; the server's stored avatar URL
        // must then match the one kept locally.
        TestApp.idleUntil(screen::isFinishing);
        String avatar = server.userByPhone(phone).headPortraitUrl;
        assertNotNull(avatar);
        assertEquals(avatar, LoginManager.getInstance().getUserInfo().getAvatar());
    }
}
