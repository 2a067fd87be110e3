/*
 * Starts MediaplayerMainActivity with the video adapter's whole action list and the tapped
 * position, unless StringUtils flags the tap as a fast double click.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import com.garriza.health.plan.mediaplay.MediaplayerMainActivity;
import com.garriza.healthSDK.util.StringUtils;

class VideoClickListener implements View.OnClickListener {
    final PlanVideoAdapter owner;
    final int position;

    VideoClickListener(PlanVideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isFastDoubleClick()) {
            MediaplayerMainActivity.startWithActions(owner.context, owner.videos, position);
        }
    }
}
