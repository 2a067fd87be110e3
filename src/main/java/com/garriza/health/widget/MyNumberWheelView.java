/*
 * Draws a vertical wheel of adapter text items centred on currentItem and shifted by a pixel
 * offset, and moves that item as the wheel is dragged or flung. Touch events go to a
 * GestureDetector; the gesture listener and ScrollHandler are both built with this view. Between
 * them they share currentItem, scrollingOffset, lastScrollY, scrolling and justified through
 * package-private fields and helpers. When a release is not handled as a gesture, justify animates
 * the leftover offset to the nearest item, and finishScrolling tells the scroll listeners the
 * scroll is over.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.garriza.health.ble.util.WheelAdapter;
import com.garriza.health.ble.util.WheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items from a WheelAdapter. WheelGestureListener scrolls and flings it,
 * ScrollHandler steps the scroller; when a scroll ends the wheel snaps to an item and tells its
 * WheelScrollListeners.
 */
public class MyNumberWheelView extends View {
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    WheelAdapter adapter;
    int currentItem;
    int scrollingOffset;
    boolean cyclic;
    boolean scrolling;
    int lastScrollY;
    Scroller scroller;
    /**
     * setNextMessage removes pending messages 0 and 1 before posting, so at most one animation
     * message waits at a time.
     */
    final Handler animationHandler = new ScrollHandler(this);

    private int visibleItems = 5;
    private int layoutId;
    private int topPartHeight;
    private int wheelViewHeight;
    private boolean justified;
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<WheelScrollListener> scrollListeners = new ArrayList<WheelScrollListener>();

    public MyNumberWheelView(Context context) {
        this(context, null);
    }

    public MyNumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is 18 sp, so it follows the user's font-size setting.
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLayoutId(int id) {
        this.layoutId = id;
    }

    public void setTopPartHight(int height) {
        this.topPartHeight = height;
    }

    public void setWheelViewHigt(int height) {
        this.wheelViewHeight = height;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        // The old scroller is stopped before it is replaced, so a running animation ends instead
        // of carrying on unseen.
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public void addScrollListener(WheelScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (cyclic) {
            // Java's % keeps the sign, so the extra "+ count" is needed to wrap negatives, e.g. -1
            // with 10 items gives 9 rather than -1.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        currentItem = index;
        // A new item starts with no leftover offset, so it draws exactly centred.
        scrollingOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The text of the current item, or null without an adapter. */
    public String getCurrentItemValue() {
        return adapter == null ? null : adapter.getItem(currentItem);
    }

    int getItemHeight() {
        // A height set by setWheelViewHigt wins over the view's own height, e.g. 300 px over 5
        // items gives 60. Both max calls keep the result at least 1, so scrollByDelta never
        // divides by zero.
        int height = wheelViewHeight > 0 ? wheelViewHeight : getHeight();
        return Math.max(1, height / Math.max(1, visibleItems));
    }

    void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (WheelScrollListener l : scrollListeners) {
                l.onScrollStart(this);
            }
        }
    }

    void resetScrollState() {
        animationHandler.removeMessages(0);
        animationHandler.removeMessages(1);
    }

    void setNextMessage(int what) {
        resetScrollState();
        animationHandler.sendEmptyMessage(what);
    }

    /** Moves by delta pixels, stepping the current item for each whole item height passed. */
    void scrollByDelta(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int count = adapter.getItemsCount();
        scrollingOffset += delta;
        // Each whole item height in the offset is one item step, and a positive (downward) offset
        // moves to earlier items. Trace with height 60, item 5 and delta 130: steps is 2, pos is
        // 3, and 10 px stay as offset.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // Without wrapping, the steps are limited to what is left before the first or last
            // item, so the offset loses only the item heights actually taken.
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        scrollingOffset -= steps * itemHeight;
        // At the first or last item, any offset that points past the end is dropped, so the wheel
        // cannot be dragged beyond its ends.
        if (!cyclic && (pos == 0 && scrollingOffset > 0 || pos == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        currentItem = pos;
        invalidate();
    }

    /** After a fling, scrolls the rest of the way to the nearest item. */
    void onFlingFinished() {
        justify();
    }

    void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (WheelScrollListener l : scrollListeners) {
                l.onScrollEnd(this);
            }
        }
        // Clearing justified lets the next release start a new snap.
        justified = false;
        invalidate();
    }

    private void justify() {
        // The snap scroll starts at y = 0, so the last scroll position is reset with it.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        // An offset beyond half an item is measured from the neighbouring item instead, e.g. 40
        // with height 60 becomes -20, while 20 stays 20.
        if (Math.abs(offset) > itemHeight / 2) {
            offset += offset < 0 ? itemHeight : -itemHeight;
        }
        // justified stops a second snap from starting while one runs; offsets of 1 px or less are
        // zeroed without animation.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING && !justified) {
            justified = true;
            scroller.startScroll(0, 0, 0, offset, 400);
            setNextMessage(1);
        } else {
            scrollingOffset = 0;
            finishScrolling();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }
        // Only an ACTION_UP the detector reports as unhandled triggers a snap. Returning true even
        // without an adapter keeps the view receiving the rest of the gesture.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int count = adapter.getItemsCount();
        // Adding scrollingOffset makes the rows slide between item steps.
        int centerY = getHeight() / 2 + scrollingOffset;
        // Subtracting half of descent plus ascent centres each line of text vertically on its row.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        // One extra row on each side shows rows that are partly scrolled in, e.g. 5 visible items
        // draw rows -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text != null) {
                paint.setAlpha(i == 0 ? 255 : 120);
                canvas.drawText(text, getWidth() / 2f, centerY + i * itemHeight - textOffset, paint);
            }
        }
    }
}
