/*
 * On a long press, removes the ripple-complete listener from the pressed row, so the pending tap
 * action does not fire when its ripple ends, and leaves the event unconsumed.
 */
package com.garriza.health.setting;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.R;

class SettingItemLongClickListener implements
        AdapterView.OnItemLongClickListener {
    final SettingItemClickListener handler;

    SettingItemLongClickListener(SettingItemClickListener handler) {
        this.handler = handler;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int i, long l) {
        RippleView rippleView = (RippleView) view
                .findViewById(R.id.setting_ripple_item);

        if (rippleView != null) {
            rippleView.setOnRippleCompleteListener(null);
        }

        // Returning false tells the list that the long click was not consumed.
        return false;
    }
}
