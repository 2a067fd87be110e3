/*
 * On a long press of a like-list row, clears the OnRippleCompleteListener of that row's
 * RippleView. It returns false, so the long click is not consumed.
 */
package com.garriza.health.moments;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.R;

class LikeListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LikeListActivity activity;

    LikeListItemLongClickListener(LikeListActivity likeListActivity) {
        this.activity = likeListActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        ((RippleView) view.findViewById(R.id.setting_ripple_listItem)).setOnRippleCompleteListener(null);
        return false;
    }

}
