/*
 * Draws a square circular progress ring with an optional filled disc behind it and a short centred
 * label, and animates the ring from its current value toward a target. onMeasure sizes the view to
 * a square and computes the outer and inner rectangles that onDraw later fills and strokes, so a
 * layout pass must run before the first draw. Progress is kept as a percentage and turned into a
 * sweep angle on each draw. The animation methods drive it through the property named "progress",
 * which ObjectAnimator resolves to setProgress and getProgress. Paints are built once in init from
 * the XML attributes, and the setters update them later.
 */
package com.garriza.health.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.garriza.health.R;

public class CircularProgressButton extends View {

    /**
     * Percentage of the ring to fill; setProgress caps it at 100.
     */
    private float progress = 0;
    /**
     * The default stroke widths come from dimension resources and XML can override them in init;
     * onMeasure insets both rectangles by the larger of the two.
     */
    private int strokeWidth = getResources().getDimensionPixelSize(R.dimen.default_stroke_width);
    private float backgroundStrokeWidth = getResources().getDimension(R.dimen.default_background_stroke_width);
    private int color = Color.BLACK;
    private int backgroundColor = Color.GRAY;
    private RectF rectF;
    private RectF rectFInner;
    private Paint foregroundPaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private int textSize = 50;
    private String text;

    private int textColor = Color.BLACK;
    /**
     * Inset in pixels from the outer oval's rectangle to the inner disc, set to 5dp in init.
     */
    private float innerOffset;
    private int textResId;

    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arc at 12 o'clock.
     */
    private int startAngle = -90;

    /**
     * Holds the most recently built animator; cancel, resetProgress and setDuration act on this
     * one.
     */
    private ObjectAnimator objectAnimator;

    /**
     * 是否绘制背景色
     */
    private boolean mbDrawBgColor = true;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rectF = new RectF();
        rectFInner = new RectF();

        innerOffset = dip2px(5f);

        // Attributes are read by their position in the styleable array, and each falls back to the
        // field's current value when it is absent; the array is recycled in finally even if a read
        // throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressButton, 0, 0);
        try {
            progress = typedArray.getFloat(0, progress);
            strokeWidth = typedArray.getDimensionPixelSize(3, strokeWidth);
            backgroundStrokeWidth = typedArray.getDimension(4, backgroundStrokeWidth);
            color = typedArray.getInt(1, color);
            backgroundColor = typedArray.getInt(2, backgroundColor);
            textSize = typedArray.getDimensionPixelSize(5, textSize);
            textResId = typedArray.getResourceId(6, textResId);
            // The label comes from a resource id, else from a literal string, else is empty.
            text = textResId != 0 ? getResources().getString(textResId) : typedArray.getString(6);
            // Keeps text non-null so that onDraw can call length() on it.
            if (text == null) {
                text = "";
            }
            textColor = typedArray.getColor(7, textColor);

            mbDrawBgColor = typedArray.getBoolean(8, true);
        } finally {
            typedArray.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(android.R.color.white));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(color);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        // An ObjectAnimator given a single value takes its start value from getProgress when it
        // starts; this default animator is not started here.
        objectAnimator = ObjectAnimator.ofFloat(this, "progress", 100);
        objectAnimator.setDuration(3000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景色的两个圆形
        if (mbDrawBgColor) {
            // The same paint draws the outer disc translucent and the inner disc opaque, so only a
            // band innerOffset wide of the outer disc shows as a faint ring; alpha goes back to
            // 255 for the inner disc.
            backgroundPaint.setAlpha(100);
            canvas.drawOval(rectF, backgroundPaint);
            backgroundPaint.setAlpha(255);
            canvas.drawOval(rectFInner, backgroundPaint);
        }

        // Example: progress 25 gives 360 * 25 / 100 = 90 degrees, an arc from 12 o'clock to 3
        // o'clock; useCenter false draws only the stroke, not a wedge.
        float angle = 360 * progress / 100;
        canvas.drawArc(rectF, startAngle, angle, false, foregroundPaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height, rounded up to whole
        // pixels.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);

        // 绘制背景色中的文字
        if (mbDrawBgColor) {
            // Labels of any length other than four or two characters are not drawn. Each line is
            // centred horizontally by (width - measured length) / 2, and the width also serves for
            // vertical placement because onMeasure makes the view square.
            if (4 == text.length()) {// 文字属于4个字，分两行绘制
                String text1 = text.substring(0, 2);
                float textLength = textPaint.measureText(text1);
                canvas.drawText(text1, (getMeasuredWidth() - textLength) / 2, getMeasuredWidth() / 2 - 10, textPaint);

                String text2 = text.substring(2, text.length());
                textLength = textPaint.measureText(text2);
                canvas.drawText(text2, (getMeasuredWidth() - textLength) / 2, getMeasuredWidth() / 2 + textHeight - 2, textPaint);
            } else if (2 == text.length()) {// 文字属于两个字
                float textLength = textPaint.measureText(text);
                // Example: width 300 and textHeight 40 put the baseline at 150 + 20 - 6 = 164;
                // both halvings use integer division.
                canvas.drawText(text, (getMeasuredWidth() - textLength) / 2, getMeasuredWidth() / 2 + textHeight / 2 - 6, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        //  Size is set to be a square.  >>>>>>
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);

        // The stroke is centred on the rectangle's edge, so insetting by the wider of the two
        // strokes keeps it inside the view. Example: min 300 with widths 8 and 6 gives rectF (8,
        // 8, 292, 292), and innerOffset 10 gives rectFInner (18, 18, 282, 282).
        float offset = strokeWidth > backgroundStrokeWidth ? strokeWidth : backgroundStrokeWidth;
        // set the rect size and padding
        rectF.set(0 + offset, 0 + offset, min - offset, min - offset);
        rectFInner.set(rectF.left + innerOffset, rectF.top + innerOffset, rectF.right - innerOffset, rectF.bottom - innerOffset);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Set the progress to a specific value
     */
    public void setProgress(float value) {
        // Values above 100 are capped at 100; lower values, negatives included, are stored as
        // given.
        progress = value <= 100 ? value : 100;
        invalidate();
    }

    /**
     * Sets the text to a specific value
     */
    public void setText(String tempText) {
        text = tempText;
        invalidate();
    }

    public float getProgressBarWidth() {
        return strokeWidth;
    }

    public void setProgressBarWidth(float width) {
        // The stroke width feeds the inset in onMeasure, so the new layout pass rebuilds both
        // rectangles.
        this.strokeWidth = (int) width;
        foregroundPaint.setStrokeWidth(width);
        requestLayout();//Because it should recalculate its bounds
        invalidate();
    }

    public float getBackgroundProgressBarWidth() {
        return backgroundStrokeWidth;
    }

    public void setBackgroundProgressBarWidth(float width) {
        this.backgroundStrokeWidth = width;
        backgroundPaint.setStrokeWidth(width);
        requestLayout();
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        foregroundPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setProgressWithAnimation(float progress) {
        setProgressWithAnimation(progress, 2000);
    }

    /**
     * Replaces objectAnimator with a new animator from the current progress to the target, easing
     * out; it comes back unstarted, so the caller must call start() on it.
     */
    public ObjectAnimator setProgressWithAnimation(float progress, int duration) {
        objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        return objectAnimator;
    }

    /**
     * Changes only the animator stored now; start and cancel build new animators with their own
     * durations.
     */
    public void setDuration(int duration) {
        objectAnimator.setDuration(duration);
    }

    public void start() {
        ObjectAnimator animator = setProgressWithAnimation(100f, 2000);
        animator.start();
    }

    public void cancel() {
        // Stops the stored animation first so that it cannot keep writing progress while the new
        // animation runs the ring back to 0 over 2000 ms.
        objectAnimator.cancel();
        ObjectAnimator animator = setProgressWithAnimation(0f, 2000);
        animator.start();
    }

    public void cancel(int duration) {
        objectAnimator.cancel();
        ObjectAnimator animator = setProgressWithAnimation(0f, duration);
        animator.start();
    }

    /**
     * Puts the ring back to empty at once, stopping any running animation.
     */
    public void resetProgress() {
        // Cancelling first keeps a running animator from writing a new value after the reset to 0.
        objectAnimator.cancel();
        setProgress(0);
    }

    private int dip2px(float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; for example, 5dp at density
        // 1.5 gives 7.5 + 0.5 = 8 px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
