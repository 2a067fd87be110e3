/*
 * Long-click callback passing the view, its position and the item at that position.
 */
package com.garriza.health.adapter;

import android.view.View;

public interface ItemLongClickListener<T> {

    void onItemLongClick(View view, int position, final T t);
}
