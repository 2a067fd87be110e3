/*
 * Abstract fragment for a tab that supplies a title from resources and a string key, and acts as a
 * CanScrollVerticallyDelegate.
 */
package com.garriza.health.feed;

import android.content.res.Resources;

import com.garriza.health.widget.scrollable.CanScrollVerticallyDelegate;

public abstract class TabItem extends LoadingFragment implements
		CanScrollVerticallyDelegate {
	public abstract CharSequence getTitle(Resources resources);

	public abstract String getKey();
}
