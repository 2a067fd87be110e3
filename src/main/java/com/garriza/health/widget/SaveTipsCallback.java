/*
 * Handles the server acknowledgement for a report sent from TipsDialog. It logs the code and
 * message, then shows the fixed success toast when the code is 1 and otherwise the message from
 * the acknowledgement.
 */
package com.garriza.health.widget;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveTipsAck;
import com.garriza.healthSDK.service.AckCallback;
import com.lorrivex.mtk.log.Logger;

class SaveTipsCallback implements AckCallback {


    final TipsDialog dialog;

    /**
     * Constructor for SaveTipsCallback.
     */
    SaveTipsCallback(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMsg(AckMsg ack) {
        // Any AckMsg that is not a SaveTipsAck makes this cast throw ClassCastException.
        onSaveTipsAck((SaveTipsAck) ack);
    }

    public void onSaveTipsAck(SaveTipsAck ack) {
        Logger.beginInfo().p("Tips：").p(ack.getRecode()).p(ack.getMsg()).end();
        int retCode = ack.getRecode();
        if(1 == retCode) {
            BaseApp.getInstance().showToastRes(R.string.toast_tips_success);

        } else {
            BaseApp.getInstance().showToast(ack.getMsg());

        }

    }
}
