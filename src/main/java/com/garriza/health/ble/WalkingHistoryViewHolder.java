/*
 * Caches one history row's text views so getView looks them up once per inflated row.
 */
package com.garriza.health.ble;

import android.widget.TextView;

class WalkingHistoryViewHolder {
    TextView dayText;
    TextView stepText;
    TextView calorieText;
    TextView dayDivider;
    TextView timeText;
    TextView topLine;
    TextView bottomLine;
}
