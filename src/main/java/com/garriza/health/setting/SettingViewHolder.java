package com.garriza.health.setting;

import android.support.v7.widget.eo;
import android.view.View;

/**
 * Plain view holder that only wraps the row view and keeps no references of its own.
 */
class SettingViewHolder extends eo {

	public SettingViewHolder(View itemView) {
		super(itemView);
	}


}
