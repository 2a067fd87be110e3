/*
 * After each edit, checks etPhoneNumber's text. When it is non-empty, it hides the
 * verification-code warning and enables the next button with the active background; when it is
 * empty, it disables the button with the disabled background.
 */
package com.garriza.health.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

class VerifyCodeInputWatcher implements TextWatcher {
    VerifyCodeInputWatcher(PhoneVerifyBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        phoneText = this.activity.etPhoneNumber.getEditableText().toString();
        // There is no first-digit or length check and isCounting is not consulted, so the
        // verify-code button is never changed here.
        if (!StringUtils.isEmpty(phoneText)) {
            this.activity.tvWarningVericode.setVisibility(View.INVISIBLE);
            if (!StringUtils.isEmpty(this.activity.etPhoneNumber.getEditableText().toString())) {
                this.activity.btnNext.setClickable(true);
                this.activity.btnNext.setBackgroundResource(R.drawable.textview_button_rect_style_blue_selector);
            }
        } else {
            this.activity.btnNext.setClickable(false);
            this.activity.btnNext.setBackgroundResource(R.drawable.textview_button_rect_style_blue_disable);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    private String phoneText;
    final PhoneVerifyBaseActivity activity;
}
