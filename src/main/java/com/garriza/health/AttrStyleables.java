package com.garriza.health;

/**
 * The attribute sets the app's own widgets read from layouts (R.styleable under the names the
 * widgets use).
 */
public final class AttrStyleables {
    public static final int[] PullToRefresh = R.styleable.PullToRefresh;
    public static final int[] numberIconView = R.styleable.numberIconView;
    public static final int[] RippleButton = R.styleable.RippleButton;
    public static final int[] ChartView = R.styleable.ChartView;

    private AttrStyleables() {
    }
}
