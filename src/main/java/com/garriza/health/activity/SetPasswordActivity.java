/*
 * Collects a password for one of several account flows chosen by the start_from extra, then sends
 * it, encoded with MD5Util.encodePassword, to the matching server or login call. onCreate reads
 * the phone number and flow code, binds views with ButterKnife and adapts titles and hints for
 * each flow. The Next button copies the typed text into password, and submitByStartFrom dispatches
 * on the flow code. Server replies go to callback classes that receive this activity; the login
 * result arrives in onResult, which posts the result code to the main handler. handleVerifyResult
 * and goToSetUserInfo lead on to SetUserInfoActivity.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.widget.NoMenuEditText;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.login.LoginResultCallback;
import com.garriza.healthSDK.network.model.BindArg;
import com.garriza.healthSDK.network.model.ResetPasswordArg;
import com.garriza.healthSDK.network.model.VerifyAck;
import com.garriza.healthSDK.network.model.VerifyArg;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 输入密码
 *
 */
public class SetPasswordActivity extends BaseToolBarActivity implements View.OnClickListener,
        LoginResultCallback {

    /**
     * Obtained in onCreate and used by onTouchEvent to hide the soft keyboard.
     */
    InputMethodManager inputMethodManager;

    /**
     * Bound fields are null until ButterKnife.bind runs in onCreate, and they must stay
     * non-private so the generated binder can assign them.
     */
    @Bind(R.id.et_password)
    NoMenuEditText etPassword;
    @Bind(R.id.iv_show_hide)
    ImageView ivShowHide;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_format_hint)
    TextView tvFormatHint;
    @Bind(R.id.tv_next_format_wrong)
    LinearLayout tvFormatWrong;
    @Bind(R.id.tv_check_hint)
    TextView tvCheckHint;
    @Bind(R.id.tv_wrong)
    TextView tvWrong;

    /**
     * phone comes from the phone_receiver extra; password is set only when Next is tapped, so
     * validation and submission see the text as it was at that tap.
     */
    String phone, password;
    /**
     * Flow code from start_from, 0 when absent: 101 adds a skip item and binds, 102 binds, 103
     * checks an existing password, 104 resets, 105 verifies. Any other value makes Next do
     * nothing.
     */
    int startFrom;
    /**
     * Starts false, matching a masked field; togglePasswordVisibility flips it after each switch.
     */
    private boolean passwordVisible = false;

    /**
     * Checks only that the password is not empty, not its format; the login result comes back
     * through onResult because this class is the LoginResultCallback.
     */
    private void submitCheckPassword() {
        if (StringUtils.isEmpty(password)) {
            AppContext.getInstance().showToast("密码不能为空");
            return;
        }
        showProgress();
        LoginManager.getInstance().login(phone, MD5Util.encodePassword(password), this);
    }

    /**
     * Sends nothing when validatePassword fails; that call has already shown the format error.
     */
    private void resetPassword() {
        if (validatePassword()) {
            ResetPasswordArg resetPasswordArg = new ResetPasswordArg();
            resetPasswordArg.setPhoneNumber(phone);
            resetPasswordArg.setPassWord(MD5Util.encodePassword(password));
            resetPasswordArg.setType("1");
            BaseApp.getService().getApi().resetPassword(resetPasswordArg, new SetPasswordResetCallback(this));
        }
    }

    /**
     * Shows either the format hint or the format error, never both: an invalid password hides the
     * hint, shows the error and returns false.
     */
    private boolean validatePassword() {
        boolean passwordOk = false;
        if (!StringUtils.isValidPassword(password)) {
            tvFormatHint.setVisibility(View.GONE);
            tvFormatWrong.setVisibility(View.VISIBLE);
        } else {
            tvFormatHint.setVisibility(View.VISIBLE);
            tvFormatWrong.setVisibility(View.GONE);
            passwordOk = true;
        }
        return passwordOk;
    }

    /**
     * When the password is visible it switches to masked text with the hide icon, otherwise to
     * plain text with the show icon. Resetting the selection puts the cursor back at the end of
     * the text after the transformation changes.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            ivShowHide.setImageResource(R.drawable.hide_password);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ivShowHide.setImageResource(R.drawable.show_password);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        etPassword.setSelection(etPassword.length());
        passwordVisible = !passwordVisible;
    }


    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static void start(Context context, String phoneNumber, int startFrom) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("phone_receiver", phoneNumber);
        intent.putExtra("start_from", startFrom);
        context.startActivity(intent);
    }


    /**
     * A result code of 1 counts as success: the user info gets the code, phone and encoded
     * password, login success is signalled, and base info is queried. The next screen then opens
     * with the returned nickname, or with an empty string when the reply has no user. Any other
     * code shows the server's message and stays on this screen.
     */
    void handleVerifyResult(VerifyAck verifyAck) {
        int resultCode = verifyAck.getRecode();
        if (1 == resultCode) {
            LoginManager.getInstance().getUserInfo().setRecode(verifyAck.getRecode());
            LoginManager.getInstance().getUserInfo().setPhoneNumber(phone);
            LoginManager.getInstance().getUserInfo().setPassword(MD5Util.encodePassword(password));
            LoginManager.getInstance().onLoginSuccess();
            LoginManager.getInstance().queryUserBaseInfo();
            if (verifyAck.user != null) {
                goToSetUserInfo(verifyAck.user.nickName);
            } else {
                goToSetUserInfo("");
            }
        } else {
            AppContext.getAppContext().showToast(verifyAck.getMsg());
        }
    }

    /**
     * Finishing here keeps Back from returning to the password screen.
     */
    void goToSetUserInfo(String name) {
        SetUserInfoActivity.start(this, name);
        this.finish();
    }

    private void initToolBar() {
        setCustomToolbarLayout(R.layout.layout_acct_tool_bar);
    }

    /**
     * Runs after ButterKnife.bind because the 103 branch edits bound views. Flow 101 shows a skip
     * item, 103 turns the screen into a password check with its own hint and error text, and 104
     * retitles the screen and labels Next as finished.
     */
    private void initViews() {
        initToolBar();
        TextView titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(R.string.set_password);
        findViewById(R.id.left_iv).setOnClickListener(this);
        if (startFrom == 101) {
            TextView itemTv = (TextView) findViewById(R.id.right_tv);
            itemTv.setText(R.string.skip);
            itemTv.setOnClickListener(this);
            itemTv.setVisibility(View.VISIBLE);
        }
        if (startFrom == 103) {
            titleView.setText(R.string.check_account);
            tvCheckHint.setVisibility(View.VISIBLE);
            etPassword.setHint(R.string.check_password_hint);
            tvFormatHint.setVisibility(View.GONE);
            tvFormatWrong.setVisibility(View.INVISIBLE);
            tvWrong.setText(R.string.check_password_wrong);
        }
        if (startFrom == 104) {
            titleView.setText(R.string.set_new_password);
            btnNext.setText(R.string.finished);
        }
    }

    /**
     * setOnClickListener makes a view clickable, so setClickable(false) must come after it to
     * leave Next disabled at first; the text watcher receives this activity.
     */
    private void bindListeners() {
        ivShowHide.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnNext.setClickable(false);
        showKeyboardDelayed();
        etPassword.addTextChangedListener(new SetPasswordWatcher(this));
    }

    /**
     * Posts the keyboard runnable 300 ms later on a Handler tied to the current thread's looper.
     */
    private void showKeyboardDelayed() {
        new Handler().postDelayed(new SetPasswordShowKeyboardRunnable(this), 300L);
    }

    /**
     * Codes 101 and 102 send the same bind request with different callbacks, and 105 is the only
     * branch that logs no analytics event.
     */
    private void submitByStartFrom() {
        switch (startFrom) {
            case 101:
                MobclickAgent.onEvent(this, "event_182");
                bindAccountAndCheck();
                break;
            case 102:
                MobclickAgent.onEvent(this, "event_182");
                bindAccount();
                break;
            case 103:
                MobclickAgent.onEvent(this, "event_195");
                submitCheckPassword();
                break;
            case 104:
                MobclickAgent.onEvent(this, "event_191");
                resetPassword();
                break;
            case 105:
                verifyAccount();
                break;
        }
    }

    private void bindAccount() {
        if (validatePassword()) {
            BindArg bindArg = new BindArg();
            bindArg.setPhoneNumber(phone);
            bindArg.setPassWord(MD5Util.encodePassword(password));
            bindArg.setSourceAccountType(AppPrefs.getInstance().getThirdPartyType());
            BaseApp.getService().getApi().bind(bindArg, new BindAccountCallback(this));
        }
    }

    /**
     * Same request as bindAccount; only the callback class differs.
     */
    private void bindAccountAndCheck() {
        if (validatePassword()) {
            BindArg bindArg = new BindArg();
            bindArg.setPhoneNumber(phone);
            bindArg.setPassWord(MD5Util.encodePassword(password));
            bindArg.setSourceAccountType(AppPrefs.getInstance().getThirdPartyType());
            BaseApp.getService().getApi().bind(bindArg, new SetPasswordBindCallback(this));
        }
    }

    /**
     * Shows progress only after validation passes. The source account type is fixed at 0 here,
     * while the bind calls take it from AppPrefs.
     */
    private void verifyAccount() {
        if (validatePassword()) {
            showProgress();
            VerifyArg arg = new VerifyArg();
            arg.setPhoneNumber(phone);
            arg.setPassWord(MD5Util.encodePassword(password));
            arg.setSourceAccountType(0);
            BaseApp.getService().getApi().verify(arg, new SetPasswordVerifyCallback(this));
        }
    }

    /**
     * Progress is dismissed on the calling thread, then a runnable carrying the result code is
     * posted to the main handler.
     */
    @Override
    public void onResult(int resultCode) {
        dismissProgress();
        BaseApp.getInstance().getMainHandler().post(new SetPasswordResultRunnable(this, resultCode));
    }

    /**
     * Skip shows a network warning when offline but still opens SetUserInfoActivity with the
     * stored nickname. Next copies the field text into password before dispatching by flow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                if (!StringUtils.isNetworkAvailable(this)) {
                    BaseApp.getInstance().showToastRes(R.string.network_not_available);
                }
                SetUserInfoActivity.start(this, LoginManager.getInstance().getUserInfo().getNickName());
                this.finish();
                break;
            case R.id.left_iv:
                EmoticonHelper.hideKeyboard(this);
                this.finish();
                break;
            case R.id.iv_show_hide:
                togglePasswordVisibility();
                break;
            case R.id.btn_next:
                password = etPassword.getEditableText().toString();
                submitByStartFrom();
                break;
        }
    }

    /**
     * Extras are read before initViews, which branches on startFrom, and ButterKnife.bind must
     * come before initViews and bindListeners, which touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        phone = getIntent().getStringExtra("phone_receiver");
        startFrom = getIntent().getIntExtra("start_from", 0);

        ButterKnife.bind(this);

        initViews();
        bindListeners();
    }

    /**
     * onPageEnd pairs with onPageStart in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SetPasswordActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SetPasswordActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * On a touch-down that no view consumed, hides the keyboard if a focused view with a window
     * token exists; the event then goes to the base class as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
