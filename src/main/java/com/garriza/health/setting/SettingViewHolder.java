/*
 * Bare RecyclerView holder that stores only the item view, with no cached child views.
 */
package com.garriza.health.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SettingViewHolder extends RecyclerView.ViewHolder {

	public SettingViewHolder(View itemView) {
		super(itemView);
	}


}
