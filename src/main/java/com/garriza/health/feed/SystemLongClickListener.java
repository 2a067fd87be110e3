/*
 * On a long press in the system list, clears the ripple-complete listener on that item's
 * RippleView. It returns false, so the long click is reported as not consumed.
 */
package com.garriza.health.feed;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.R;

class SystemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SystemMessageFragment owner;

    SystemLongClickListener(SystemMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        RippleView rippleView = (RippleView) view.findViewById(R.id.setting_ripple_systemItem);
        rippleView.setOnRippleCompleteListener(null);
        return false;
    }
}
