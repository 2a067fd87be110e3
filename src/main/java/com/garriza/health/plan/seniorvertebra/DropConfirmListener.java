/*
 * Click handler for the drop dialog's single button: it dismisses the dialog first, then calls
 * dropPlan, which shows progress and sends the quit request.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

class DropConfirmListener implements View.OnClickListener {
    final SeniorPlanFragment fragment;
    DropConfirmListener(SeniorPlanFragment a){
        this.fragment = a;
    }

    @Override
    public void onClick(View v) {
        fragment.dropDialog.dismiss();
        fragment.dropPlan();
    }
}
