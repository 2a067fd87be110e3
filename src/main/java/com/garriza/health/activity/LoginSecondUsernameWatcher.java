/*
 * Watches the username field of LoginSecondActivity. Each edit hides the phone error text, then
 * sets the login button's clickability and background from whether both username and password are
 * non-empty.
 */
package com.garriza.health.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

class LoginSecondUsernameWatcher implements TextWatcher {

    final LoginSecondActivity activity;

    private String username;

    LoginSecondUsernameWatcher(LoginSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        username = activity.etUsername.getEditableText().toString();
        // The error view is hidden on every edit, so an error from the previous login attempt
        // clears as soon as the number changes.
        activity.tvPhoneWrong.setVisibility(View.INVISIBLE);
        if (StringUtils.isEmpty(username)) {
            activity.btnLogin.setClickable(false);//登录点击不可用
            activity.btnLogin.setBackgroundResource(R.drawable.textview_button_rect_style_blue_disable);//登录样式改变
        } else {
            String password = activity.etPassword.getEditableText().toString();
            if (!StringUtils.isEmpty(password)) {
                activity.btnLogin.setClickable(true);//登录点击可用
                activity.btnLogin.setBackgroundResource(R.drawable.textview_button_rect_style_blue_selector);//登录样式改变
            }
        }
    }
}
