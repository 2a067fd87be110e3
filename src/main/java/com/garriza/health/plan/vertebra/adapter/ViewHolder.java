/*
 * Caches one food row's three widgets so rebinding skips findViewById lookups.
 */
package com.garriza.health.plan.vertebra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView icon;
	TextView name;
	TextView note;
}
