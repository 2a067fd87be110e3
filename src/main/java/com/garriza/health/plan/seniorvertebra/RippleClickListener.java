/*
 * Calls SeniorPlanDetailActivity.submitCompletion once a RippleView finishes its ripple, so the
 * action follows the touch effect.
 */
package com.garriza.health.plan.seniorvertebra;

import com.andexert.library.RippleView;

class RippleClickListener implements RippleView.OnRippleCompleteListener
{
    final SeniorPlanDetailActivity activity;

    RippleClickListener(SeniorPlanDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete(RippleView rippleView)
    {
        activity.submitCompletion();
    }
}
