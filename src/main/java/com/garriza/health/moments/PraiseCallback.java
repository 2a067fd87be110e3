/*
 * Receives the server's reply to a like request. On result code 1 it asks for the likes list again
 * and posts PraiseRefreshRunnable to flip the like state on the main thread. Otherwise it shows
 * the server's message.
 */
package com.garriza.health.moments;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PraiseAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 赞回调
 */
class PraiseCallback implements AckCallback {

    final MomentDetailActivity activity;

    PraiseCallback(MomentDetailActivity activity) {
        this.activity = activity;
    }

    public void handlePraiseAck(PraiseAck ack) {
        if (1 == ack.getRecode()) {
            // requestLikes runs on whatever thread delivers onMsg; only the UI toggle is moved to
            // the main handler.
            activity.requestLikes();
            BaseApp.getInstance().getMainHandler().post(new PraiseRefreshRunnable(this));
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes this callback serves only like requests; another ack type throws
        // ClassCastException.
        handlePraiseAck((PraiseAck) msg);
    }
}
