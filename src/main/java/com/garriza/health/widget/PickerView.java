/*
 * Draws a vertical wheel of strings centred on the selected index and lets the user drag it. Touch
 * moves accumulate in moveOffset; whenever it passes half a row, the selection steps one row and a
 * row is given back to the offset, except at either end. On release, a HandlerTimerTask bound to
 * flingHandler is scheduled at once and then every 10 ms. onScrollPassed is not used;
 * onScrollSettled passes the selected string to the listener when one is set and data is not
 * empty. The Timer is created on first release and cancelled on detach.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Vertical scroll picker of text rows. Dragging moves the rows; on release FlingHandler eases the
 * offset back to the nearest row and the picked text goes to the select listener.
 */
public class PickerView extends View {
    /**
     * Five rows means offsets -2 to 2 around the selected row, each a fifth of the height.
     */
    private static final int VISIBLE_ROWS = 5;
    private List<String> data = new ArrayList<String>();
    private int selected;
    private StringCallback selectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Timer timer;
    private final Handler flingHandler = new FlingHandler(this);
    private float lastY;
    /** Distance the rows are dragged from the selected row's place, in px. */
    float moveOffset;
    TimerTask timerTask;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data, int selected) {
        this.data = data;
        // The previous index is clamped into the new list first, so if setSelected ignores an
        // out-of-range index, selected still names a valid row, or 0 for an empty list.
        this.selected = Math.max(0, Math.min(this.selected, data.size() - 1));
        setSelected(selected);
    }

    public void setSelected(int selected) {
        // Out-of-range indexes, including any index on an empty list, leave the selection and
        // offset unchanged.
        if (selected >= 0 && selected < data.size()) {
            this.selected = selected;
            moveOffset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(StringCallback listener) {
        this.selectListener = listener;
    }

    void onScrollSettled() {
        if (selectListener != null && !data.isEmpty()) {
            selectListener.onResult(data.get(selected));
        }
    }

    private float rowHeight() {
        // Never below 1 px, so before layout (height 0) the divisions by row stay finite.
        return Math.max(1f, getHeight() / (float) VISIBLE_ROWS);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * row + moveOffset;
            // Text shrinks with distance from the centre: with 40 px rows, a row 40 px away gets
            // scale 1 - 40/120 ≈ 0.67 and size 40 × (0.4 + 0.2) = 24 px, against 28 px at the
            // centre.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (row * 3));
            paint.setTextSize(row * (0.4f + 0.3f * scale));
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres the glyphs on y instead of using y
            // as the baseline.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle still running, so it does not fight the finger.
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Each half row crossed moves the selection one step: with 40 px rows, offset 50
                // becomes selected - 1 and offset 10. At the first or last item the loop stops, so
                // the offset can keep growing until release.
                while (moveOffset > row / 2 && selected > 0) {
                    selected--;
                    moveOffset -= row;
                }
                while (moveOffset < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    moveOffset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (timerTask != null) {
                    timerTask.cancel();
                }
                // A fresh task each release, since a cancelled TimerTask cannot be scheduled
                // again; the one Timer thread is reused.
                timerTask = new HandlerTimerTask(flingHandler);
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(timerTask, 0, 10);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
