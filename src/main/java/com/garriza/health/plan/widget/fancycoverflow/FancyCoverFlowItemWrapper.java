/*
 * Wraps a single child view and sizes itself to that child plus room for a mirrored copy, which it
 * paints after the normal child drawing. Each setter requests a layout so the extra height is
 * measured again. Only the first child is measured, laid out and mirrored.
 */
package com.garriza.health.plan.widget.fancycoverflow;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one cover-flow item at its full size and, when reflection is on, draws it again below
 * itself, upside down and faded, reflectionRatio of its height tall after a gap.
 */
public class FancyCoverFlowItemWrapper extends ViewGroup {
    private boolean reflectionEnabled;
    private float reflectionRatio;
    private int reflectionGap;

    public FancyCoverFlowItemWrapper(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setReflectionEnabled(boolean enabled) {
        reflectionEnabled = enabled;
        requestLayout();
    }

    public void setReflectionRatio(float ratio) {
        reflectionRatio = ratio;
        requestLayout();
    }

    public void setReflectionGap(int gap) {
        reflectionGap = gap;
        requestLayout();
    }

    private int reflectionHeight(int childHeight) {
        // Gives the extra height below the child. For example, a 200 px child with ratio 0.3 and
        // gap 4 gives 4 + 60 = 64 px. It is 0 when reflection is off.
        return reflectionEnabled ? reflectionGap + (int) (childHeight * reflectionRatio) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        // The height requested is the child's height plus the reflection band, and resolveSize may
        // still cut it to fit the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + reflectionHeight(height), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The child is pinned to the top-left at its measured size, which leaves the band
            // beneath it free for the reflection.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!reflectionEnabled || getChildCount() == 0) return;
        View child = getChildAt(0);
        int h = child.getHeight();
        // The offscreen layer covers only the area below the gap, at alpha 80 of 255. This fades
        // the mirrored copy and clips it to that band.
        int save = canvas.saveLayerAlpha(0, h + reflectionGap, getWidth(), getHeight(), 80);
        // Translating and then flipping maps child y to 2h + gap − y. The child's bottom (y = h)
        // lands at h + gap, just under the gap, so the copy hangs upside down below. For example,
        // with h = 200 and gap = 4 the copy starts at 204.
        canvas.translate(0, 2 * h + reflectionGap);
        canvas.scale(1, -1);
        child.draw(canvas);
        // Restoring composites the faded layer and undoes the translate and flip, so later drawing
        // is unaffected.
        canvas.restoreToCount(save);
    }
}
