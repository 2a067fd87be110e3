/*
 * Touch events reach onTouch, which feeds both a scale-and-drag detector (calling back onScale and
 * onDrag) and a platform GestureDetector (taps, double taps, long presses). The picture is drawn
 * through baseMatrix, the fit computed by update(), followed by suppMatrix, which holds the user's
 * zoom and pan. Every gesture edits suppMatrix; checkAndApply then recentres or clamps it and
 * pushes the combined matrix to the view. getScale reads only suppMatrix, so every scale limit is
 * relative to the fitted size.
 */
package com.garriza.healthSDK.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garriza.healthSDK.photoview.gestures.GestureDetector2;
import com.garriza.healthSDK.photoview.gestures.GestureDetectorFactory;
import com.garriza.healthSDK.photoview.gestures.OnGestureListener;

/**
 * Makes an ImageView zoomable: the picture is fitted to the view, pinched between 1x and 3x,
 * dragged while zoomed, and double-tapped between 1x and 2x. Taps go to the tap listeners, long
 * presses to the long-click listener. Call update() once the view has a new picture.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {

    /**
     * Fired from onSingleTapConfirmed, and only for taps that land inside the drawn picture.
     */
    public interface OnPhotoTapListener {
        /** x and y as fractions (0..1) of the picture's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Limits on suppMatrix's scale, where 1 means the fitted size. Pinching stays within 1 to 3,
     * and a double tap toggles between 2 and 1.
     */
    private static final float MIN_SCALE = 1f, MID_SCALE = 2f, MAX_SCALE = 3f;

    private final ImageView imageView;
    /**
     * The fit of the picture into the view, set by update() and left alone by gestures.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after baseMatrix. It receives only uniform postScale and
     * postTranslate calls, so its MSCALE_X entry equals the zoom.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix that getDrawMatrix overwrites on every call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused by getDisplayRect, so each call overwrites the rect an earlier call returned.
     */
    private final RectF displayRect = new RectF();
    private final GestureDetector2 scaleDragDetector;
    private final GestureDetector tapDetector;
    private OnViewTapListener viewTapListener;
    private OnPhotoTapListener photoTapListener;
    private View.OnLongClickListener longClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Replaces any touch listener already set on the view.
        imageView.setOnTouchListener(this);
        // ImageView draws with setImageMatrix only in MATRIX scale type, so without this line no
        // zoom or pan would show.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDragDetector = GestureDetectorFactory.create(imageView.getContext(), this);
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Example: with the picture drawn at left 0, top 100, 1080 wide and 720 tall, a
                // tap at (540, 460) reports (0.5, 0.5). The view tap listener below still fires,
                // even for taps outside the picture.
                if (photoTapListener != null && getDisplayRect() != null && getDisplayRect().contains(e.getX(), e.getY())) {
                    RectF r = getDisplayRect();
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2 the picture goes to 2, otherwise back to 1. Example: at scale 1 the
                // factor is 2/1 = 2; at 2.5 it is 1/2.5 = 0.4. Either way the scale happens about
                // the tap point.
                float scale = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                suppMatrix.postScale(scale / getScale(), scale / getScale(), e.getX(), e.getY());
                // Scaling about a point near an edge can leave a gap, so the picture is recentred
                // or clamped afterwards.
                checkAndApply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }
        });
        // If the view has no size yet, update() posts one retry instead of fitting now.
        update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /** Refits the (new) picture to the view at 1x. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth(), vh = imageView.getHeight();
        // Resetting both matrices drops any zoom or pan, so a new picture always starts at 1x.
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio and centres the picture. Example: a 2000×1000 picture
            // in a 1000×1000 view is scaled by 0.5 and drawn from top 250 to 750.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        } else if (vw == 0) {
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    if (imageView.getWidth() > 0) {
                        update();
                    }
                }
            });
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        // Reads only the zoom in suppMatrix; the fit in baseMatrix is excluded.
        return v[Matrix.MSCALE_X];
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so zoom focus points and drag offsets
        // are in view pixels.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * Returns null without a drawable. Otherwise it returns the picture's intrinsic bounds mapped
     * through the draw matrix, in the shared displayRect.
     */
    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    /** Keeps the picture covering the view where it is larger, centred where it is smaller. */
    private void checkAndApply() {
        RectF r = getDisplayRect();
        if (r != null) {
            int vw = imageView.getWidth(), vh = imageView.getHeight();
            // Example: in a 1080-wide view, a picture 800 wide with left at 50 gets dx = (1080 -
            // 800) / 2 - 50 = 90, so its left edge moves to 140. A picture wider than the view is
            // shifted only to close a gap at the left or right edge.
            float dx = r.width() <= vw ? (vw - r.width()) / 2 - r.left : r.left > 0 ? -r.left : r.right < vw ? vw - r.right : 0;
            float dy = r.height() <= vh ? (vh - r.height()) / 2 - r.top : r.top > 0 ? -r.top : r.bottom < vh ? vh - r.bottom : 0;
            // The correction goes into suppMatrix, so later gestures start from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Both detectors see every event because the second call is a separate statement. The
        // result is true if either one handled the event.
        boolean handled = scaleDragDetector.onTouchEvent(ev);
        handled |= tapDetector.onTouchEvent(ev);
        // On touch down, while zoomed in, the parent is told not to intercept, so drags pan the
        // picture instead of scrolling the parent. At 1x the parent may take the gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        return handled;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags are ignored during a pinch and at 1x. checkAndApply then stops the picture from
        // being pulled past its edges.
        if (!scaleDragDetector.isScaling() && getScale() > MIN_SCALE) {
            suppMatrix.postTranslate(dx, dy);
            checkAndApply();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // A step that would leave the 1 to 3 range is dropped whole rather than clamped. Example:
        // at 2.8 a factor of 1.2 gives 3.36, so the scale stays 2.8. At 1.0 a factor of 0.9 gives
        // 0.9, which is also ignored.
        float next = getScale() * scaleFactor;
        if (next >= MIN_SCALE && next <= MAX_SCALE) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndApply();
        }
    }
}
