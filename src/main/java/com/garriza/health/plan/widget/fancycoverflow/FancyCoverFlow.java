package com.garriza.health.plan.widget.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A cover flow: a Gallery whose side items shrink and turn away from the centre one. Items come
 * from a {@link CoverFlowAdapter}, each in a {@link FancyCoverFlowItemWrapper} that may draw a
 * reflection. Scrolling can be switched off, and kept from passing a last position.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {
    private static final float MIN_SCALE = 0.7f;
    private static final float MAX_ROTATION = 30f;

    private final Camera camera = new Camera();
    private float reflectionRatio = 0.3f;
    private int reflectionGap = 4;
    private boolean scrollingEnabled = true;
    private int maxPosScrollTo = -1;
    private int currentPos;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(true);
    }

    public float getReflectionRatio() {
        return reflectionRatio;
    }

    public int getReflectionGap() {
        return reflectionGap;
    }

    /** The last position the user may scroll to; -1 for none. */
    public void setMaxPosScrollTo(int position) {
        maxPosScrollTo = position;
    }

    public void setCurrentPos(int position) {
        currentPos = position;
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    private boolean blocked(float towardsNext) {
        return !scrollingEnabled || (towardsNext > 0 && maxPosScrollTo >= 0 && currentPos >= maxPosScrollTo);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return blocked(distanceX) || super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return blocked(-velocityX) || super.onFling(e1, e2, velocityX, velocityY);
    }

    /** Draws the selected item last, so it stays on top of its neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int selected = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selected < 0 || selected >= childCount) return i;
        if (i == childCount - 1) return selected;
        return i >= selected ? i + 1 : i;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int centre = getWidth() / 2;
        int childCentre = child.getLeft() + child.getWidth() / 2;
        float offset = centre == 0 ? 0 : Math.max(-1f, Math.min(1f, (childCentre - centre) / (float) centre));
        float scale = 1f - (1f - MIN_SCALE) * Math.abs(offset);
        Matrix matrix = t.getMatrix();
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        camera.save();
        camera.rotateY(-MAX_ROTATION * offset);
        camera.getMatrix(matrix);
        camera.restore();
        float w = child.getWidth() / 2f, h = child.getHeight() / 2f;
        matrix.preTranslate(-w, -h);
        matrix.postScale(scale, scale);
        matrix.postTranslate(w, h);
        return true;
    }
}
