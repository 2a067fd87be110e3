/*
 * Long-press handler that clears the completion listener of whichever view was pressed. That view
 * must be a RippleView, or the cast throws. The handler returns false, so the press stays
 * unconsumed.
 */
package com.garriza.health;

import android.view.View;

import com.andexert.library.RippleView;

class UserSettingLongClickReset implements View.OnLongClickListener {
    final UserSettingActivity activity;

    UserSettingLongClickReset(UserSettingActivity userSettingActivity) {
        activity = userSettingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        ((RippleView) view).setOnRippleCompleteListener(null);
        return false;
    }
}
