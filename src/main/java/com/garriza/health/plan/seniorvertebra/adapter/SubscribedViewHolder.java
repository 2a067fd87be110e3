/*
 * Groups the views that createSubscribedView looks up for one subscribed plan row.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.widget.NumberIconView;

class SubscribedViewHolder {
	FrameLayout container;
	ImageView background;
	TextView nameView;
	LinearLayout subscribeLayout;
	GridView levelGrid;
	NumberIconView keepDays;
}
