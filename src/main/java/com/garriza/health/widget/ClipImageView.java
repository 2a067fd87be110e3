/*
 * An ImageView that shows a picture through scaleMatrix so it can be cropped. On the first layout
 * with a picture, onLayout scales the picture to cover the centred square whose side is min(width,
 * height), centres it, and sets the zoom limits from that fit. Touches go to ImageGestureListener,
 * which edits the same scaleMatrix and calls applyMatrix. clip renders that centred square into a
 * new bitmap.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view with a square clip frame in its middle. The picture is dragged and zoomed through
 * ImageGestureListener (which edits scaleMatrix); clip() gives the part inside the frame.
 */
public class ClipImageView extends ImageView {

    /**
     * Shared with ImageGestureListener; only applyMatrix pushes its state to the view.
     */
    final Matrix scaleMatrix = new Matrix();
    float minScale = 1f;
    float midScale = 2f;
    float maxScale = 4f;
    private final float[] values = new float[9];
    private final ImageGestureListener gestures;
    /**
     * False until a picture has been fitted; setting a new drawable clears it so the next layout
     * fits the new picture.
     */
    private boolean placed;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestures = new ImageGestureListener(this, context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        placed = false;
        requestLayout();
    }

    /** First layout with a picture: it covers the frame, centred; zoom goes from there to 4x. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        // Waits for a measured view and a drawable with a real size; once a picture is fitted,
        // later layouts keep the user's zoom.
        if (placed || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float side = Math.min(getWidth(), getHeight());
        // The larger ratio makes the picture cover the square. An 800x400 picture in a 400x600
        // view gets max(0.5, 1.0) = 1.0, so its 400 height fills the 400 square and its width
        // overflows it.
        minScale = Math.max(side / d.getIntrinsicWidth(), side / d.getIntrinsicHeight());
        midScale = 2 * minScale;
        maxScale = 4 * minScale;
        scaleMatrix.setScale(minScale, minScale);
        // Centres the scaled picture; in that example the shift is ((400-800)/2, (600-400)/2) =
        // (-200, 100).
        scaleMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * minScale) / 2,
                (getHeight() - d.getIntrinsicHeight() * minScale) / 2);
        applyMatrix();
        placed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouch(event);
    }

    float getScale() {
        scaleMatrix.getValues(values);
        // The x scale is taken as the current zoom.
        return values[Matrix.MSCALE_X];
    }

    void applyMatrix() {
        setImageMatrix(scaleMatrix);
    }

    public Bitmap clip() {
        // At least 1, so createBitmap is not asked for a zero-size bitmap on an unmeasured view.
        int side = Math.max(1, Math.min(getWidth(), getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by half the extra width and height puts the centred square at the bitmap's
        // origin; draw paints the whole view, and the bitmap's bounds cut away what lies outside
        // the square.
        canvas.translate(-(getWidth() - side) / 2f, -(getHeight() - side) / 2f);
        draw(canvas);
        return bitmap;
    }
}
