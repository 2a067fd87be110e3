/*
 * Long-press handler for habit rows: if the row has a ripple view, its ripple-complete listener is
 * cleared, so the ripple finishing after the long press no longer calls any listener.
 */
package com.garriza.health.feed;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.R;

class HabitItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final HabitListFragment fragment;

    HabitItemLongClickListener(HabitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        RippleView rippleView = ((RippleView) v.findViewById(R.id.ripple_habit_item));
        if (rippleView != null) {
            rippleView.setOnRippleCompleteListener(null);
        }

        // Returning false reports the long click as not consumed, leaving the list's default
        // handling in place.
        return false;
    }
}
