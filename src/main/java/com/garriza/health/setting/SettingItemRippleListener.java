/*
 * Ripple-complete handler for a MySettingAdapter row that forwards the tap to an ItemClickListener
 * along with the row's current adapter position.
 */
package com.garriza.health.setting;

import android.view.View;

import com.andexert.library.RippleView;
import com.garriza.health.activity.listener.ItemClickListener;

class SettingItemRippleListener implements RippleView.OnRippleCompleteListener {
    final MySettingAdapter.MainViewHolder holder;
    final ItemClickListener callback;
    final View itemView;

    SettingItemRippleListener(MySettingAdapter.MainViewHolder holder, ItemClickListener callback, View itemView) {
        this.holder = holder;
        this.callback = callback;
        this.itemView = itemView;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // With a null callback, the ripple ends silently.
        if (callback != null) {
            // getAdapterPosition is read when the ripple ends, not when the row was tapped, so it
            // reflects any moves since then and may be NO_POSITION if the row is gone.
            callback.onItemClick(itemView, holder.getAdapterPosition());
        }
    }
}
