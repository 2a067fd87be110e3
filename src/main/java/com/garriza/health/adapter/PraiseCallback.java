/*
 * Handles the server reply to a praise request sent by PraiseClickListener.
 */
package com.garriza.health.adapter;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PraiseAck;
import com.garriza.healthSDK.service.AckCallback;

class PraiseCallback implements AckCallback {
    final PraiseClickListener parent;
    PraiseCallback(PraiseClickListener parent) {
        this.parent = parent;
    }
    public void handleAck(PraiseAck ack) {
        // A recode of 1 posts a PraiseUpdateTask with the returned praise state to the AppContext
        // handler, so no views are touched here; any other code shows the server's message as a
        // toast.
        if(ack.getRecode() == 1) {
            boolean praise = ack.data.isPraise();
            AppContext.getInstance().getHandler().post(new PraiseUpdateTask(this, praise));
        } else {
            AppContext.getInstance().showToast(ack.getMsg());
        }
    }
    @Override
    public void onMsg(AckMsg ack) {
        // The reply must be a PraiseAck, or the cast throws.
        handleAck((PraiseAck) ack);
    }
}
