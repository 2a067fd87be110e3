/*
 * Long-press handler on AboutUsActivity that removes the introduce ripple's completion listener
 * and returns false, leaving the press unconsumed.
 */
package com.garriza.health;

import android.view.View;

class AboutUsLongClickReset implements View.OnLongClickListener {
    final AboutUsActivity activity;

    AboutUsLongClickReset(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.activity.introduceRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
