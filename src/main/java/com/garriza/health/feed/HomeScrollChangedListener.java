/*
 * Moves the home tab strip and banner as the ScrollableLayout scrolls.
 */
package com.garriza.health.feed;

class HomeScrollChangedListener implements com.garriza.health.widget.scrollable.OnScrollChangedListener {
	final HomeFragment fragment;

	HomeScrollChangedListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollChanged(int y, int oldY, int headViewHeight) {
		// The strip stays put until the scroll passes the header height, then follows the excess
		// (y 300, height 200 gives 100); the banner moves by half of y in integer division, so 301
		// gives 150.
		float translationY = y < headViewHeight ? 0 : y - headViewHeight;
		fragment.tabLayout.setTranslationY(translationY);
		fragment.bannerLayout.setTranslationY(y/2);
	}
}
