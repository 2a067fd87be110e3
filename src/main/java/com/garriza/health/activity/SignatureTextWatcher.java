/*
 * Writes the signature's remaining character count, out of a fixed 20, into
 * ModifySignatureActivity's label after every edit.
 */
package com.garriza.health.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.garriza.health.R;

/**
 * Shows how many of the signature's 20 characters are left while it is typed.
 */
class SignatureTextWatcher implements TextWatcher {
    final ModifySignatureActivity activity;

    SignatureTextWatcher(ModifySignatureActivity activity) {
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
        // Remaining is 20 minus the length, e.g. 5 typed gives 15, formatted into the
        // signature_input string; a longer text would show a negative number.
        activity.signatureResidueTxt.setText(activity.getString(R.string.signature_input, Integer.valueOf(20 - s.length())));
    }
}
