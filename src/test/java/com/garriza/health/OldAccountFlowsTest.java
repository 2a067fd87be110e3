/*
 * Drives the older login, registration, password-reset, fill-info and personal-center screens by
 * clicking their views, following each started screen with TestApp.nextScreen. Results are checked
 * on the server's User records and in LoginLogic. Before each test, the server is fetched anew and
 * the three stores of login state are cleared, so no login carries over; after each test,
 * TestApp.settle lets started work finish. SMS codes are read back from the server by phone
 * number.
 */
package com.garriza.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.user.LoginLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.HealthServer;

/**
 * The older generation's login, register and forgotten-password flows, from LoginActivity as
 * Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAccountFlowsTest {
    static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Shared by all tests and set once before the first one.
        server = TestApp.server();
    }

    @Before
    public void freshStart() throws Exception {
        TestApp.server(); // drops the screens an earlier test left listening
        // Saved prefs, LoginManager's user info and LoginLogic's user all hold login state, so
        // each is cleared.
        AppPrefs.getInstance().clearUserInfo();
        LoginManager.getInstance().getUserInfo().clear();
        LoginLogic.getIns().getUser().clear();
    }

    /** These screens leave logins and loads running; they finish in this test, not the next. */
    @After
    public void settle() throws Exception {
        TestApp.settle();
    }

    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The SMS code screen: the code the server sent, then "next". */
    static void enterCode(String phone) throws InterruptedException {
        // Expects the screen started last to be VerifyActivity; otherwise the cast throws a
        // ClassCastException. It types the code the server last sent to this phone.
        VerifyActivity verify = (VerifyActivity) TestApp.nextScreen();
        type(verify, R.id.message_code, server.lastSmsCode(phone));
        verify.findViewById(R.id.next).performClick();
    }

    @Test
    public void loginOpensTheHomePage() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("secret1"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty-field toast is checked without idling, so it is shown synchronously, before
        // any request.
        login.findViewById(R.id.login).performClick();
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.username, phone);
        type(login, R.id.password, "wrong1");
        login.findViewById(R.id.login).performClick();
        // The server's error text is shown as the toast.
        TestApp.idleUntil(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        // The login opens HomePageActivity and leaves LoginLogic's user logged in.
        assertTrue(TestApp.nextScreen() instanceof HomePageActivity);
        assertTrue(LoginLogic.getIns().getUser().isLogined());
    }

    @Test
    public void registerThenFillTheUserInfo() throws Exception {
        String phone = TestApp.newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        RegisterActivity register = (RegisterActivity) TestApp.nextScreen();
        type(register, R.id.username, phone);
        type(register, R.id.password, "secret2");
        register.findViewById(R.id.getVerificationCode).performClick();
        // The code request is sent only after the confirmation dialog's positive button is
        // pressed.
        register.confirmDlg.findViewById(R.id.positiveButton).performClick();

        enterCode(phone);
        assertTrue(TestApp.nextScreen() instanceof NewFillUserinfoActivity);
        // The server stores the same TestApp.hash of the typed password.
        assertEquals(TestApp.hash("secret2"), server.userByPhone(phone).passWord);
        assertTrue(LoginLogic.getIns().getUser().isLogined());
    }

    @Test
    public void aRegisteredPhoneIsRefused() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("taken1"));
        // Opens the register screen directly, with no login screen in front of it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.username, phone);
        type(register, R.id.password, "secret3");
        register.findViewById(R.id.getVerificationCode).performClick();
        register.confirmDlg.findViewById(R.id.positiveButton).performClick();
        TestApp.idleUntil(() -> "phone number already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("phone number already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("old123"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_password).performClick();
        ForgetPasswordActivity forget = (ForgetPasswordActivity) TestApp.nextScreen();
        type(forget, R.id.username, phone);
        // Pressing next with the phone sends a code and leads to the verify screen.
        forget.findViewById(R.id.next).performClick();

        enterCode(phone);
        ResetPasswordActivity reset = (ResetPasswordActivity) TestApp.nextScreen();
        assertNotNull(reset);
        type(reset, R.id.password, "new456");
        reset.findViewById(R.id.finish).performClick();
        // After the reset, the flow lands on the home page and the server holds the new hash.
        assertTrue(TestApp.nextScreen() instanceof HomePageActivity);
        assertEquals(TestApp.hash("new456"), server.userByPhone(phone).passWord);
    }

    /**
     * Logs in through LoginLogic directly. The reference stays null until the callback, so any
     * reply, even a failure, ends the wait.
     */
    static void oldLogin(String phone, String password) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Integer> result = new java.util.concurrent.atomic.AtomicReference<>();
        LoginLogic.getIns().doLogin(phone, TestApp.hash(password), result::set);
        TestApp.idleUntil(() -> result.get() != null);
    }

    @Test
    public void fillUserInfoSendsSexHeightAndWeight() throws Exception {
        String phone = TestApp.newPhone();
        stubs.server.User u = server.addUser(phone, TestApp.hash("secret4"));
        oldLogin(phone, "secret4");
        FillUserInfoActivity fill = Robolectric.buildActivity(FillUserInfoActivity.class).setup().get();
        fill.findViewById(R.id.filluserinfo_girl_linear).performClick();
        // A sex choice alone, with height and weight empty, is refused with info_not_complete.
        fill.findViewById(R.id.filluserinfo_login_txt).performClick();
        assertEquals(fill.getString(R.string.info_not_complete), ShadowToast.getTextOfLatestToast());
        // "." passes the empty check but is not a number. The test asserts only that one more
        // toast appears, not its text.
        type(fill, R.id.filluserinfo_hight_edt, ".");
        type(fill, R.id.filluserinfo_weight_edt, "55");
        int toasts = ShadowToast.shownToastCount();
        fill.findViewById(R.id.filluserinfo_login_txt).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        type(fill, R.id.filluserinfo_hight_edt, "165");
        type(fill, R.id.filluserinfo_weight_edt, "55");
        fill.findViewById(R.id.filluserinfo_login_txt).performClick();
        assertTrue(TestApp.nextScreen() instanceof HomePageActivity);
        // Choosing girl sends sex 1, the same value the woman choice sends in MineScreensTest.
        assertEquals(1, u.sex);
        assertEquals(165, u.height);
        assertEquals(55, u.weight);
    }

    @Test
    public void personalCenterShowsTheUserAndOpensTheAccountSettings() throws Exception {
        String phone = TestApp.newPhone();
        stubs.server.User u = server.addUser(phone, TestApp.hash("secret5"));
        u.nickName = "Center Walker";
        u.score = 42;
        oldLogin(phone, "secret5");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        android.widget.TextView beans = (android.widget.TextView) center.findViewById(R.id.hai_bean_count);
        // The bean count shows the server's score once user data loads.
        TestApp.idleUntil(() -> "42".equals(beans.getText().toString()));
        assertEquals("42", beans.getText().toString());
        assertEquals("Center Walker", ((android.widget.TextView) center.findViewById(R.id.nickName_tv)).getText().toString());

        center.findViewById(R.id.user_layout).performClick();
        // Tapping user_layout opens UserSettingActiity.
        assertTrue(TestApp.nextScreen() instanceof UserSettingActiity);
    }
}
