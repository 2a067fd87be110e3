/*
 * Cancel-side counterpart of ConfirmClickListener: a click only dismisses the CommonDialog, so the
 * activity is never told to discard or exit.
 */
package com.garriza.health.moments;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class DismissClickListener implements View.OnClickListener {
    final MomentsBaseActivity activity;
    final CommonDialog dialog;

    DismissClickListener(MomentsBaseActivity momentsBaseActivity, CommonDialog commonDialog) {
        this.activity = momentsBaseActivity;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
