/*
 * Drives the phone-and-password sign-in screen: it checks the number's length, sends the
 * credentials to LoginManager and reacts to the answer through the LoginResultCallback it
 * implements. onCreate binds the views, builds the toolbar, then wires listeners, text watchers
 * and a delayed task in initViews. A login tap hides old errors, checks the network and the
 * number, clears stored user info and starts the request with this activity as callback. onResult
 * later hides the loading indicator and then opens MainActivity, shows an error or toasts.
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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class LoginSecondActivity extends BaseToolBarActivity implements
        View.OnClickListener, LoginResultCallback {
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    NoMenuEditText etPassword;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.tv_phone_wrong)
    TextView tvPhoneWrong;
    @Bind(R.id.tv_phone_password_wrong)
    TextView tvPhonePasswordWrong;
    @Bind(R.id.iv_show_hide)
    ImageView ivShowHide;
    InputMethodManager inputMethodManager;
    public String phone;
    public String password;
    /**
     * Starts false to match the masked input; togglePasswordVisibility flips it after each change.
     */
    private boolean passwordVisible = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginSecondActivity.class);
        context.startActivity(starter);
    }

    private void initTitleBar() {
        initCustomToolbar();
    }

    private void initToolBar() {
        initTitleBar();
        // 设置标题
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.login);
        // 添加左侧图标点击事件
        findViewById(R.id.left_iv).setOnClickListener(this);
    }

    private void initViews() {
        btnLogin.setOnClickListener(this);
        ivShowHide.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        delayedInit();

        // Must come after setOnClickListener, which marks the view clickable again, so the button
        // starts out not clickable.
        btnLogin.setClickable(false);

        addTextWatchers();
    }

    private void addTextWatchers() {
        etUsername.addTextChangedListener(new LoginSecondUsernameWatcher(this));
        etPassword.addTextChangedListener(new LoginSecondPasswordWatcher(this));
    }

    private void delayedInit() {
        // The Handler is tied to the calling thread's Looper, which is the main thread during
        // onCreate, so the runnable runs there about 300 ms after the views are set up.
        new Handler().postDelayed(new LoginSecondShowKeyboardRunnable(this), 300L);
    }

    /**
     * Example: the first call, with passwordVisible false, shows the plain text and the
     * show_password icon, then sets the flag to true; the next call masks the text again.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            ivShowHide.setImageResource(R.drawable.hide_password);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ivShowHide.setImageResource(R.drawable.show_password);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation change.
        etPassword.setSelection(etPassword.length());
        passwordVisible = !passwordVisible;
    }

    private void goToForgetPassword() {
        // Stored user info is cleared before moving on to BindPhoneActivity.
        AppPrefs.getInstance().clearUserInfo();
        BindPhoneActivity.start2(this, 104);
    }

    /**
     * Decides success from LoginManager's stored user info, not from resultCode. resultCode only
     * matters once that info reports success: 1 leads to MainActivity, and any other value gives a
     * failure toast.
     */
    @Override
    public void onResult(int resultCode) {
        hideLoading();

        if (!LoginManager.getInstance().getUserInfo().isSuccess()) {
            int errorCode = LoginManager.getInstance().getUserInfo().getErrorCode();
            String errorMessage = LoginManager.getInstance().getUserInfo().getErrorMessage();
            if (StringUtils.isEmpty(errorMessage)) {
                // Fallback text when no error message came back.
                errorMessage = "登录失败";
            }
            // The error code and message are handed to LoginSecondErrorRunnable and run through
            // BaseApp's main handler instead of inline.
            BaseApp.getInstance().getMainHandler().post(new LoginSecondErrorRunnable(this, errorCode, errorMessage));
        } else if (resultCode == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the
            // task. finish closes this screen so back does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            AppContext.getInstance().showToast("登录失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                MobclickAgent.onEvent(this, "event_187");

                // Earlier error labels are hidden first so only the outcome of this tap shows.
                tvPhoneWrong.setVisibility(View.INVISIBLE);
                tvPhonePasswordWrong.setVisibility(View.INVISIBLE);

                // With no network the tap stops here, before the fields are read.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast(getString(R.string.network_not_available));
                    return;
                }

                phone = etUsername.getEditableText().toString();
                password = etPassword.getEditableText().toString();

                // Only the length is checked. A 10-character entry shows the short-number error,
                // while 11 or more characters proceed, digits or not.
                if (phone.length() < 11) {
                    tvPhoneWrong.setText(R.string.phone_number_short);
                    tvPhoneWrong.setVisibility(View.VISIBLE);
                    tvPhonePasswordWrong.setVisibility(View.INVISIBLE);
                } else {
                    // Stored user info is cleared and a loading indicator is shown, which onResult
                    // hides. The password goes through MD5Util.encodePassword before it reaches
                    // LoginManager.
                    AppPrefs.getInstance().clearUserInfo();
                    showLoading("");
                    LoginManager.getInstance().login(phone, MD5Util.encodePassword(password), this);
                }
                break;
            case R.id.iv_show_hide:
                togglePasswordVisibility();
                break;
            case R.id.tv_forget_password:
                MobclickAgent.onEvent(this, "event_188");
                goToForgetPassword();
                break;
            case R.id.left_iv:
                // The back icon hides the keyboard before closing the screen.
                EmoticonHelper.hideKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_second);

        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);

        initToolBar();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics page and session tracking that onResume opened.
        MobclickAgent.onPageEnd("LoginSecondActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginSecondActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach here. On a down event the keyboard is
        // hidden from whichever view holds focus, provided that view is attached to a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus()
                    .getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
