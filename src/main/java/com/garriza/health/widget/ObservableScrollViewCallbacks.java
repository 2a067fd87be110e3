package com.garriza.health.widget;

/**
 * Callbacks for scroll and touch events of an observable scrolling view.
 */
public interface ObservableScrollViewCallbacks {
    /**
     * Called when the vertical scroll position is changed.
     *
     * @param scrollY     Vertical scroll position.
     * @param firstScroll True when scroll position moved from STOP to others
     * @param dragging    True when the view is being dragged
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called when an {@link android.view.MotionEvent#ACTION_DOWN} event is triggered.
     */
    void onDownMotionEvent();

    /**
     * Called when an {@link android.view.MotionEvent#ACTION_UP}
     * or {@link android.view.MotionEvent#ACTION_CANCEL} event is triggered.
     *
     * @param scrollState Current scroll state.
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
