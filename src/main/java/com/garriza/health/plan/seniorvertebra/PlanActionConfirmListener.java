/*
 * Confirm-button handler for a CommonDialog on SeniorPlanDetailActivity; it closes the dialog
 * first, then asks the activity to quit the plan.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class PlanActionConfirmListener implements View.OnClickListener
{
    final CommonDialog dialog;
    final SeniorPlanDetailActivity activity;
    PlanActionConfirmListener(SeniorPlanDetailActivity activity, CommonDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        activity.quitPlan();
    }
}
