/*
 * Draws a grey full ring with a red arc over it that starts at twelve o'clock and sweeps clockwise
 * by progress out of 100. setProgress writes a volatile field and calls postInvalidate, so any
 * thread may call it, and onDraw reads the latest value on the UI thread.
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
 * Ring that fills clockwise with the resting heart-rate test's progress (0 to 100). setProgress may
 * be called from the test's worker thread.
 */
public class HeartRateLoadingView extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile int progress;

    public HeartRateLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Capped at 100 so the arc never goes past a full turn.
        this.progress = Math.min(progress, MAX);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the smaller side and the oval is inset by it, so the ring
        // stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.RED);
        // For example, progress 25 sweeps 90 degrees, from -90 at the top to 0 at the right.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
