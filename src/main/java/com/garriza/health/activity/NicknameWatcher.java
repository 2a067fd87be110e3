/*
 * Keeps SetUserInfoActivity's next button usable only while the nickname field holds text, and
 * hides the format-error text on every edit.
 */
package com.garriza.health.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

class NicknameWatcher implements TextWatcher {

    final SetUserInfoActivity activity;

    NicknameWatcher(SetUserInfoActivity activity) {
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
        // Any edit hides the earlier format error, so it shows again only after the next check.
        activity.tvFormatWrong.setVisibility(View.INVISIBLE);
        boolean filled = !StringUtils.isEmpty(s.toString());
        // Clickability and background change together, so the button looks disabled exactly when
        // taps do nothing.
        activity.btnNext.setClickable(filled);
        activity.btnNext.setBackgroundResource(filled ? R.drawable.textview_button_rect_style_blue_selector
                : R.drawable.textview_button_rect_style_blue_disable);
    }
}
