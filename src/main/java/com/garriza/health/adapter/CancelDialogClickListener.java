/*
 * Click handler for a dialog's cancel button: it only dismisses the CommonDialog it was built with
 * and leaves the MomentAdapter untouched.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class CancelDialogClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final CommonDialog dialog;
    CancelDialogClickListener(MomentAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
