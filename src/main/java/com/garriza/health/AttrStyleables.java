package com.garriza.health;

/**
 * The styleable attribute sets that custom views read with obtainStyledAttributes.
 */
public final class AttrStyleables {

	/** Attribute names sort into PullToRefreshBase's index order: inner background, background, text colour, mode, scroll. */
	public static final int[] PullToRefresh = R.styleable.PullToRefresh;

	private AttrStyleables() {
	}
}
