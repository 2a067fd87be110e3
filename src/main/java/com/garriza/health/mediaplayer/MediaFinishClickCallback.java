package com.garriza.health.mediaplayer;

import com.garriza.health.moments.MomentsActivity;

/**
 * The summary's buttons: "next time" closes it; "sign with a mood" opens a new community moment
 * (type 2, as the community tab posts), whose sending closes the summary (MediaFinishReceiver).
 */
class MediaFinishClickCallback implements MediaFinishDelegate.OnViewClick {

    final MediaFinishActivity activity;

    MediaFinishClickCallback(MediaFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void nextTimeBtnBusiness() {
        activity.finish();
    }

    @Override
    public void sighWithEmotionBusiness() {
        MomentsActivity.start(activity, 2, 10000);
    }
}
