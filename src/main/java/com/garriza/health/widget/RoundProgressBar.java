/*
 * Draws a ring-shaped progress indicator. Progress and max are clamped and can be set from any
 * thread: the setters and onDraw share the object lock, and the setters redraw through
 * postInvalidate. The result is a clockwise arc from 12 o'clock over a full ring, with a
 * whole-number percentage in the middle.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max: the ring in the circle
 * colour, the done part over it in the progress colour, and the percentage in the middle.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.LTGRAY;
    private int cricleProgressColor = Color.BLUE;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setMax(int max) {
        // A negative max becomes 0, and progress is pulled down so it never exceeds the new max.
        this.max = Math.max(max, 0);
        this.progress = Math.min(this.progress, this.max);
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        // Clamped to 0..max, so with max 0, progress is always 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public void setCricleColor(int color) {
        cricleColor = color;
        invalidate();
    }

    public void setCricleProgressColor(int color) {
        cricleProgressColor = color;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width and the oval is inset by it; a 120 px view gives a
        // 10 px stroke.
        float stroke = getWidth() / 12f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(cricleColor);
        canvas.drawOval(oval, paint);
        paint.setColor(cricleProgressColor);
        // Start angle -90 is 12 o'clock; progress 30 of max 120 sweeps 90 degrees, while max 0
        // draws no arc.
        float sweep = max > 0 ? 360f * progress / max : 0;
        canvas.drawArc(oval, -90, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer percentage: 30 of 120 shows 25%, 1 of 3 shows 33%, and max 0 shows 0%.
        String text = (max > 0 ? 100 * progress / max : 0) + "%";
        // Because ascent is negative, this baseline centres the text vertically.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
