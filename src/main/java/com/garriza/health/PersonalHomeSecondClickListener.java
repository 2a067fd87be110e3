/*
 * Click handler that calls followOrUnfollow on its PersonalHomePageActivity; the clicked view is
 * not used.
 */
package com.garriza.health;

import android.view.View;

class PersonalHomeSecondClickListener implements View.OnClickListener {

	final PersonalHomePageActivity activity;

	PersonalHomeSecondClickListener(PersonalHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.followOrUnfollow();
	}
}
