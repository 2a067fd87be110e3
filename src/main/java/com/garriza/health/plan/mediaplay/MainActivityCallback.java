/*
 * DataReadyListener that asks the media player activity to toggle its screen orientation once data
 * is ready.
 */
package com.garriza.health.plan.mediaplay;

class MainActivityCallback implements DataReadyListener {
    final MediaplayerMainActivity activity;
    MainActivityCallback(MediaplayerMainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDataReady() {
        activity.toggleOrientation();
    }
}
