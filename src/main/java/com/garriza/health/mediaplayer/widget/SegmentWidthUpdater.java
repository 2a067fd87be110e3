/*
 * Posted by setSegmentCount, this reads the laid-out width and divides it into equal segment
 * steps, then moves the fill to the start of the current segment. For example, width 500 and a
 * count of 5 give steps of 100, so segment 3 starts at 200 px.
 */
package com.garriza.health.mediaplayer.widget;

class SegmentWidthUpdater implements Runnable {
    final MediaProgressBar progressBar;
    final int segmentCount;

    SegmentWidthUpdater(MediaProgressBar progressBar, int segmentCount) {
        this.progressBar = progressBar;
        this.segmentCount = segmentCount;
    }

    @Override
    public void run() {
        progressBar.viewWidth = progressBar.getWidth();
        progressBar.segmentStep = progressBar.viewWidth / segmentCount;
        progressBar.progressPx = (progressBar.currentSegment - 1) * progressBar.segmentStep;
    }
}
