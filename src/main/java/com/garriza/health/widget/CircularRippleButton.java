/*
 * A round TextView button that draws a solid red disc at 70% of half its smaller side. While the
 * ripple animator runs, a wider translucent disc grows from that disc out to the view's edge and
 * fades, once every 1.5 seconds, repeating without end. startRipple and stopRipple drive the phase
 * that onDraw reads.
 */
package com.garriza.health.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Round start button whose rings spread out from its edge while the ripple runs.
 */
public class CircularRippleButton extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator ripple;
    private float phase;

    public CircularRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setColor(Color.RED);
    }

    public void startRipple() {
        ripple = ValueAnimator.ofFloat(0f, 1f);
        ripple.setDuration(1500);
        ripple.setRepeatCount(ValueAnimator.INFINITE);
        ripple.addUpdateListener(animation -> {
            // Each frame stores the phase, from 0 to 1, and asks for a redraw.
            phase = (Float) animation.getAnimatedValue();
            invalidate();
        });
        ripple.start();
    }

    public void stopRipple() {
        if (ripple != null) {
            ripple.cancel();
            ripple = null;
        }
        phase = 0;
        invalidate();
    }

    /** The band is back: the ripple invites a tap on start again. */
    public void onConnected() {
        // Stopping first means only one animator is alive afterwards.
        stopRipple();
        startRipple();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (ripple != null) {
            // At phase 0.5 the outer disc has alpha 60 and a radius of 0.85 of half the side; it
            // reaches alpha 0 exactly as it touches the edge.
            paint.setAlpha((int) (120 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * (0.7f + 0.3f * phase), paint);
        }
        // Alpha is put back to full so the inner disc is always opaque, whatever the ripple left
        // behind.
        paint.setAlpha(255);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.7f, paint);
        // The text is drawn last so it sits on top of both discs.
        super.onDraw(canvas);
    }
}
