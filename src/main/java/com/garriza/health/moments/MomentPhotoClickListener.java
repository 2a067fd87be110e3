/*
 * Opens PhotoPreviewActivity for the tapped photo of the current moment, after logging the
 * click_91 event to MobclickAgent.
 */
package com.garriza.health.moments;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

class MomentPhotoClickListener implements AdapterView.OnItemClickListener {
    final MomentDetailActivity activity;

    MomentPhotoClickListener(MomentDetailActivity momentDetailActivity) {
        this.activity = momentDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(activity, "click_91");
        // The tapped position is passed along with the photo list that
        // moodInfo.getPhotoInfoFromAddrs() returns.
        PhotoPreviewActivity.start(activity, false, activity.moodInfo.getPhotoInfoFromAddrs(), position);
    }
}
