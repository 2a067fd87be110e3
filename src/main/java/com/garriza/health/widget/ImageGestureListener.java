/*
 * Turns touch events on a ClipImageView into matrix changes. Drags with any number of fingers
 * translate the image, pinches scale it about the view centre between minScale and maxScale, and
 * double taps start an animated zoom. onTouch gives each event to the GestureDetector first, and
 * the scale detector and manual drag tracking run only when that detector does not consume the
 * event. Drag state is kept across calls: the last averaged point, the pointer count, the
 * scrolling flag and the velocity tracker. It is reset when the finger count changes or the
 * gesture ends.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class ImageGestureListener
        extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {

    final ClipImageView view;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;


    /**
     * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL, so it is null between
     * gestures and each use checks for null.
     */
    private VelocityTracker velocityTracker;

    private float lastX;
    private float lastY;
    // touch事件中前一次触点数
    private float lastPointerCount;

    // 满足touch滑动的阈值
    private final float touchSlop;
    // touch事件中是否处于滑动状态
    private boolean scrolling;


    public ImageGestureListener(ClipImageView view, Context context) {
        this.view = view;
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.gestureDetector = new GestureDetector(context, this);
        this.gestureDetector.setOnDoubleTapListener(this);
        // 提供touch时触发滑动的最小阈值，用以和点击、长按事件区分开
        final ViewConfiguration cfg = ViewConfiguration.get(context);
        this.touchSlop = cfg.getScaledTouchSlop();
    }

    /**
     * Returns true for every event, whether or not a detector handled it.
     */
    public boolean onTouch(MotionEvent event) {
        // 根据拖动事件更新图像位置
        if (!gestureDetector.onTouchEvent(event)) { // 使用手势检测器检测触摸事件
            // 使用缩放手势检测器检测缩放事件
            scaleDetector.onTouchEvent(event);

            // 按 触点数（手指数） 求加和平均后的触点坐标
            final float cnt = event.getPointerCount();
            // The drag point is the mean of all pointer positions. For example, fingers at
            // (100,200) and (300,400) give (200,300), so a two-finger move pans as well as
            // pinches.
            float x = 0, y = 0;
            for (int i = 0; i < cnt; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x = x / cnt;
            y = y / cnt;

            // 触点数变化时重置参数
            if (cnt != lastPointerCount) {
                // Re-anchoring lastX/lastY here keeps a finger being added or lifted from moving
                // the mean point and having that jump applied as a drag.
                scrolling = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                lastX = x;
                lastY = y;
            }
            lastPointerCount = cnt;

            switch (event.getAction()) {
                // 按下时，初始化速度跟踪器
                case MotionEvent.ACTION_DOWN:
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    lastX = x;
                    lastY = y;
                    scrolling = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Zeroing the count makes the first event of the next gesture take the
                    // pointer-count reset branch.
                    lastPointerCount = 0;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - lastX;
                    float dy = y - lastY;

                    // 判断是否处于滑动状态
                    if (!scrolling) {
                        // Before scrolling starts, lastX/lastY stay at the anchor, so the distance
                        // builds up from where the fingers settled. With touchSlop 8, dx 6 and dy
                        // 6 give about 8.49 and scrolling starts. It then stays on until the
                        // pointer count changes or a new DOWN arrives.
                        scrolling = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                    }
                    // 滑动状态修改图像位置
                    if (scrolling) {
                        // 拖动后更新matrix
                        if (view.getDrawable() != null) {
                            // The translation is incremental: the delta since the previous drag
                            // event, posted after the existing transforms.
                            view.scaleMatrix.postTranslate(dx, dy);
                            view.applyMatrix();
                        }

                        // 更新前一次的触点位置
                        lastX = x;
                        lastY = y;

                        // 在速度跟踪器中记录当前触摸事件
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                    }
                    break;
            }
        }

        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        try {
            // Each double tap moves to the next level. Below midScale it zooms to midScale, from
            // midScale up to just under maxScale it zooms to maxScale, and at or above maxScale it
            // returns to minScale. Each zoom is animated by a ZoomRunnable posted to the view
            // around its centre.
            float scale = view.getScale();
            float targetScale;
            // getWidth() / 2 is integer division done before widening to float, so an odd width
            // drops the half pixel.
            float pivotX = view.getWidth() / 2;
            float pivotY = view.getHeight() / 2;
            if (scale < view.midScale) {
                targetScale = view.midScale;
                view.post(new ZoomRunnable(view, scale, targetScale, pivotX, pivotY));
            } else if (scale >= view.midScale && scale < view.maxScale) {
                targetScale = view.maxScale;
                view.post(new ZoomRunnable(view, scale, targetScale, pivotX, pivotY));
            } else {
                targetScale = view.minScale;
                view.post(new ZoomRunnable(view, scale, targetScale, pivotX, pivotY));
            }
        } catch (Exception e2) {
            // no op...
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // 当前倍率
        float scale = view.getScale();
        // 不会超过上限倍率的缩放倍率
        float perfectScale = detector.getScaleFactor();

        // A pinch is applied only when it moves toward an allowed bound: growing while below
        // maxScale, or shrinking while above minScale.
        if (view.getDrawable() != null
                && ((scale < view.maxScale && perfectScale > 1.0f)
                || (scale > view.minScale && perfectScale < 1.0f))) {

                // Clamps the factor so the product lands exactly on a bound. For example, scale
                // 2.8 with maxScale 3 and factor 1.2 gives 3.36, so the factor becomes 3 / 2.8 ≈
                // 1.071.
                if (perfectScale * scale < view.minScale) {
                    // 最小的缩放倍率
                    perfectScale = view.minScale / scale;
                }
                if (perfectScale * scale > view.maxScale) {
                    perfectScale = view.maxScale / scale;
                }

                // 以当前视图中心为中心开始缩放
                view.scaleMatrix.postScale(perfectScale, perfectScale, view.getWidth() / 2, view.getHeight() / 2);
                view.applyMatrix();
            }

        // Returning true makes the detector report the next factor relative to this event, so
        // successive postScale calls compound step by step.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the scale detector keep delivering onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
