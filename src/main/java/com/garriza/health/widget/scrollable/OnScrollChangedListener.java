package com.garriza.health.widget.scrollable;

/**
 * The maxY value lets a listener turn y into progress. For example, y of 150 with maxY of 300 is
 * halfway.
 */
public interface OnScrollChangedListener {
    /**
     * Notified when the scrollable layout get scrolled.
     *
     * @param y         Position cross y axis.
     * @param oldY      Last position cross y axis.
     * @param maxY      The maximum value where y can scrolled to.
     */
    void onScrollChanged(int y, int oldY, int maxY);
}
