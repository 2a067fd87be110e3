/*
 * Supplies the underline color for a tab index when the tab strip draws.
 */
package com.garriza.health.widget;

public interface IndicatorColorProvider {
	public int getColorForPosition(int position);
}
