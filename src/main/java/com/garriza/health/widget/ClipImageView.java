package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view for cropping an avatar: the picture is dragged and zoomed (ImageGestureListener,
 * ZoomRunnable) under a square frame in the middle of the view, and clip() returns what lies in
 * the frame.
 */
public class ClipImageView extends ImageView {
    final Matrix scaleMatrix = new Matrix();
    float minScale = 1.0f;
    float midScale = 2.0f;
    float maxScale = 4.0f;
    private final float[] matrixValues = new float[9];
    private final ImageGestureListener gestures;
    private final Paint framePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private boolean placed;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestures = new ImageGestureListener(this, context);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        shadePaint.setColor(0x99000000);
    }

    /** The square clip frame, centred, as wide as the view's shorter side. */
    Rect getClipRect() {
        int side = Math.min(getWidth(), getHeight());
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    float getScale() {
        scaleMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    void applyMatrix() {
        setImageMatrix(scaleMatrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        placed = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        if (!placed && d != null && getWidth() > 0) {
            // Fits the picture so it covers the frame, centred; that scale is the smallest allowed.
            Rect frame = getClipRect();
            float scale = Math.max(frame.width() / (float) d.getIntrinsicWidth(), frame.height() / (float) d.getIntrinsicHeight());
            scaleMatrix.reset();
            scaleMatrix.postScale(scale, scale);
            scaleMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2, (getHeight() - d.getIntrinsicHeight() * scale) / 2);
            minScale = scale;
            midScale = scale * 2;
            maxScale = scale * 4;
            applyMatrix();
            placed = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouch(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getClipRect();
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    /** The part of the picture inside the frame, as a new bitmap. */
    public Bitmap clip() {
        Rect frame = getClipRect();
        Bitmap out = Bitmap.createBitmap(Math.max(frame.width(), 1), Math.max(frame.height(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(scaleMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            d.draw(canvas);
        }
        return out;
    }
}
