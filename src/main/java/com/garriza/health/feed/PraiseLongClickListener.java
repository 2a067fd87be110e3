/*
 * On a long press in the praise list, clears the ripple-complete listener on that item's
 * RippleView. It returns false, so the long click is reported as not consumed.
 */
package com.garriza.health.feed;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.R;

class PraiseLongClickListener implements AdapterView.OnItemLongClickListener {
    final PraiseMessageFragment owner;

    PraiseLongClickListener(PraiseMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        RippleView rippleView = (RippleView) view.findViewById(R.id.setting_ripple_praise);
        rippleView.setOnRippleCompleteListener(null);
        return false;
    }
}
