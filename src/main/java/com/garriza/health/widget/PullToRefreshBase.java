/*
 * Wraps a subclass-supplied scrollable content view in a vertical LinearLayout, with an optional
 * header and footer LoadingLayout hidden by negative padding. When the content sits at its start
 * or end, onInterceptTouchEvent claims a vertical drag, and onTouchEvent passes each move to
 * updateScrollState. That method scrolls the whole layout by a third of the finger travel and
 * switches between normal and release-to-refresh at headerHeight. Releasing while armed enters
 * refreshing, holds the header or footer in view and notifies the ScrollStateListener. The caller
 * must then call refreshComplete to reset and scroll back to 0; smoothScrollTo animates through
 * runnables posted to the handler.
 */
package com.garriza.health.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garriza.health.AttrStyleables;
import com.garriza.health.R;

/**
 * Subclasses supply the scrollable child through createRefreshableView, and report through
 * isReadyForPullStart and isReadyForPullEnd whether it sits at its top or bottom; those checks
 * decide whether a drag may become a pull at all.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Told when the user pulls the list: up at its end (onRefresh) or down at its top (onDownRefresh). */
	public interface OnRefreshListener {
		void onRefresh();

		void onDownRefresh();
	}

	/**
	 * Read as a field initializer, so it is ready before any constructor calls init; it sets the
	 * header and footer height, the hiding padding and the clamp in setHeaderScroll.
	 */
	protected int refreshFieldHeight = (int) getResources().getDimension(R.dimen.refresh_field_height);

	/** 内容视图 */
	T contentView;
	/** 顶部布局{@link #MODE_PULL_DOWN_TO_REFRESH} 或 {@link #MODE_BOTH} */
	private LoadingLayout headerLayout;
	/** 底部布局{@link #MODE_PULL_UP_TO_REFRESH} 或 {@link #MODE_BOTH} */
	private LoadingLayout footerLayout;
	/**
	 * Configured directions: 1 pull down, 2 pull up, 3 both; init builds the header and footer
	 * from the value held at construction.
	 */
	private int mode;
	/**
	 * Direction of the current pull. Outside MODE_BOTH init copies mode here; in MODE_BOTH it
	 * stays 0 until onInterceptTouchEvent picks a direction for a drag.
	 */
	private int currentMode;
	/**
	 * Equals refreshFieldHeight once a header or footer is added, otherwise 0; a pull must exceed
	 * it to arm a refresh, and it is the offset held while refreshing.
	 */
	private int headerHeight;
	private int state;
	private ScrollStateListener onRefreshListener;
	private SmoothScrollRunnable scrollRunnable;
	/**
	 * When true, both touch handlers consume every event during a refresh, so the content cannot
	 * scroll and no new pull starts.
	 */
	private boolean disableScrollingWhileRefreshing;
	protected boolean scrollEnabled = true;
	private boolean pullToRefreshEnabled;
	private boolean isBeingDragged;
	/**
	 * updateScrollState turns startY minus lastY into the scroll offset; startX only serves to
	 * reject mostly horizontal moves.
	 */
	private float startY;
	private float startX;
	private float lastY;
	private int touchSlop;

	/** 下拉刷新 */
	private final static int MODE_PULL_DOWN_TO_REFRESH = 1;
	/** 上拉刷新 */
	private final static int MODE_PULL_UP_TO_REFRESH = 2;
	/** 上拉和下拉都可刷新 */
	private final static int MODE_BOTH = 3;

	/** PullToRefresh 样式属性的下标 */
	private final static int PullToRefresh_pullToRefreshInnerBackground = 0;
	/**
	 * Indices into AttrStyleables.PullToRefresh read through the TypedArray; each must match its
	 * attribute's position in that array.
	 */
	private final static int PullToRefresh_pullToRefreshBackground = 1;
	private final static int PullToRefresh_pullToRefreshTextColor = 2;
	private final static int PullToRefresh_pullToRefreshMode = 3;
	private final static int PullToRefresh_pullToRefreshScroll = 4;

	/** 当在刷新状态时，视图状态 */
	private final static int STATE_REFRESHING = 2;
	/** 手动进入的刷新状态 */
	private final static int STATE_MANUAL_REFRESHING = 3;
	/** 正常状态 */
	private final static int STATE_NORMAL = 0;
	/** 释放以刷新状态 */
	private final static int STATE_RELEASE_TO_REFRESH = 1;

	/**
	 * Runs the SmoothScrollRunnable steps that smoothScrollTo posts.
	 */
	@SuppressLint("HandlerLeak")
	public final Handler handler = new RefreshHandler(this);


	public PullToRefreshBase(Context context) {
		super(context);
		state = STATE_NORMAL;
		mode = MODE_PULL_DOWN_TO_REFRESH;
		disableScrollingWhileRefreshing = true;
		pullToRefreshEnabled = true;
		init(context, null);
	}

	/**
	 * The passed mode replaces the default before init runs, so the header and footer are built
	 * for it.
	 */
	public PullToRefreshBase(Context context, int mode) {
		super(context);
		state = STATE_NORMAL;
		this.mode = MODE_PULL_DOWN_TO_REFRESH;
		disableScrollingWhileRefreshing = true;
		pullToRefreshEnabled = true;
		this.mode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = STATE_NORMAL;
		mode = MODE_PULL_DOWN_TO_REFRESH;
		disableScrollingWhileRefreshing = true;
		pullToRefreshEnabled = true;
		init(context, attrs);
	}

	/**
	 *
	 * @param context
	 * @param attrs
	 */
	private void init(Context context, AttributeSet attrs) {

		// Vertical order header, content, footer is what the negative top and bottom padding below
		// relies on.
		setOrientation(LinearLayout.VERTICAL);

		touchSlop = ViewConfiguration.getTouchSlop();

		// With null attrs, as from the first two constructors, no attribute has a value and the
		// defaults set by the constructor stay.
		TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.PullToRefresh);

		if (a.hasValue(PullToRefresh_pullToRefreshMode)) {
			mode = a.getInteger(PullToRefresh_pullToRefreshMode, MODE_PULL_DOWN_TO_REFRESH);
		}
		if (a.hasValue(PullToRefresh_pullToRefreshScroll)) {
			scrollEnabled = a.getBoolean(PullToRefresh_pullToRefreshScroll, true);
		}
		// The content is added first; the header is then inserted at index 0 above it and the
		// footer appended below it.
		contentView = createRefreshableView(context, attrs);
		addRefreshableView(context, contentView);
		// 刷新布局
		if (mode == MODE_PULL_DOWN_TO_REFRESH || mode == MODE_BOTH) {
			headerLayout = createHeaderLayout(context);
			addView(headerLayout, 0 /* index */, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, refreshFieldHeight));
			measureView(headerLayout);
			headerHeight = refreshFieldHeight;
		}
		// 更多布局
		if (mode == MODE_PULL_UP_TO_REFRESH || mode == MODE_BOTH) {
			footerLayout = createFooterLayout(context);
			addView(footerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, refreshFieldHeight));
			measureView(footerLayout);
			headerHeight = refreshFieldHeight;
		}

		if (a.hasValue(PullToRefresh_pullToRefreshTextColor)) {
			int textColor = a.getColor(PullToRefresh_pullToRefreshTextColor, Color.BLACK);
			if (headerLayout != null) {
				headerLayout.setTextColor(textColor);
			}
			if (footerLayout != null) {
				footerLayout.setTextColor(textColor);
			}
		}

		if (a.hasValue(PullToRefresh_pullToRefreshBackground)) {
			setBackgroundResource(a.getResourceId(PullToRefresh_pullToRefreshBackground, -1));
		}

		if (a.hasValue(PullToRefresh_pullToRefreshInnerBackground)) {
			contentView.setBackgroundResource(a.getResourceId(PullToRefresh_pullToRefreshInnerBackground, -1));
		}

		a.recycle();

		// 默认隐藏刷新和更多效果
		switch (mode) {
		// Negative padding of headerHeight pushes the hidden layouts out of view at scroll 0; with
		// refreshFieldHeight 60 in MODE_BOTH it is -60 at top and bottom. The default case covers
		// pull-down and any unknown mode.
		case MODE_PULL_UP_TO_REFRESH:
			setPadding(0, 0, 0, -headerHeight);
			break;
		case MODE_BOTH:
			setPadding(0, -headerHeight, 0, -headerHeight);
			break;
		default:
			setPadding(0, -headerHeight, 0, 0);
			break;
		}
		if (mode != MODE_BOTH) {
			currentMode = mode;
		}
	}

	/**
	 * 测量View的宽高
	 * @param child
	 */
	private void measureView(View child) {
		View view = child;
		// Width is measured against an unspecified parent spec; height is exact when the layout
		// params give a positive height, as the header and footer have, and unspecified otherwise.
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Actions a Pull Event
	 *
	 * @return Returns true if the Event has been handled, false if there has
	 *         been no change
	 */
	private boolean updateScrollState() {
		boolean isScrolled = false;
		int newScrollValue = 0;
		// Offset before this move, compared at the end to report whether anything changed.
		int itemDimension = getScrollY();

		switch (currentMode) {
		case MODE_PULL_UP_TO_REFRESH:
			// A third of the finger travel becomes the offset: pull-up keeps only upward travel as
			// a positive value, pull-down only downward travel as a negative one. Example: startY
			// 100, lastY 400 in pull-down gives round(-300 / 3) = -100.
			newScrollValue = Math.round(Math.max(startY - lastY, 0) / 3);
			break;
		case MODE_PULL_DOWN_TO_REFRESH:
		default:
			newScrollValue = Math.round(Math.min(startY - lastY, 0) / 3);
			break;
		}
		// The applied scroll is clamped, but the thresholds below use the raw value: with
		// headerHeight 60, -100 arms the refresh while the view shows -60.
		setHeaderScroll(newScrollValue);

		if (newScrollValue != 0) {
			// 拉动距离超过头部高度时进入释放刷新状态
			if (state == STATE_NORMAL && this.headerHeight < Math.abs(newScrollValue)) {
				// Crossing headerHeight arms the refresh and swaps the active layout's label;
				// returning true reports the change.
				state = STATE_RELEASE_TO_REFRESH;
				switch (currentMode) {
				case MODE_PULL_UP_TO_REFRESH:
					footerLayout.releaseToRefresh();
					break;
				case MODE_PULL_DOWN_TO_REFRESH:
					headerLayout.releaseToRefresh();
					break;
				default:
					break;
				}
				return true;
			} else if (state == STATE_RELEASE_TO_REFRESH && this.headerHeight >= Math.abs(newScrollValue)) {
				// Falling back to headerHeight or less disarms it. Neither branch fires while
				// refreshing, since both require NORMAL or RELEASE_TO_REFRESH.
				state = STATE_NORMAL;
				switch (currentMode) {
				case MODE_PULL_UP_TO_REFRESH:
					footerLayout.pullToRefresh();
					break;
				case MODE_PULL_DOWN_TO_REFRESH:
					headerLayout.pullToRefresh();
					break;
				default:
					break;
				}
				return true;
			}
		}

		// Otherwise true only when the offset differs from the one before this move.
		isScrolled = (itemDimension != newScrollValue);

		return isScrolled;
	}

	/**
	 * 当前模式下内容视图是否已滚动到可拉动的位置
	 */
	private boolean isReadyForPull() {
		// In MODE_BOTH either end suffices; the drag direction later decides which end counts.
		// Unknown modes never allow a pull.
		switch (mode) {
		case MODE_PULL_DOWN_TO_REFRESH:
			return isReadyForPullStart();
		case MODE_PULL_UP_TO_REFRESH:
			return isReadyForPullEnd();
		case MODE_BOTH:
			return isReadyForPullEnd() || isReadyForPullStart();
		default:
			return false;
		}
	}

	/**
	 * 线性滚动到指定坐标
	 * @param newScrollValue
	 */
	protected final void smoothScrollTo(int newScrollValue) {
		// Cancelling first keeps two scroll animations from running at once; when the target
		// equals the current offset nothing new is posted, yet any earlier animation is still
		// stopped.
		if (null != scrollRunnable) {
			scrollRunnable.cancel();
		}
		if (getScrollY() != newScrollValue) {
			scrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), newScrollValue);
			handler.post(scrollRunnable);
		}
	}

	protected void addRefreshableView(Context context, T refreshableView) {
		// Zero height with weight 1 lets the content take whatever height the header and footer
		// leave.
		addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0, 1f));
	}

	/**
	 * Returns whether the contained Refreshable View is currently scrolled to
	 * the end.
	 *
	 * @return true if the Refreshable View is currently scrolled to the end, false
	 * otherwise.
	 */
	protected abstract boolean isReadyForPullEnd();

	/**
	 * Called by {@link #PullToRefreshBase(Context)} and
	 * {@link #PullToRefreshBase(Context, AttributeSet)} when the view is being
	 * created. This is where you should instantiate the Refreshable View,
	 * specific to your derivative
	 *
	 * @param context
	 *            - Context to create view with
	 * @param attrs
	 *            - AttributeSet from wrapped class. Means that anything you
	 *            include in the XML layout declaration will be routed to the
	 *            created View
	 * @return New instance of the Refreshable View
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Creates the footer {@link LoadingLayout}.
	 *
	 * @param context
	 *            - Context to create view with
	 */
	protected LoadingLayout createFooterLayout(Context context) {
		// The footer gets the pull-up label and shares the refreshing and release labels with the
		// header; subclasses set its background through getFootBackground.
		String pullLabel = context.getString(R.string.pull_to_refresh_pull_up_label);
		String refreshing = context.getString(R.string.pull_to_refresh_refreshing_label);
		String releaseLabel = context.getString(R.string.pull_to_refresh_release_label);

		LoadingLayout layout = new LoadingLayout(context, MODE_PULL_DOWN_TO_REFRESH, releaseLabel, pullLabel, refreshing)
				.withBackground(getFootBackground());
		return layout;
	}

	/**
	 * Creates the header {@link LoadingLayout}.
	 *
	 * @param context
	 *            - Context to create view with
	 */
	protected LoadingLayout createHeaderLayout(Context context) {
		String pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
		String refreshing = context.getString(R.string.pull_to_refresh_refreshing_label);
		String releaseLabel = context.getString(R.string.pull_to_refresh_release_label);

		LoadingLayout layout = new LoadingLayout(context, MODE_PULL_DOWN_TO_REFRESH, releaseLabel, pullLabel, refreshing)
				.withBackground(getHeadBackground());
		return layout;
	}

	/**
	 * Returns whether the contained Refreshable View is currently scrolled to
	 * the beginning.
	 *
	 * @return true if the Refreshable View is currently scrolled to the begin,
	 *         false otherwise.
	 */
	protected abstract boolean isReadyForPullStart();

	/**
	 * @return whether a refresh is currently in progress
	 */
	public final boolean isRefreshing() {
		// Gesture-driven and manual refreshes both count, so touch blocking and setRefreshing
		// treat them alike.
		return state == STATE_REFRESHING || state == STATE_MANUAL_REFRESHING;
	}

	/**
	 * 刷新/加载完成之后恢复LoadingLayout的状态。
	 */
	public final void refreshComplete() {

		// Skipped when already normal, so a repeated call does not restart the scroll-back.
		if (state != STATE_NORMAL) {
			resetState();
		}
	}

	/**
	 * 重置刷新布局状态。
	 */
	protected void resetState() {
		state = STATE_NORMAL;
		isBeingDragged = false;

		// Both layouts return to their idle look; scrolling back to 0 then hides them again behind
		// the padding from init.
		if (null != headerLayout) {
			headerLayout.reset();
		}
		if (null != footerLayout) {
			footerLayout.reset();
		}

		// Call Smooth Scroll to set the State
		smoothScrollTo(0);
	}

	/**
	 * @return Returns the refreshable View
	 */
	public final T getAdapterView() {
		return contentView;
	}

	protected final int getCurrentMode() {
		return currentMode;
	}

	protected int getFootBackground() {
		return R.color.transparent;
	}

	protected final LoadingLayout getFooterLayout() {
		return footerLayout;
	}

	protected int getHeadBackground() {
		return R.color.transparent;
	}

	protected final int getHeaderHeight() {
		return headerHeight;
	}

	protected final LoadingLayout getHeaderLayout() {
		return headerLayout;
	}

	protected final int getMode() {
		return mode;
	}

	/**
	 * @return Returns the refreshable View
	 */
	public final T getRefreshableView() {
		return contentView;
	}

	/**
	 * @return Is scrolling
	 */
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {

		if (!pullToRefreshEnabled) {
			return false;
		}

		// Claiming every event while refreshing keeps them from the content view.
		if (isRefreshing() && disableScrollingWhileRefreshing) {
			return true;
		}

		final int action = event.getAction();

		// Releasing ends any drag; returning false lets the child still receive the UP.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}

		// Once a drag is claimed, every later event goes to onTouchEvent.
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_MOVE: {

			if (isReadyForPull()) {

				final float y = event.getY(), x = event.getX();
				final float diff, absDiff;

				// Travel is measured from lastY, set on ACTION_DOWN; a drag starts only past the
				// touch slop and when vertical beats horizontal travel. Example: down at (50,
				// 200), move to (55, 230), slop 24: diff 30 exceeds 24 and 5, so a pull-down
				// starts if the content is at its top.
				diff = y - lastY;
				absDiff = Math.abs(diff);
				float xDiff = Math.abs(x - startX);
				if (absDiff > touchSlop && absDiff > xDiff) {

					// Finger moving down at the top starts a pull-down; moving up (diff at most
					// 0.0001) at the end starts a pull-up. In MODE_BOTH the pull-down check runs
					// first.
					if ((mode == MODE_PULL_DOWN_TO_REFRESH || mode == MODE_BOTH) && diff >= 0.0001f
							&& isReadyForPullStart()) {
						// lastY moves to this point but startY stays at the DOWN point, so the
						// slop distance already counts toward the pull.
						lastY = y;
						isBeingDragged = true;
						if (mode == MODE_BOTH) {
							currentMode = MODE_PULL_DOWN_TO_REFRESH;
						}
					} else if ((mode == MODE_PULL_UP_TO_REFRESH || mode == MODE_BOTH) && diff <= 0.0001f
							&& isReadyForPullEnd()) {
						lastY = y;
						isBeingDragged = true;
						if (mode == MODE_BOTH) {
							currentMode = MODE_PULL_UP_TO_REFRESH;
						}
					}
				}
			}
			break;
		}
		case MotionEvent.ACTION_DOWN: {
			if (isReadyForPull()) {
				// Start points are recorded only when the content can be pulled.
				lastY = startY = event.getY();
				startX = event.getX();
				isBeingDragged = false;
			}
			break;
		}
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!pullToRefreshEnabled) {
			return false;
		}

		if (isRefreshing() && disableScrollingWhileRefreshing) {
			return true;
		}

		// A DOWN flagged as touching a screen edge is not handled.
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			if (isBeingDragged) {
				isBeingDragged = false;
				// Releasing while armed enters refreshing, scrolls to hold the layout in view and
				// notifies the listener: onScrollFinished after a pull-up, onScrollReset after a
				// pull-down. Any other release scrolls back to 0.
				if (state == STATE_RELEASE_TO_REFRESH && onRefreshListener != null
						/** 如果是上拉刷新模式 */
						&& currentMode == MODE_PULL_UP_TO_REFRESH) {
					setRefreshingInternal(true);
					onRefreshListener.onScrollFinished();
				} else if (state == STATE_RELEASE_TO_REFRESH && onRefreshListener != null
						/** 如果是下拉刷新模式 */
						&& currentMode == MODE_PULL_DOWN_TO_REFRESH) {
					setRefreshingInternal(true);
					onRefreshListener.onScrollReset();
				} else {
					smoothScrollTo(0);
				}
				return true;
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (isBeingDragged) {
				// Each move feeds the new finger position to updateScrollState, which scrolls this
				// layout rather than the content.
				lastY = event.getY();
				// Update the Header/Footer Layout according to which type of movement.
				updateScrollState();
				return true;
			}
			break;
		}
		case MotionEvent.ACTION_DOWN:
			// Consuming the DOWN when pullable makes the following moves arrive here.
			if (isReadyForPull()) {
				lastY = startY = event.getY();
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the direction used by updateScrollState and by the scroll target in
	 * setRefreshingInternal.
	 */
	public final void setCurrentMode(int currentMode) {
		this.currentMode = currentMode;
	}
	/**
	 * 设置在刷新中是否禁止滚动
	 * @param val
	 */
	public final void setDisableScrollingWhileRefreshing(boolean val) {
		this.disableScrollingWhileRefreshing = val;
	}
	/**
	 * 设置顶部和底部的显示区域偏移量，限制在刷新区域高度之内
	 * @param value
	 */
	protected final void setHeaderScroll(int value) {
		// Clamps to plus or minus refreshFieldHeight: with 60, a value of -100 scrolls to -60.
		// Negative offsets reveal the header, positive ones the footer.
		value = value > refreshFieldHeight ? refreshFieldHeight : value;
		value = value < -refreshFieldHeight ? -refreshFieldHeight : value;
		scrollTo(0, value);
	}
	/**
	 * 长按设置交给内容视图
	 */
	@Override
	public void setLongClickable(boolean longClickable) {
		// Long clicks go to the content view; this layout's own flag is left unchanged.
		getRefreshableView().setLongClickable(longClickable);
	}

	public final void setMode(int mode) {
		// Only changes which drag directions are accepted; the header and footer stay as init
		// created them.
		this.mode = mode;
	}

	/**
	 * 设置刷新监听器
	 * @param listener
	 *            刷新监听器
	 */
	public final void setOnRefreshListener(ScrollStateListener listener) {
		onRefreshListener = listener;
	}

	public void setPullLabel(String pullLabel) {
		if (headerLayout != null){
			headerLayout.setPullLabel(pullLabel);
		}
		if (footerLayout != null){
			footerLayout.setPullLabel(pullLabel);
		}
	}
	/**
	 * 设置是否可以刷新
	 * @param pullToRefreshEnabled
	 */
	public final void setPullToRefreshEnabled(boolean pullToRefreshEnabled) {
		this.pullToRefreshEnabled = pullToRefreshEnabled;
	}

	/**
	 * 自定义进入正在刷新状态
	 * @param animate
	 */
	public final void setRefreshing(boolean animate) {
		// Ignored while refreshing; the REFRESHING state set inside setRefreshingInternal is then
		// replaced by MANUAL_REFRESHING.
		if (!isRefreshing()) {
			setRefreshingInternal(animate);
			state = STATE_MANUAL_REFRESHING;
		}
	}
	/**
	 * 内部进入刷新，进行滚动
	 * @param doScroll
	 */
	protected void setRefreshingInternal(boolean doScroll) {
		// Both layouts show the refreshing label, whichever side is visible.
		state = STATE_REFRESHING;
		if (null != headerLayout) {
			headerLayout.refreshing();
		}
		if (null != footerLayout) {
			footerLayout.refreshing();
		}
		if (doScroll) {
			// Pull-down holds the header at -headerHeight; any other currentMode, including 0
			// before the first drag in MODE_BOTH, scrolls to +headerHeight, the footer side.
			smoothScrollTo(currentMode == MODE_PULL_DOWN_TO_REFRESH ? -headerHeight : headerHeight);
		}
	}

	public void setRefreshingLabel(String refreshingLabel) {
		if (headerLayout != null){
			headerLayout.setRefreshingLabel(refreshingLabel);
		}
		if (footerLayout != null){
			footerLayout.setRefreshingLabel(refreshingLabel);
		}
	}

	public void setReleaseLabel(String releaseLabel) {
		if (headerLayout != null){
			headerLayout.setReleaseLabel(releaseLabel);
		}
		if (footerLayout != null){
			footerLayout.setReleaseLabel(releaseLabel);
		}
	}
	/**
	 * 设置刷新的时间
	 * @param time
	 *            上次刷新时间
	 */
	public void setTime(String time) {
		// Only the header shows a time.
		if (null != headerLayout){
			headerLayout.setTime(time);
		}
	}
}
