/*
 * ReplayListener that, when play is requested, makes both side layouts of the media player
 * activity clickable again, redraws them, and clears the video view's downloading flag.
 */
package com.garriza.health.plan.mediaplay;

class DownloadFinishedCallback implements ReplayListener {
    final MediaplayerMainActivity activity;
    DownloadFinishedCallback(MediaplayerMainActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onPlayRequested() {
        activity.leftLayout.setClickable(true);
        activity.leftLayout.invalidate();
        activity.rightLayout.setClickable(true);
        activity.rightLayout.invalidate();
        activity.videoView.setDownLoading(false);
    }
}
