package com.garriza.health;

/**
 * Attribute arrays of the app's own widgets (R.styleable under the name the widgets import).
 */
public final class AttrStyleables {
    /** pullToRefresh InnerBackground, Background, TextColor, Mode, Scroll: the indices PullToRefreshBase reads. */
    public static final int[] PullToRefresh = R.styleable.PullToRefresh;

    private AttrStyleables() {
    }
}
