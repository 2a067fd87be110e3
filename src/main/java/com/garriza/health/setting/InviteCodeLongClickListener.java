/*
 * On a long press of the submit button, detaches the ripple listener so the ripple no longer
 * submits; returning false leaves the press unconsumed.
 */
package com.garriza.health.setting;

import android.view.View;

class InviteCodeLongClickListener implements View.OnLongClickListener {
    final InputInviteCode activity;

    InviteCodeLongClickListener(InputInviteCode inputInviteCode) {
        activity = inputInviteCode;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.submitRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
