/*
 * Default tab colorizer that cycles through its color array by position.
 */
package com.garriza.health.widget;

class SimpleTabColorizer implements IndicatorColorProvider {
	
	private int[] indicatorColors;

	@Override
	public final int getColorForPosition(int position) {
		// For example, with two colors, position 3 gives index 1.
		return indicatorColors[position % indicatorColors.length];
	}

	void setIndicatorColors(int... colors) {
		indicatorColors = colors;
	}
}
