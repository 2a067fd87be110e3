/*
 * Forwards the ripple view's animation-complete event to the introduction callback, which the
 * activity uses to join the plan.
 */
package com.garriza.health.activity;

import com.andexert.library.RippleView;

class RippleCompleteListener implements RippleView.OnRippleCompleteListener {

    final PlanIntroduceView host;
    final PlanIntroduceCallback callback;

    RippleCompleteListener(PlanIntroduceView host, PlanIntroduceCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        callback.onComplete();
    }
}
