/*
 * Dismisses PhoneVerifyBaseActivity's agreementDialog when clicked; the field is read at click
 * time, so the dialog must already exist.
 */
package com.garriza.health.activity;

import android.view.View;

class DismissPhoneClickListener implements View.OnClickListener {
    DismissPhoneClickListener(PhoneVerifyBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.agreementDialog.dismiss();
    }

    final PhoneVerifyBaseActivity activity;
}
