/*
 * Ripple-complete handler for FinishView's send button; each time a ripple finishes, it calls the
 * owner's send listener if one is set. It reads owner.sendListener at completion time, so a
 * listener set after construction is still used.
 */
package com.garriza.health.plan.seniorvertebra.popup;

import com.andexert.library.RippleView;

class SendRippleListener implements RippleView.OnRippleCompleteListener {
    final FinishView owner;

    SendRippleListener(FinishView owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (null != owner.sendListener) {
            owner.sendListener.onSend();
        }
    }
}
