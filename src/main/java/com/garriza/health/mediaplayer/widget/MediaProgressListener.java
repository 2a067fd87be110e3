/*
 * Receives the current segment index and the fill position in pixels after each tick.
 */
package com.garriza.health.mediaplayer.widget;

public interface MediaProgressListener {
    void onProgressChanged(int index, float progressPx);
}
