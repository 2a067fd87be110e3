/*
 * Scroll-state callback that ends the owner's refresh both when scrolling finishes and when the
 * state resets.
 */
package com.garriza.health.widget;

class ScrollViewStateCallback implements ScrollStateListener {
	final PullToRefreshBase owner;
	
	ScrollViewStateCallback(final PullToRefreshBase owner) {
		this.owner = owner;
	}
	
	@Override
	public void onScrollReset() {
		this.owner.refreshComplete();
	}

	@Override
	public void onScrollFinished() {
		this.owner.refreshComplete();
	}

}
