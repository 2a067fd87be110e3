package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of texts: the selected one in the middle, its neighbours above and below;
 * dragging moves the selection one row per row height, and lifting the finger reports the text.
 */
public class PickerView extends View {

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private float lastY;
    private StringCallback listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data, int selected) {
        this.data = data;
        setSelected(selected);
    }

    public void setSelected(int selected) {
        this.selected = Math.max(0, Math.min(selected, data.size() - 1));
        invalidate();
    }

    public void setOnSelectListener(StringCallback listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return Math.max(1, getHeight()) / (float) VISIBLE_ROWS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int rows = (int) ((lastY - event.getY()) / rowHeight());
                if (rows != 0) {
                    lastY -= rows * rowHeight();
                    setSelected(selected + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null && !data.isEmpty()) {
                    listener.onResult(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setTextSize(row * (i == 0 ? 0.7f : 0.5f));
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(data.get(index), getWidth() / 2f, getHeight() / 2f + i * row + row / 4, paint);
        }
    }
}
