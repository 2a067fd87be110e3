/*
 * Spinner listener for the BBS home list. Position 0 switches to all posts and any other position
 * to the filtered view; both reset the list and reload it from page 0.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;
import android.widget.AdapterView;

class FilterSelectedListener implements AdapterView.OnItemSelectedListener {
	final HealthBBSHomeActivity activity;

	FilterSelectedListener(HealthBBSHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The two branches differ only in isAllPosts. Each clears items, passes the empty list to
		// the adapter, hides the load-more footer and resets pageIndex before loadPage, so the new
		// first page is not mixed with old rows.
		if (position == 0) {
			// Display all records.
			activity.isAllPosts = true;
			activity.items.clear();
			activity.listAdapter.replaceMoments(activity.items);
			activity.loadMoreView.setVisibility(View.INVISIBLE);
			activity.pageIndex = 0;
			activity.loadPage(activity.pageIndex);

		} else {
			activity.isAllPosts = false;
			activity.items.clear();
			activity.listAdapter.replaceMoments(activity.items);
			activity.loadMoreView.setVisibility(View.INVISIBLE);
			activity.pageIndex = 0;
			activity.loadPage(activity.pageIndex);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do Nothing
	}

}
