package com.garriza.health;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.garriza.health.widget.MyImageView;

class ImageZoomTouchListener implements View.OnTouchListener {

    private MyImageView imageView;

    private Matrix savedMatrix = new Matrix();
    private Matrix matrix      = new Matrix();
    private float  startDistance;
    private PointF startPoint  = new PointF();
    private PointF midPoint    = new PointF();
    /**
     * 0 is idle, 1 is a one-finger drag, and 2 is a two-finger pinch.
     */
    private int    mode        = 0;
    private float  startScale;

    private float calcSpacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    private PointF calcMidPoint(MotionEvent event) {
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on any other view are consumed and ignored.
        if (v instanceof MyImageView) {
            imageView = (MyImageView) v;
        } else {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //主点按下
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                // The matrix at touch-down is kept so every move translates from the start
                // position and deltas do not accumulate.
                savedMatrix.set(imageView.getImageMatrix());
                startPoint.set(event.getX(), event.getY());
                break;
            //副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = 2;
                startDistance = calcSpacing(event);
                // If the fingers are 10 px apart or closer, the midpoint and start scale keep
                // their previous values.
                if (startDistance > 10) {
                    midPoint = calcMidPoint(event);
                    startScale = imageView.getScale();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
                    float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
                    //在没有移动之前的位置上进行移动
                    matrix.set(savedMatrix);
                    matrix.postTranslate(dx, dy);
                    imageView.setImageMatrix(matrix);
                } else if (mode == 2) {
                    float distance = calcSpacing(event);
                    if (distance > 10) {
                        // Scale is relative to the pinch start. For example, fingers going from
                        // 100 to 150 apart at start scale 2 zoom to 3.
                        float scale = distance / startDistance;
                        imageView.zoomToScale(startScale * scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            //触点抬起：结束拖动或缩放
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends both drag and pinch, so a finger left down does not drag
            // until the next touch-down.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;

        }
        return true;
    }
}
