/*
 * Click handler for the drop dialog's right button that only dismisses the dialog and leaves the
 * plan as it is.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

class DropCancelListener implements View.OnClickListener {
    final SeniorPlanFragment fragment;
    DropCancelListener(SeniorPlanFragment a) {
        this.fragment = a;
    }

    @Override
    public void onClick(View v) {
        fragment.dropDialog.dismiss();
    }
}
