/*
 * ListView whose rows can be swiped horizontally. dispatchTouchEvent records the pressed row and
 * decides when a gesture becomes a swipe. onTouchEvent then drags the row's content and, on
 * release, picks a direction from velocity or distance. settleToLeft or settleToRight starts the
 * Scroller, and computeScroll animates the row and finally reports the direction and position. A
 * remove listener must be set before touches arrive, because both down handling and the end of a
 * settle call it.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Scroller;

import com.lorrivex.mtk.log.Logger;

public class SwipeRemoveListView extends ListView  implements PullRefreshDelegate {
	/**
	 * Marks that no swipeable row is pressed; onTouchEvent then falls back to plain list handling.
	 */
	public static final int POSITION_DEFAULT = -1;
	/**
	 * Velocity threshold in pixels per second, matching the 1000 ms unit used in
	 * getScrollVelocity.
	 */
	public static final int HORIZONTAL_SPEED = 600;
	private DirectionListener removeListener;
	private Scroller scroller;
	private int downY;
	private int downX;
	private int lastX;
	private int screenWidth;
	private boolean swiping = false;
	private int touchSlop;
	private int touchedPosition;
	private View touchedChild;
	private VelocityTracker velocityTracker;
	private Direction swipeDirection;
	
	final PullToRefreshListView pullRefreshView;


	public SwipeRemoveListView(PullToRefreshListView pullRefreshListView,Context context) {
		this(pullRefreshListView,context, null);
		initialize(context);
	}

	public SwipeRemoveListView(PullToRefreshListView pullRefreshListView,Context context, AttributeSet attrs) {
		this(pullRefreshListView,context, attrs, 0);
		initialize(context);
	}

	public SwipeRemoveListView(PullToRefreshListView pullRefreshListView,Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.pullRefreshView = pullRefreshListView;
		initialize(context);
	}

	private void settleToRight() {
		swipeDirection = Direction.RIGHT;
		// Scrolls the row's content to -screenWidth, pushing it off to the right. For example,
		// width 1080 and scrollX -200 give a delta of 880 px over 880 ms.
		final int delta = screenWidth + touchedChild.getScrollX();
		// Do scrollBy
		scroller.startScroll(touchedChild.getScrollX(), 0, -delta, 0, Math.abs(delta));
		postInvalidate(); // Trigger computeScroll()
	}

	private void initialize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	private void trackVelocity(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	private void settleToLeft() {
		swipeDirection = Direction.LEFT;
		// Targets scrollX = screenWidth so the content leaves to the left; the duration in
		// milliseconds equals the distance in pixels.
		final int delta = screenWidth - touchedChild.getScrollX();
		// Do scrollBy
		scroller.startScroll(touchedChild.getScrollX(), 0, delta, 0, Math.abs(delta));
		postInvalidate(); // Trigger computeScroll()
	}

	private void settleOnRelease() {
		// Without a fling, dragging at least half a screen commits to that side, and anything less
		// snaps the row back at once. With width 1080 the cut is 540 px.
		if (touchedChild.getScrollX() >= screenWidth / 2) {
			settleToLeft();
		} else if (touchedChild.getScrollX() <= -screenWidth / 2) {
			settleToRight();
		} else {
			touchedChild.scrollTo(0, 0);
		}
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private int getScrollVelocity() {
		final int VELOCITY_UNIT_PIXELS_PER_SECOND = 1000;
		velocityTracker.computeCurrentVelocity(VELOCITY_UNIT_PIXELS_PER_SECOND);
		int velocity = (int) velocityTracker.getXVelocity();
		return velocity;
	}

	public void computeScroll() {
		// Each frame copies the scroller position to the row. Once the scroller finishes, the row
		// is put back to scroll 0 before the listener receives the direction and position.
		if (scroller.computeScrollOffset()) {
			touchedChild.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			if (scroller.isFinished()) {
				if (removeListener == null) {
					throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
				}
				touchedChild.scrollTo(0, 0);
				removeListener.onDirectionChange(swipeDirection, touchedPosition);
			}
		}
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			trackVelocity(event);
			// A down event that arrives while a settle is still running passes through without
			// replacing the touched row.
			if (!scroller.isFinished()) {
				return super.dispatchTouchEvent(event);
			}
			downX = (int) event.getX();
			lastX = downX;
			downY = (int) event.getY();
			touchedPosition = pointToPosition(downX, downY);

			if (touchedPosition == AdapterView.INVALID_POSITION) {
				return super.dispatchTouchEvent(event);
			}
			if (!removeListener.isAllowed(touchedPosition)) {
				touchedPosition = POSITION_DEFAULT;
				return super.dispatchTouchEvent(event);
			}
			// Converts the adapter position to a visible child index. For example, first visible
			// 10 and position 12 give child 2.
			touchedChild = getChildAt(touchedPosition - getFirstVisiblePosition());
			break;
		case MotionEvent.ACTION_MOVE:
			trackVelocity(event);
			if (touchedPosition != POSITION_DEFAULT) {
				int scrollVelocity = Math.abs(getScrollVelocity());
				float deltaX = Math.abs(event.getX() - downX);
				float deltaY = Math.abs((event.getY() - downY));
				// A move becomes a swipe on a fast fling in either direction, or when horizontal
				// travel passes the touch slop while vertical travel stays within it.
				if (scrollVelocity > HORIZONTAL_SPEED || (deltaX > touchSlop && deltaY < touchSlop)) {
					swiping = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// The tracker is recycled only after the super call, because onTouchEvent reads the
			// velocity during it.
			boolean handled = super.dispatchTouchEvent(event);
			recycleVelocityTracker();
			return handled;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!swiping || touchedPosition == POSITION_DEFAULT) {
			return super.onTouchEvent(event);
		}
		// Stops parent views from intercepting the rest of this swipe.
		requestDisallowInterceptTouchEvent(true);
		trackVelocity(event);
		int action = event.getAction();
		int eventX = (int) event.getX();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			// lastX still holds the down position, so a finger to the right of where the touch
			// started is left to the list.
			if (lastX - eventX < 0) {
				return super.onTouchEvent(event);
			}
			// A synthetic cancel goes through the list first so that its pending press or click is
			// dropped while the row moves.
			cancelMotionEvent(event);
			int deltaX = downX - eventX;
			// downX now serves as the previous x, so each move scrolls by the step since the last
			// one; positive steps move the content left.
			downX = eventX;
			touchedChild.scrollBy(deltaX, 0);
			return true;
		case MotionEvent.ACTION_UP:
			int velocity = getScrollVelocity();
			// A positive velocity is a rightward fling.
			if (velocity > HORIZONTAL_SPEED) {
				settleToRight();
			} else if (velocity < -HORIZONTAL_SPEED) {
				settleToLeft();
			} else {
				settleOnRelease();
			}
			recycleVelocityTracker();
			swiping = false;
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 发送取消事件，将事件恢复初始化状态
	 */
	private boolean cancelMotionEvent(MotionEvent event) {
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                (event.getActionIndex()
                        << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
        onTouchEvent(cancelEvent);
        cancelEvent.recycle();
        return true;
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		pullRefreshView.setEmptyView(emptyView);
	}

	public void setRemoveListener(DirectionListener removeListener) {
		Logger.beginInfo().p("this = ").p(hashCode()).p(" PullRefreshThis = ").p(pullRefreshView.hashCode()).end();
		this.removeListener = removeListener;
	}
}
