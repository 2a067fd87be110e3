/*
 * Horizontal row of tab views that draws a one-density-pixel border along its bottom and a
 * three-density-pixel underline beneath the selected tab. The owner feeds it selectedPosition and
 * selectionOffset through setSelectionState as the pager scrolls. onDraw then slides the underline
 * toward the next tab by that offset and blends its color. Colors come from a custom provider when
 * one is set, otherwise from the built-in colorizer.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

	private final int bottomBorderThickness;
	private final Paint borderPaint;

	private final SimpleTabColorizer tabColorizer;

	private final int selectedIndicatorThickness;
	private final Paint selectedIndicatorPaint;

	private final int defaultBorderColor;

	private int selectedPosition;
	private float selectionOffset;
	private IndicatorColorProvider customColorizer;

	SlidingTabStrip(Context context) {
		this(context, null);
	}

	SlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);

		// As a view group, LinearLayout skips onDraw by default; without this call neither the
		// underline nor the border would paint.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		final TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		final int themeForegroundColor = outValue.data;

		// The border uses the theme foreground color with its alpha replaced by 0x26 out of 0xFF,
		// giving a faint line.
		defaultBorderColor = withAlpha(themeForegroundColor, (byte) 0x26);

		tabColorizer = new SimpleTabColorizer();
		tabColorizer.setIndicatorColors(0xFF33B5E5);

		bottomBorderThickness = (int) (1 * density);
		borderPaint = new Paint();
		borderPaint.setColor(defaultBorderColor);

		selectedIndicatorThickness = (int) (3 * density);
		selectedIndicatorPaint = new Paint();
	}

	private static int withAlpha(int color, byte alpha) {
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
	}

	/**
	 * Mixes channel by channel, with ratio weighting color1. For example, red 100 and 200 at ratio
	 * 0.25 gives 100*0.25 + 200*0.75 = 175. Alpha is dropped, so the result is opaque.
	 */
	private static int blendColors(int color1, int color2, float ratio) {
		final float inverseRatio = 1f - ratio;
		float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
		float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
		float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
		return Color.rgb((int) r, (int) g, (int) b);
	}

	void setSelectionState(int position, float positionOffset) {
		this.selectedPosition = position;
		this.selectionOffset = positionOffset;
		invalidate();
	}

	void setCustomTabColorizer(IndicatorColorProvider customTabColorizer) {
		this.customColorizer = customTabColorizer;
		invalidate();
	}

	void setSelectedIndicatorColors(int... colors) {
		// Make sure that the custom colorizer is removed
		customColorizer = null;
		tabColorizer.setIndicatorColors(colors);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();
		final IndicatorColorProvider tabColorizer = customColorizer != null ? customColorizer : this.tabColorizer;

		// Thick colored underline below the current selection
		if (childCount > 0) {
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getColorForPosition(selectedPosition);

			// Blends only while partly scrolled and a next tab exists; at the last tab the
			// underline stays put.
			if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
				int nextColor = tabColorizer.getColorForPosition(selectedPosition + 1);
				if (color != nextColor) {
					color = blendColors(nextColor, color, selectionOffset);
				}

				// Draw the selection partway between the tabs
				View nextTitle = getChildAt(selectedPosition + 1);
				// For example, current left 0, next left 200 and offset 0.5 give left 100.
				left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
				right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
			}

			selectedIndicatorPaint.setColor(color);

			// The underline sits directly above the border. At density 2 it spans from height-8 to
			// height-2.
			canvas.drawRect(left, height - selectedIndicatorThickness - bottomBorderThickness, right, height
					- bottomBorderThickness, selectedIndicatorPaint);
		}
		// Thin underline along the entire bottom edge
		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, borderPaint);
	}
}
