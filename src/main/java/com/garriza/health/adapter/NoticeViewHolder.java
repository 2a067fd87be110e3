/*
 * Caches one notice row's views; allLayout is shown for statuses 1 and 2, and timeAllLayout for
 * status 3.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NoticeViewHolder {
    ImageView backgroundImage;
    ImageView statusIcon;
    TextView dayText;
    TextView startOrEndText;
    TextView timeText;
    TextView titleText;
    LinearLayout allLayout;
    LinearLayout timeAllLayout;
}
