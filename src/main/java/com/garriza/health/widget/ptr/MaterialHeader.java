/*
 * A pull-refresh header that PtrFrameLayout drives through PtrUIHandler callbacks. Position
 * changes set percent, and the arc grows to 300 degrees as the pull reaches the header height.
 * From refresh begin until complete or reset, onDraw draws a 270-degree arc and schedules its own
 * next frame, turning 10 degrees each time and moving to the next colour every full turn.
 */
package com.garriza.health.widget.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Pull header drawn as an arc that grows with the pull and spins while refreshing, in the colours
 * given (one after another, a turn each).
 */
public class MaterialHeader extends View implements PtrUIHandler {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int[] colors = {0xFF2BB5A3};
	private PtrFrameLayout frame;
	private float percent;
	private boolean spinning;
	private int turn;
	private float angle;

	public MaterialHeader(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
	}

	public void setColorSchemeColors(int[] colors) {
		// Null or empty arrays are ignored, so colors always has an entry for the modulo in
		// onDraw.
		if (colors != null && colors.length > 0) {
			this.colors = colors;
		}
	}

	public void setPtrFrameLayout(PtrFrameLayout frame) {
		this.frame = frame;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 40 dp tall plus padding, taking the full width the spec offers.
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), size + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// At density 2 with no padding, an 80 px height and 8 px stroke give r = 32.
		float r = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - paint.getStrokeWidth();
		float cx = getWidth() / 2f, cy = getPaddingTop() + r + paint.getStrokeWidth();
		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setColor(colors[turn % colors.length]);
		canvas.drawArc(oval, angle, spinning ? 270 : 300 * Math.min(1f, percent), false, paint);
		if (spinning) {
			// At 10 degrees per 16 ms frame, one turn takes 36 frames, about 0.6 s.
			angle += 10;
			if (angle >= 360) {
				angle -= 360;
				turn++;
			}
			// Once spinning is false, no further frame is scheduled and the loop ends.
			postInvalidateDelayed(16);
		}
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		spinning = false;
		percent = 0;
		invalidate();
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		spinning = true;
		invalidate();
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		spinning = false;
		invalidate();
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		percent = ptrIndicator.getCurrentPercent();
		invalidate();
	}
}
