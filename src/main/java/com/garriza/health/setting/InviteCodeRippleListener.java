/*
 * Calls the activity's submitInviteCode when the submit button's ripple animation ends, so
 * submission waits for the animation to finish.
 */
package com.garriza.health.setting;

import com.andexert.library.RippleView;

//邀请码提交按钮ripple监听
class InviteCodeRippleListener implements RippleView.OnRippleCompleteListener {
    final InputInviteCode activity;

    InviteCodeRippleListener(InputInviteCode inputInviteCode) {
        activity = inputInviteCode;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        activity.submitInviteCode();
    }
}
