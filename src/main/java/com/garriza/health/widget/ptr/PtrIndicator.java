package com.garriza.health.widget.ptr;

/**
 * Where a pull stands: how far the header is pulled down, and how far it must be pulled to
 * refresh.
 */
public class PtrIndicator {

	int currentPos;
	int headerHeight;

	/** How much of the header shows, 0 to 1 (more when pulled past it). */
	public float getCurrentPercent() {
		return headerHeight == 0 ? 0 : currentPos * 1f / headerHeight;
	}
}
