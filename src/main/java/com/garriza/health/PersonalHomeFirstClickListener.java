/*
 * Click handler that calls openSettings on its PersonalHomePageActivity; the clicked view is not
 * used.
 */
package com.garriza.health;

import android.view.View;

class PersonalHomeFirstClickListener implements View.OnClickListener {

	final PersonalHomePageActivity activity;

	PersonalHomeFirstClickListener(PersonalHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openSettings();
	}
}
