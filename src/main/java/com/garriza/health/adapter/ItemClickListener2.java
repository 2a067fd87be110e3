/*
 * Click callback passing the clicked view, its position and the item at that position.
 */
package com.garriza.health.adapter;

import android.view.View;

public interface ItemClickListener2<T> {

    void onItemClick(View view, int position, T t);
}
