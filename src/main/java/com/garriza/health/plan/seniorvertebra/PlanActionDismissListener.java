/*
 * Cancel-button handler for a CommonDialog on SeniorPlanDetailActivity; it dismisses the dialog
 * and makes no call on the activity.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class PlanActionDismissListener implements View.OnClickListener
{
    final CommonDialog dialog;
    final SeniorPlanDetailActivity activity;
    PlanActionDismissListener(SeniorPlanDetailActivity activity, CommonDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
