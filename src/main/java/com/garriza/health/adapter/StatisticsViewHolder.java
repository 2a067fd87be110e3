/*
 * Holds the title and value text views of a statistics grid cell for reuse.
 */
package com.garriza.health.adapter;

import android.widget.TextView;

class StatisticsViewHolder {
    TextView titleView;
    TextView valueView;
}
