/*
 * Groups the views that createUnsubscribedView looks up for one unsubscribed row.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class UnsubscribedViewHolder {
	RelativeLayout container;
	TextView nameView;
	GridView levelGrid;
}
