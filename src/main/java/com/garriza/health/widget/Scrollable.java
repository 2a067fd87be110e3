package com.garriza.health.widget;

import android.view.ViewGroup;

/**
 * A scrolling view that reports its position to ObservableScrollViewCallbacks and can be scrolled
 * by code. Prefer addScrollViewCallbacks, which keeps several listeners, over the deprecated
 * setter.
 */
public interface Scrollable {
    /**
     * Set the ViewGroup that can intercept touch events.
     **/
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    /**
     * Set a callback to receive Scrollable events.
     *
     * @param listener The instance that implements {@link ObservableScrollViewCallbacks}.
     */
    @Deprecated
    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * Add a callback to receive Scrollable events.
     *
     * @param listener The instance that implements {@link ObservableScrollViewCallbacks}.
     */
    void addScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * Remove a callback which was set by {@link #addScrollViewCallbacks}.
     *
     * @param listener The instance that implements {@link ObservableScrollViewCallbacks}.
     */
    void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * Clear all callbacks which were set by {@link #addScrollViewCallbacks}.
     */
    void clearScrollViewCallbacks();

    /**
     * Scroll the inner view to the target position.
     *
     * @param scrollY Y to scroll to.
     */
    void scrollVerticallyTo(int scrollY);

    /**
     * Return the Y of the current view.
     *
     * @return Current Y.
     */
    int getCurrentScrollY();
}
