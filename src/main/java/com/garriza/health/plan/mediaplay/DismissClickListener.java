/*
 * Click handler whose only effect is to close the CommonDialog it was built with.
 */
package com.garriza.health.plan.mediaplay;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class DismissClickListener implements View.OnClickListener {
    final MediaplayerMainActivity activity;
    final CommonDialog dialog;

    DismissClickListener(MediaplayerMainActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
