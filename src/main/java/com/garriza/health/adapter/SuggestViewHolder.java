/*
 * Holds a suggestion row's icon, title and divider for reuse by SuggestAdapter.
 */
package com.garriza.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SuggestViewHolder {
    ImageView icon;
    TextView titleView;
    View divider;
}
