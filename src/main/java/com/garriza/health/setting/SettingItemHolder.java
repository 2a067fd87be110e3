/*
 * Plain holder for the views of one settings row; SettingAdapter.getView fills it by id from the
 * row layout, and bindItem reads it.
 */
package com.garriza.health.setting;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;

class SettingItemHolder {

	public ImageView icon;
	public TextView title;
	public TextView divider;
	public RippleView ripple;
	public ImageView iconRed;
	public ImageView redBadge;
	public TextView redBadgeText;
	public TextView hitText;
	public RelativeLayout container;
}
