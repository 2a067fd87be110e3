/*
 * Handles the server answer to one card's bonus claim. A return code of 1 posts ShowBonusDoneTask
 * to the main handler so the button swap runs on the main thread; any other code shows the server
 * message as a toast, and a null answer is ignored.
 */
package com.garriza.health.plan.vertebra.view;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveBonusAck;
import com.garriza.healthSDK.service.AckCallback;

class SaveBonusCallback implements AckCallback {

    final PlanCard owner;

    SaveBonusCallback(PlanCard owner) {
        this.owner = owner;
    }

    public void handleSaveBonusAck(SaveBonusAck saveBonusAck) {
        if (saveBonusAck != null) {
            if (1 == saveBonusAck.getRecode()) {
                BaseApp.getInstance().getMainHandler().post(new ShowBonusDoneTask(this));
            } else {
                BaseApp.getInstance().showToast(saveBonusAck.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ack) {
        SaveBonusAck saveBonusAck = (SaveBonusAck) ack;
        handleSaveBonusAck(saveBonusAck);
    }
}
