/*
 * ListView that hands touches starting on the row at adapter position 0 to a linked DragGridView
 * instead of handling them itself.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView {

	private DragGridView dragGridView;
	private boolean listTouchEnabled = true;

	public void setGride(DragGridView dg) {
		dragGridView = dg;
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 当 ListView 在 Gridview 下面的时候，会截断 手指往上滑动的事件
	// 让 ListView 和 Gridview 触摸互动
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The flag is decided on each down and reset on up, so one gesture keeps the same
			// target throughout.
			if (pointToPosition((int) ev.getX(), (int) ev.getY()) == 0) {
				listTouchEnabled = false;
			} else {
				listTouchEnabled = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			listTouchEnabled = true;
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (listTouchEnabled) {
			return super.onTouchEvent(ev);
		} else {
			if (dragGridView != null) {
				dragGridView.dispatchTouchEvent(ev);
			}
		}
		// Events forwarded to the grid, or dropped when no grid is set, are still reported as
		// consumed.
		return true;
	}
}
