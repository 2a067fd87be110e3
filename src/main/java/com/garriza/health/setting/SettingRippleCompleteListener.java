/*
 * Holds a tapped row's position and view until its ripple ends, then has SettingItemClickListener
 * run the action for that row.
 */
package com.garriza.health.setting;

import android.view.View;

import com.andexert.library.RippleView;

class SettingRippleCompleteListener implements RippleView.OnRippleCompleteListener {
    final SettingItemClickListener handler;
    /**
     * Captured at tap time, so the action follows the position the user tapped.
     */
    final int position;
    final View itemView;

    SettingRippleCompleteListener(SettingItemClickListener handler, int position, View itemView) {
        this.handler = handler;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onComplete(RippleView rippleView) {

        handler.dispatchItemAction(position, itemView);
    }
}
