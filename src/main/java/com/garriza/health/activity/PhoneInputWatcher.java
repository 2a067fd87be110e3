/*
 * Re-evaluates the phone-number field after each edit. It hides the phone warning, enables the
 * next button whenever the field has text, and shows a format warning unless the text starts with
 * "1". When no countdown is running, it enables the verify-code button once the text reaches 11
 * characters.
 */
package com.garriza.health.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

class PhoneInputWatcher implements TextWatcher {
    PhoneInputWatcher(PhoneVerifyBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        phoneText = this.activity.etPhoneNumber.getEditableText().toString();
        // The warning is cleared first, so it stays visible only while the first-digit check below
        // fails; for example, "2345" shows phone_format_error and "13" does not.
        this.activity.tvWarningPhone.setVisibility(View.INVISIBLE);
        if (!StringUtils.isEmpty(phoneText)) {
            if (!StringUtils.isEmpty(this.activity.etPhoneNumber.getEditableText().toString())) {
                this.activity.btnNext.setClickable(true);
                this.activity.btnNext.setBackgroundResource(R.drawable.textview_button_rect_style_blue_selector);
            }
            // This is reached only with non-empty text, so substring(0, 1) stays in range.
            String firstDigit = phoneText.substring(0, 1);
            if (!"1".equals(firstDigit)) {
                this.activity.tvWarningPhone.setVisibility(View.VISIBLE);
                this.activity.tvWarningPhone.setText(R.string.phone_format_error);
            }
        } else {
            this.activity.btnNext.setClickable(false);
            this.activity.btnNext.setBackgroundResource(R.drawable.textview_button_rect_style_blue_disable);
        }
        // While isCounting is true the verify-code button is left untouched, so typing does not
        // change its state.
        if (!this.activity.isCounting) {
            // Only the length is checked: "1380013800" (10 characters) keeps the button disabled,
            // and one more digit enables it.
            if (!StringUtils.isEmpty(phoneText) && phoneText.length() >= 11) {
                this.activity.btnVerifyCode.setActivated(true);
                this.activity.btnVerifyCode.setClickable(true);
                this.activity.btnVerifyCode.setBackgroundResource(R.drawable.textview_button_rect_style_blue_selector);
            } else {
                this.activity.btnVerifyCode.setActivated(false);
                this.activity.btnVerifyCode.setClickable(false);
                this.activity.btnVerifyCode.setBackgroundResource(R.drawable.textview_button_rect_style_blue_disable);
            }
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
