/*
 * Watches SetPasswordActivity's password field. After each edit it enables or disables the next
 * button and, based on the start code, chooses which format hint view is shown.
 */
package com.garriza.health.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

class SetPasswordWatcher implements TextWatcher {

    final SetPasswordActivity activity;

    private String password;

    SetPasswordWatcher(SetPasswordActivity activity) {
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
        password = activity.etPassword.getEditableText().toString();
        // Empty text disables the next button and leaves both hint views as they were.
        if (StringUtils.isEmpty(password) || (password.length() < 1)) {
            activity.btnNext.setClickable(false);//下一步点击不可用
            activity.btnNext.setBackgroundResource(R.drawable.textview_button_rect_style_blue_disable);//下一步样式改变
        } else {
            // Outside start code 103, the format hint is shown and the format error is removed
            // from layout. With 103, the hint is removed and the error is only made INVISIBLE, so
            // it still takes up its space.
            if (activity.startFrom != 103) {
                activity.tvFormatHint.setVisibility(View.VISIBLE);
                activity.tvFormatWrong.setVisibility(View.GONE);
            } else {
                activity.tvFormatHint.setVisibility(View.GONE);
                activity.tvFormatWrong.setVisibility(View.INVISIBLE);
            }

            activity.btnNext.setClickable(true);//下一步点击可用
            activity.btnNext.setBackgroundResource(R.drawable.textview_button_rect_style_blue_selector);//下一步样式改变
        }
    }
}
