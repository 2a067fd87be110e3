/*
 * Long-press handler for the about screen: it removes the ripple view's completion listener and
 * returns false, leaving the long press unconsumed.
 */
package com.garriza.health;

import android.view.View;

class AboutUsLongClickListener implements View.OnLongClickListener {
    final AboutUsActivity activity;
    AboutUsLongClickListener(AboutUsActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View arg0) {
        activity.rippleView.setOnRippleCompleteListener(null);
        return false;
    }
}
