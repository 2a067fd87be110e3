/*
 * Click handler that calls choosePicture on its NewFillUserinfoActivity; the clicked view is not
 * used.
 */
package com.garriza.health;

import android.view.View;

class UserinfoSubmitClickListener implements View.OnClickListener {

	final NewFillUserinfoActivity activity;

	UserinfoSubmitClickListener(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.choosePicture();
	}
}
