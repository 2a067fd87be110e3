/*
 * Cancel-button handler for the plan menu's quit confirmation; it only dismisses the dialog and
 * never calls quitPlan.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class MenuDismissClickListener implements View.OnClickListener{

    final PlanMenuActivity activity;
    final CommonDialog dialog;

    MenuDismissClickListener(PlanMenuActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
