/*
 * Handles the server's reply to the workout report: only a reply whose recode is not 1 shows its
 * message as a toast; success and a null reply change nothing.
 */
package com.garriza.health.mediaplayer;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.service.AckCallback;

/**
 * Reply to the workout report; a refusal is shown.
 */
class MediaFinishReportCallback implements AckCallback {

    final MediaFinishActivity activity;

    MediaFinishReportCallback(MediaFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMsg(AckMsg ack) {
        if (ack != null && ack.getRecode() != 1) {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }
}
