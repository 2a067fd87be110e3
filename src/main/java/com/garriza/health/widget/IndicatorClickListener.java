/*
 * Bound to one TopIndicator entry and its fixed position. A click forwards that position to the
 * indicator's OnIndexSelectedListener, and nothing happens when no listener is set.
 */
package com.garriza.health.widget;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener {

    final TopIndicator indicator;


    final int position;


    IndicatorClickListener(TopIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        if (indicator.listener != null) {
            indicator.listener.onIndexSelected(position);
        }
    }
}
