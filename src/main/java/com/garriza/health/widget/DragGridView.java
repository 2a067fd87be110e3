/*
 * Lets a GridView's cells be reordered by dragging while ischange is on. dispatchTouchEvent
 * records the press and schedules longPressRunnable, and moving past the touch slop or lifting the
 * finger cancels it. When it fires, onStartDrag takes a snapshot of the cell, takes back the press
 * and has the adapter hide that position. From then on every event goes to onDragTouch, which asks
 * the adapter to reorder as the finger crosses cells, while dispatchDraw paints the snapshot under
 * the finger until onStopDrag. Only a DragGridBaseAdapter enables this; with any other adapter no
 * drag starts.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.garriza.health.adapter.DragGridBaseAdapter;

/**
 * A grid whose cells can be dragged to a new place while dragging is switched on (setIschange).
 * A long press picks a cell up; the adapter hides it and reorders its items as the finger moves
 * over other cells, and a copy of the cell follows the finger until it is let go.
 */
public class DragGridView extends GridView {
    private boolean ischange = false;
    private DragGridBaseAdapter dragAdapter;
    /**
     * The cell under the finger at ACTION_DOWN, read when the long press fires.
     */
    private int pressPosition = INVALID_POSITION;
    /**
     * The adapter position the dragged item currently occupies; it is INVALID_POSITION whenever no
     * drag is running, and every other step tests that.
     */
    private int dragPosition = INVALID_POSITION;
    /**
     * offsetX and offsetY hold the finger's spot inside the cell, so the snapshot does not jump
     * its corner to the finger.
     */
    private int downX, downY, moveX, moveY, offsetX, offsetY;
    private Bitmap dragBitmap;
    private final int touchSlop;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            onStartDrag();
        }
    };

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Switches dragging on or off. */
    public void setIschange(boolean ischange) {
        this.ischange = ischange;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves dragAdapter null, and onStartDrag then returns without
        // starting.
        dragAdapter = adapter instanceof DragGridBaseAdapter ? (DragGridBaseAdapter) adapter : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = x;
            downY = y;
            pressPosition = pointToPosition(x, y);
            if (ischange && pressPosition != INVALID_POSITION) {
                // A posted timer is used so it can be dropped on move or lift before it fires.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // The slop test applies only before a drag starts; once dragging, movement must not
            // cancel anything.
            if (dragPosition == INVALID_POSITION
                    && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                removeCallbacks(longPressRunnable);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            removeCallbacks(longPressRunnable);
            break;
        }
        // During a drag the grid itself gets no events, so it neither scrolls nor clicks.
        if (dragPosition != INVALID_POSITION) {
            onDragTouch(ev.getAction(), x, y);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onStartDrag() {
        // Grid children are only the visible cells, so the adapter position is turned into a child
        // index.
        View child = getChildAt(pressPosition - getFirstVisiblePosition());
        // Checked again because dragging may have been switched off, or the cell scrolled away,
        // while the timer waited.
        if (!ischange || child == null || dragAdapter == null) {
            return;
        }
        // A zero-size cell gets no snapshot; the drag still runs, but nothing follows the finger.
        if (child.getWidth() > 0 && child.getHeight() > 0) {
            dragBitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
            child.draw(new Canvas(dragBitmap));
        }
        // For example, a press at (130, 90) in a cell whose top-left is (100, 60) gives an offset
        // of (30, 30), so the snapshot is drawn at the finger minus (30, 30).
        offsetX = downX - child.getLeft();
        offsetY = downY - child.getTop();
        moveX = downX;
        moveY = downY;
        dragPosition = pressPosition;
        // The press already given to the cell is taken back, so letting go does not also click it.
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        dragAdapter.setHideItem(dragPosition);
        invalidate();
    }

    private void onDragTouch(int action, int x, int y) {
        moveX = x;
        moveY = y;
        if (action == MotionEvent.ACTION_MOVE) {
            int position = pointToPosition(x, y);
            // The adapter moves the item from dragPosition to the new cell, and the hidden slot
            // follows it there.
            if (position != INVALID_POSITION && position != dragPosition) {
                dragAdapter.reorderItems(dragPosition, position);
                dragAdapter.setHideItem(position);
                dragPosition = position;
            }
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onStopDrag();
        }
    }

    /** Ends a drag: the dragged cell shows again in the place it was dropped. */
    public void onStopDrag() {
        // Can be called from outside at any time; with no drag running it only drops a pending
        // long press and redraws.
        removeCallbacks(longPressRunnable);
        boolean dragging = dragPosition != INVALID_POSITION;
        dragPosition = INVALID_POSITION;
        dragBitmap = null;
        // The adapter is told to show every item again only when a drag was running.
        if (dragging && dragAdapter != null) {
            dragAdapter.setHideItem(INVALID_POSITION);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the snapshot sits above every cell.
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, moveX - offsetX, moveY - offsetY, null);
        }
    }
}
