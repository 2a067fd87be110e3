/*
 * When a ripple animation completes, reports the detail adapter's leftMargin value to its
 * OnPositionChosenListener as the chosen position.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import com.andexert.library.RippleView;

class RippleClickListener implements RippleView.OnRippleCompleteListener {
    final SeniorPlanDetailAdapter adapter;

    RippleClickListener(SeniorPlanDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        adapter.listener.onPositionChosen(adapter.leftMargin);
    }
}
