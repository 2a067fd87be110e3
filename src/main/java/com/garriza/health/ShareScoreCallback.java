/*
 * Handles the share-score answer for ShareActivity. Only a non-null ack with recode 1 and non-null
 * data posts ShareScoreRunnable to the main handler, carrying the context given at construction. A
 * non-null ack that fails either check toasts its message. A null ack is ignored.
 */
package com.garriza.health;

import android.content.Context;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetScoreFromShareAck;
import com.garriza.healthSDK.service.AckCallback;

class ShareScoreCallback implements AckCallback {
    final ShareActivity activity;
    /**
     * ShareScoreRunnable uses this context to format the bonus strings.
     */
    final Context context;

    ShareScoreCallback(ShareActivity shareActivity, Context context) {
        this.activity = shareActivity;
        this.context = context;
    }

    public void handleShareScore(GetScoreFromShareAck getScoreFromShareAck) {
        if (getScoreFromShareAck == null || getScoreFromShareAck.getRecode() != 1 || getScoreFromShareAck.getData() == null) {
            if (getScoreFromShareAck != null) {
                AppContext.getApp().showToast(getScoreFromShareAck.getMsg());
                return;
            }
            return;
        }
        AppContext.getApp().getMainHandler().post(new ShareScoreRunnable(this, getScoreFromShareAck));
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleShareScore((GetScoreFromShareAck) ackMsg);
    }
}
