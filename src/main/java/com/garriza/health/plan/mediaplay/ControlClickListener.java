/*
 * Click handler for the player view: it hides the controller, then asks the view's dataLogic, when
 * one is set, to triggerStart.
 */
package com.garriza.health.plan.mediaplay;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
    final HFMediaView videoView;

    ControlClickListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public void onClick(View view) {
        videoView.hideController();
        if (videoView.dataLogic != null) {
            videoView.dataLogic.triggerStart();
        }
    }
}
