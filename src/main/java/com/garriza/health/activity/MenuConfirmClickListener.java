/*
 * Confirm-button handler on the plan menu: it asks the activity to quit the current plan, then
 * closes the confirmation dialog.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class MenuConfirmClickListener implements View.OnClickListener{

    final PlanMenuActivity activity;
    final CommonDialog dialog;

    MenuConfirmClickListener(PlanMenuActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.quitPlan();
        dialog.dismiss();
    }
}
