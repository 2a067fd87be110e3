/*
 * Caches a video row's views, which PlanVideoAdapter stores as the row's tag.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
	TextView titleView;
	ImageView thumbnail;
	FrameLayout container;
}
