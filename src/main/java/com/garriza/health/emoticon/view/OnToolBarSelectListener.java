/*
 * Callback for toolbar items, reporting selection, change and scroll events by item position.
 */
package com.garriza.health.emoticon.view;

public interface OnToolBarSelectListener {

    void onItemSelected(int position);

    void onItemChanged(int position);

    void onItemScrolled(int position);

}
