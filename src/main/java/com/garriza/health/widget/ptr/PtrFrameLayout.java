/*
 * Lays out a header above a content view and turns downward drags into refreshes.
 * dispatchTouchEvent sees each gesture before the children do. During a pull, moveTo updates the
 * shared PtrIndicator, notifies every PtrUIHandler and requests layout, and onLayout positions
 * both views from indicator.currentPos. status goes from INIT to PREPARE on a pull, to LOADING on
 * a far-enough release or autoRefresh, and back to INIT through finishRefresh, which the
 * closeHeader runnable runs.
 */
package com.garriza.health.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-down-to-refresh frame: a header above one content view. Dragging down while the handler
 * allows it pulls the header in; letting go past the header's height starts a refresh
 * (PtrHandler.onRefreshBegin), which ends with refreshComplete (kept on screen at least
 * loadingMinTime ms). With pinContent the content stays put and the header slides over it.
 */
public class PtrFrameLayout extends ViewGroup {

	/**
	 * COMPLETE is set only inside finishRefresh, just before the reset to INIT.
	 */
	public static final byte PTR_STATUS_INIT = 1;
	public static final byte PTR_STATUS_PREPARE = 2;
	public static final byte PTR_STATUS_LOADING = 3;
	public static final byte PTR_STATUS_COMPLETE = 4;

	private View header;
	private View content;
	private PtrHandler ptrHandler;
	private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
	private final PtrIndicator indicator = new PtrIndicator();
	private byte status = PTR_STATUS_INIT;
	private boolean pinContent;
	private int loadingMinTime = 500;
	private int durationToCloseHeader = 200;
	private long loadingStart;
	private float downY, lastY;
	private boolean dragging;
	private final int touchSlop;
	/**
	 * A single instance, so refreshComplete can remove a pending close before posting another.
	 */
	private final Runnable closeHeader = new Runnable() {
		@Override
		public void run() {
			finishRefresh();
		}
	};

	public PtrFrameLayout(Context context) {
		this(context, null);
	}

	public PtrFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setHeaderView(View header) {
		if (this.header != null) {
			removeView(this.header);
		}
		// header is assigned before addView, so the addView override does not take it as the
		// content.
		this.header = header;
		addView(header);
	}

	public void setPtrHandler(PtrHandler handler) {
		ptrHandler = handler;
	}

	public void addPtrUIHandler(PtrUIHandler handler) {
		uiHandlers.add(handler);
	}

	public void setPinContent(boolean pinContent) {
		this.pinContent = pinContent;
	}

	public void setLoadingMinTime(int ms) {
		loadingMinTime = ms;
	}

	public void setDurationToCloseHeader(int ms) {
		durationToCloseHeader = ms;
	}

	/** Starts a refresh as if the header had been pulled and let go. */
	public void autoRefresh() {
		// Ignored unless idle, so it cannot restart a pull or a refresh already under way.
		if (status == PTR_STATUS_INIT) {
			status = PTR_STATUS_PREPARE;
			for (PtrUIHandler h : uiHandlers) {
				h.onUIRefreshPrepare(this);
			}
			// Uses headerHeight from the last onMeasure, which is 0 before any measure.
			moveTo(indicator.headerHeight, false);
			startRefresh();
		}
	}

	/** true starts a refresh, false ends the one running. */
	public void setRefreshing(boolean refreshing) {
		if (refreshing) {
			autoRefresh();
		} else {
			refreshComplete();
		}
	}

	/** Ends the running refresh (no sooner than loadingMinTime after it began). */
	public void refresh() {
		refreshComplete();
	}

	public void refreshComplete() {
		removeCallbacks(closeHeader);
		// With loadingMinTime 500 and a refresh begun 200 ms ago, 300 is left, so the close comes
		// 300 ms later. After 700 ms, left is -200 and the close waits durationToCloseHeader
		// instead. When not loading, the close is posted with no delay.
		long left = loadingMinTime - (System.currentTimeMillis() - loadingStart);
		if (status == PTR_STATUS_LOADING && left > 0) {
			postDelayed(closeHeader, left);
		} else {
			postDelayed(closeHeader, status == PTR_STATUS_LOADING ? durationToCloseHeader : 0);
		}
	}

	private void finishRefresh() {
		// onUIRefreshComplete fires only after a real refresh; a pull released too early just
		// resets.
		if (status == PTR_STATUS_LOADING) {
			status = PTR_STATUS_COMPLETE;
			for (PtrUIHandler h : uiHandlers) {
				h.onUIRefreshComplete(this);
			}
		}
		moveTo(0, false);
		status = PTR_STATUS_INIT;
		for (PtrUIHandler h : uiHandlers) {
			h.onUIReset(this);
		}
	}

	private void startRefresh() {
		status = PTR_STATUS_LOADING;
		loadingStart = System.currentTimeMillis();
		for (PtrUIHandler h : uiHandlers) {
			h.onUIRefreshBegin(this);
		}
		if (ptrHandler != null) {
			ptrHandler.onRefreshBegin(this);
		}
	}

	private void moveTo(int pos, boolean underTouch) {
		// Dragging back above the start pins the position at 0.
		indicator.currentPos = Math.max(0, pos);
		for (PtrUIHandler h : uiHandlers) {
			h.onUIPositionChange(this, underTouch, status, indicator);
		}
		requestLayout();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			// The last child that is not the header becomes the content.
			if (getChildAt(i) != header) {
				content = getChildAt(i);
			}
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// The addView overloads lead here, so any non-header child added later replaces content.
		if (child != header) {
			content = child;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While loading, touches pass straight through and no new pull can start.
		if (content == null || status == PTR_STATUS_LOADING) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = lastY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - lastY;
				lastY = ev.getY();
				// A pull starts only once the finger is touchSlop below its down point and the
				// handler, if any, allows it.
				if (!dragging && ev.getY() - downY > touchSlop
						&& (ptrHandler == null || ptrHandler.checkCanDoRefresh(this, content, header))) {
					dragging = true;
					// A cancel copy ends the children's own handling of this gesture before the
					// frame takes it over.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
					status = PTR_STATUS_PREPARE;
					for (PtrUIHandler h : uiHandlers) {
						h.onUIRefreshPrepare(this);
					}
				}
				if (dragging) {
					// The header moves at half the finger's speed: a 40 px move adds 20 px.
					moveTo(indicator.currentPos + (int) (dy / 2), true);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					// Released at or past the measured header height, it holds there and
					// refreshes; short of it, or with a header height of 0, it springs back.
					if (indicator.currentPos >= indicator.headerHeight && indicator.headerHeight > 0) {
						moveTo(indicator.headerHeight, false);
						startRefresh();
					} else {
						finishRefresh();
					}
					return true;
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// measureChildWithMargins needs MarginLayoutParams, which the layout-params overrides
			// below ensure.
			measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
		}
		if (header != null) {
			indicator.headerHeight = header.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int offset = indicator.currentPos;
		if (header != null) {
			// The header's bottom sits at the offset, so at 0 it lies wholly above the frame.
			header.layout(0, offset - header.getMeasuredHeight(), header.getMeasuredWidth(), offset);
		}
		if (content != null) {
			int top = pinContent ? 0 : offset;
			content.layout(0, top, content.getMeasuredWidth(), top + content.getMeasuredHeight());
		}
		if (header != null) {
			// Keeps the header drawn over the content, which matters when the content is pinned.
			header.bringToFront();
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends MarginLayoutParams {

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}
}
