/*
 * Watches the password field of LoginSecondActivity. After each edit it sets the show/hide icon
 * and the login button from the current contents of both the password and username fields.
 */
package com.garriza.health.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

class LoginSecondPasswordWatcher implements TextWatcher {

    final LoginSecondActivity activity;

    /**
     * Holds the last password text read; it is overwritten on every edit.
     */
    private String password;

    LoginSecondPasswordWatcher(LoginSecondActivity activity) {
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
        // Reads etPassword directly rather than the passed Editable s.
        password = activity.etPassword.getEditableText().toString();
        if (StringUtils.isEmpty(password)) {
            activity.ivShowHide.setClickable(false);
            activity.btnLogin.setClickable(false);//登录点击不可用
            activity.btnLogin.setBackgroundResource(R.drawable.textview_button_rect_style_blue_disable);//登录样式改变
        } else {
            activity.ivShowHide.setClickable(true);
            String username = activity.etUsername.getEditableText().toString();
            if (!StringUtils.isEmpty(username)) {
                activity.btnLogin.setClickable(true);//登录点击可用
                activity.btnLogin.setBackgroundResource(R.drawable.textview_button_rect_style_blue_selector);//登录样式改变
            }
        }
    }
}
