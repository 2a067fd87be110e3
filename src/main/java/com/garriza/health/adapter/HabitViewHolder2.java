/*
 * Plain holder with public fields for three text views, one relative layout and two image views of
 * a single row; it has no behavior of its own.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HabitViewHolder2 {
	public TextView time;
	public TextView name;
	public TextView content;

	public RelativeLayout layout;
	public ImageView avatar;
	public ImageView image;
}
