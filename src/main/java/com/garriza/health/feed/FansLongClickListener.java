/*
 * Long-pressing a fans row clears the completion listener of that row's ripple view, then returns
 * false so the press counts as unhandled; rows must contain that view.
 */
package com.garriza.health.feed;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.R;

class FansLongClickListener implements AdapterView.OnItemLongClickListener {
    final FansListFragment owner;

    FansLongClickListener(FansListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        RippleView rv = (RippleView) view.findViewById(R.id.setting_ripple_fans);
        rv.setOnRippleCompleteListener(null);
        return false;
    }
}
