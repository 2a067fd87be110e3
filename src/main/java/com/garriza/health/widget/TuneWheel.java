/*
 * Draws a horizontal ruler of ticks around the current integer value and lets the user drag or
 * fling it to change that value. Touch and fling motion accumulate pixels in scrollOffset;
 * applyScroll turns each full tick spacing into a value step, and settleValue rounds the rest and
 * clamps to the range when the finger lifts or a fling ends. onDraw paints ticks and a centered
 * indicator using the size cached in onLayout.
 */
package com.garriza.health.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.garriza.health.R;

/**
 * TuneWheel - horizontal tuner wheel.
 *
 * Dimensions: width and height are measured at runtime (getWidth()/getHeight()).
 * The indicator (triangle + vertical line) is drawn centered at (width/2, height).
 */
@SuppressLint("ClickableViewAccessibility")
public class TuneWheel extends View {

    private Scroller scroller = new Scroller(getContext());
    private VelocityTracker velocityTracker;
    private int minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    private int value = 70;
    private int minValue = 0;
    private int maxValue = 500;
    private int color;
    /**
     * Used as the spacing between neighbouring ticks in dp: 6 at density 2.0 gives 12 px per value
     * step.
     */
    private int numberOfSteps = 6;
    /**
     * Period of long, labeled ticks: 10 makes every multiple of 10 long and every value ending in
     * 5 medium; 1 makes every tick long and labeled.
     */
    private int stepSize = 10;
    private int labelMode = 0;
    private int width;
    private int height;
    private float density = getContext().getResources().getDisplayMetrics().density;
    /**
     * Dragged pixels not yet turned into value steps; positive when the content has moved left,
     * which raises value.
     */
    private int scrollOffset;
    private int lastX;
    private OnScaleChangeListener listener;

    public TuneWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ------------------------------------------------------------------ //
    // Helpers
    // ------------------------------------------------------------------ //

    private float tickOffset(int val, float xPos, float charW) {
        // Shifts a label left of xPos by one character width for values below 20 and by two
        // otherwise, e.g. charW 10 and xPos 100 give 95 for value 5 and 90 for value 70;
        // three-digit values get the same two-character shift.
        if (val < 20) {
            return xPos - (charW * 1.0f) / 2.0f;
        }
        return xPos - (charW * 2.0f) / 2.0f;
    }

    private void applyScroll() {
        // Whole ticks covered by the offset, truncated toward zero: at 12 px per tick an offset of
        // 30 gives 2 steps and leaves 6 px, and -30 gives -2 leaving -6.
        int steps = (int) ((float) scrollOffset / ((float) numberOfSteps * density));
        if (Math.abs(steps) > 0) {
            value += steps;
            scrollOffset = (int) ((float) scrollOffset - (float) steps * (float) numberOfSteps * density);
            // Reaching minValue itself also takes this branch, so the offset is dropped and the
            // fling stopped at the lower bound; the listener still hears the clamped value.
            if (value <= minValue || value > maxValue) {
                value = value <= minValue ? minValue : maxValue;
                scrollOffset = 0;
                scroller.forceFinished(true);
            }
            notifyListener();
        }
        postInvalidate();
    }

    private void drawTicks(Canvas canvas) {
        canvas.save();

        Paint tickPaint = new Paint();
        tickPaint.setStrokeWidth(2.0f);
        tickPaint.setColor(getResources().getColor(R.color.tune_wheel_line));

        TextPaint labelPaint = new TextPaint(1);
        labelPaint.setTextSize(12.0f * density);
        labelPaint.setColor(getResources().getColor(R.color.tune_wheel_line));

        TextPaint boldPaint = new TextPaint(1);
        boldPaint.setTextSize((12.0f * density) * 1.2f);
        boldPaint.setColor(color);

        int centerX = width;
        float charW = Layout.getDesiredWidth("0", labelPaint);
        float labelY = charW + density * 13.0f;

        int totalH = 0;
        int tickIdx = 0;

        // centerX holds the full width. totalH grows by twice the tick spacing each pass until it
        // passes four widths: width 1080 at 12 px adds 24 per pass for 181 passes, each drawing
        // one tick right and one left of center.
        while (totalH <= centerX * 4) {
            // Tick for value + tickIdx, tickIdx spacings right of center and shifted by the
            // pending scrollOffset so ticks follow the finger between steps.
            float xRight = ((centerX / 2) - scrollOffset) + numberOfSteps * tickIdx * density;

            int displayVal = value + tickIdx;
            int digits = String.valueOf(displayVal).length();

            if (getPaddingRight() + xRight < (float) width) {
                // Modes 1 and 2 each add a fixed text marker 20 dp above the bottom at two
                // particular values; any other mode draws none.
                if (labelMode == 1) {
                    if (value + tickIdx == 53) {
                        canvas.drawText("\u674e\u5b87\u6625", tickOffset(value + tickIdx, xRight, charW),
                                (float) height - 20.0f * density, labelPaint);
                    } else if (value + tickIdx == 74) {
                        canvas.drawText("\u97e9\u7ea2", tickOffset(value + tickIdx, xRight, charW),
                                (float) height - 20.0f * density, labelPaint);
                    }
                } else if (labelMode == 2) {
                    if (value + tickIdx == 174) {
                        canvas.drawText("\u97e9\u5bd2", tickOffset(value + tickIdx, xRight, charW),
                                (float) height - 20.0f * density, labelPaint);
                    } else if (value + tickIdx == 148) {
                        canvas.drawText("\u90ed\u656c\u660e", tickOffset(value + tickIdx, xRight, charW),
                                (float) height - 20.0f * density, labelPaint);
                    }
                }

                // Ticks end at the bottom edge and are 20 dp long for remainder 5, 30 dp for
                // remainder 0 and 15 dp otherwise; Java's remainder keeps the sign, so -5 draws
                // short.
                if ((value + tickIdx) % stepSize == 5) {
                    canvas.drawLine(xRight, (float) height - 20.0f * density, xRight, (float) height, tickPaint);
                } else if ((value + tickIdx) % stepSize == 0) {
                    canvas.drawLine(xRight, (float) height - 30.0f * density, xRight, (float) height, tickPaint);
                    // Numbers appear only up to maxValue here and from minValue on the left,
                    // though ticks continue; only stepSize 1 or 10 draws a number.
                    if (value + tickIdx <= maxValue) {
                        switch (stepSize) {
                            case 1:
                                canvas.drawText(String.valueOf(value + tickIdx),
                                        tickOffset(value + tickIdx, xRight, charW), labelY, labelPaint);
                                break;
                            case 10:
                                canvas.drawText(String.valueOf(value + tickIdx),
                                        xRight - ((float) digits * charW) / 2.0f, labelY, labelPaint);
                                break;
                        }
                    }
                } else {
                    canvas.drawLine(xRight, (float) height - 15.0f * density, xRight, (float) height, tickPaint);
                }
            }

            // Mirror of the right side for value - tickIdx; at tickIdx 0 it lands on the same x,
            // so the center tick is drawn twice.
            float xLeft = (centerX / 2) - scrollOffset - numberOfSteps * tickIdx * density;

            if (xLeft > (float) getPaddingLeft()) {
                if (labelMode == 1) {
                    if (value - tickIdx == 53) {
                        canvas.drawText("\u674e\u5b87\u6625", tickOffset(value + tickIdx, xLeft, charW),
                                (float) height - 20.0f * density, labelPaint);
                    } else if (value - tickIdx == 74) {
                        canvas.drawText("\u97e9\u7ea2", tickOffset(value + tickIdx, xLeft, charW),
                                (float) height - 20.0f * density, labelPaint);
                    }
                } else if (labelMode == 2) {
                    if (value - tickIdx == 174) {
                        canvas.drawText("\u97e9\u5bd2", tickOffset(value + tickIdx, xLeft, charW),
                                (float) height - 20.0f * density, labelPaint);
                    } else if (value - tickIdx == 148) {
                        canvas.drawText("\u90ed\u656c\u660e", tickOffset(value + tickIdx, xLeft, charW),
                                (float) height - 20.0f * density, labelPaint);
                    }
                }

                if ((value - tickIdx) % stepSize == 5) {
                    canvas.drawLine(xLeft, (float) height - 20.0f * density, xLeft, (float) height, tickPaint);
                } else if ((value - tickIdx) % stepSize == 0) {
                    canvas.drawLine(xLeft, (float) height - 30.0f * density, xLeft, (float) height, tickPaint);
                    if (value - tickIdx >= minValue) {
                        switch (stepSize) {
                            case 1:
                                canvas.drawText(String.valueOf(value - tickIdx),
                                        tickOffset(value - tickIdx, xLeft, charW), labelY, labelPaint);
                                break;
                            case 10:
                                canvas.drawText(String.valueOf(value - tickIdx),
                                        xLeft - ((float) String.valueOf(value - tickIdx).length() * charW) / 2.0f,
                                        labelY, labelPaint);
                                break;
                        }
                    }
                } else {
                    canvas.drawLine(xLeft, (float) height - 15.0f * density, xLeft, (float) height, tickPaint);
                }
            }

            totalH += (int) ((float) numberOfSteps * 2 * density);
            tickIdx++;
        }

        canvas.restore();
    }

    private void flingFromVelocity(MotionEvent event) {
        velocityTracker.computeCurrentVelocity(1000);
        float vx = velocityTracker.getXVelocity();
        if (Math.abs(vx) > (float) minFlingVelocity) {
            // The fling starts at X 0 with an unbounded range, matching the lastX of 0 left by
            // settleValue; computeScroll turns its movement into value steps.
            scroller.fling(0, 0, (int) vx, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private void settleValue() {
        // Rounds the remaining offset to the nearest tick: at 12 px per tick an offset of 7 gives
        // 0.58, rounded to 1, so value rises by one; -5 rounds to 0.
        int delta = Math.round((float) scrollOffset /
                ((float) numberOfSteps * density));
        value += delta;
        value = value <= minValue ? minValue : value;
        value = value > maxValue ? maxValue : value;
        // Clearing lastX here lets a fling started right after begin from X 0; the listener is
        // told even when value did not change.
        lastX = 0;
        scrollOffset = 0;
        notifyListener();
        postInvalidate();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();

        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(4);
        linePaint.setColor(color);
        // Drawn at half the width: a 4 px line from 35 dp above the bottom, plus a triangle in raw
        // pixels, 32 px wide with its tip 18 px up.
        canvas.drawLine(width / 2, (float) height - 35.0f * density,
                width / 2, (float) height, linePaint);

        Paint trianglePaint = new Paint();
        trianglePaint.setStrokeWidth(4);
        trianglePaint.setColor(color);
        Path triangle = new Path();
        triangle.moveTo(width / 2, height - 16 - 2);
        triangle.lineTo(width / 2 - 16, height - 2);
        triangle.lineTo(width / 2 + 16, height - 2);
        triangle.close();
        canvas.drawPath(triangle, trianglePaint);

        canvas.restore();
    }

    private void notifyListener() {
        if (listener != null) {
            // Only step sizes 10 and 1 report changes; any other stepSize never calls the
            // listener.
            if (stepSize == 10) {
                listener.onScaleChanged(value);
            }
            if (stepSize == 1) {
                listener.onScaleChanged(value);
            }
        }
    }

    // ------------------------------------------------------------------ //
    // Public API
    // ------------------------------------------------------------------ //

    public void configure(int mode, int value, int minValue, int maxValue,
                          int stepSize, int numberOfSteps, int indicatorColor) {
        // Stores the settings without clamping value to the range or requesting a redraw;
        // numberOfSteps becomes the tick spacing in dp.
        this.labelMode = mode;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.numberOfSteps = numberOfSteps;
        this.stepSize = stepSize;
        this.color = indicatorColor;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            // At the final X the value settles and is clamped; before that each frame adds lastX
            // minus the new X to scrollOffset, the same sign as a drag.
            if (scroller.getCurrX() == scroller.getFinalX()) {
                settleValue();
            } else {
                int newX = scroller.getCurrX();
                scrollOffset += lastX - newX;
                applyScroll();
                lastX = newX;
            }
        }
    }

    public float getValue() {
        return (float) value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        width = getWidth();
        height = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int xPos = (int) event.getX();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = xPos;
                scrollOffset = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes lastX minus xPos positive, which raises value;
                // lastX is updated after the switch.
                scrollOffset += lastX - xPos;
                applyScroll();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Order matters: settleValue clears lastX before the fling starts at X 0, and
                // flingFromVelocity reads the tracker before it is recycled.
                settleValue();
                flingFromVelocity(event);
                velocityTracker.recycle();
                velocityTracker = null;
                return false;

            default:
                break;
        }

        lastX = xPos;
        return true;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setValueChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
    }
}
