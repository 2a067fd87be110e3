/*
 * Callback that receives the position of a selected item, as IndicatorClickListener reports.
 */
package com.garriza.health.widget;

public interface OnIndexSelectedListener {
    void onIndexSelected(int position);
}
