/*
 * Callback with one method; the player screen registers one through setControllerUnclick.
 */
package com.garriza.health.plan.mediaplay;

public interface ReplayListener {
    void onPlayRequested();

}
