/*
 * Handles long presses on rows of the list shown by HaiMainList, and acts only on the pressed
 * row's ripple view.
 */
package com.garriza.health.ui.haimodule;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.R;

class HaiItemLongClickListener implements AdapterView.OnItemLongClickListener{
    final HaiMainList list;

    HaiItemLongClickListener(HaiMainList list){
        this.list = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        RippleView rv = (RippleView) view.findViewById(R.id.ripple_hai_item);

        rv.setOnRippleCompleteListener(null);
        // Returning false tells the list that the long press was not consumed.
        return false;
    }
}
