/*
 * Receives the reply to a plan record save for SeniorPlanDetailActivity. Progress is hidden first.
 * On recode 1 it calls loadRecords at once, on the callback's own thread, and posts
 * SaveSuccessTask to update the screen. Another code posts EnableCompleteButtonTask, and a null
 * reply does nothing further.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordAck;
import com.garriza.healthSDK.service.AckCallback;

class SaveSeniorPlanRecordListener implements AckCallback {

    final SeniorPlanDetailActivity activity;
    SaveSeniorPlanRecordListener(SeniorPlanDetailActivity a) {
        this.activity = a;
    }

    public void handleSaveRecordAck(SaveSeniorPlanRecordAck ack) {
        activity.dismissProgress();

        if (ack != null) {
            if (1 == ack.getRecode()) {
                activity.loadRecords();
                BaseApp.getInstance().getMainHandler().post(new SaveSuccessTask(this,ack));
            }
            else {
                BaseApp.getInstance().getMainHandler().post(new EnableCompleteButtonTask(this));
            }
        }
    }

    @Override
    public void onMsg(final AckMsg msg) {
        handleSaveRecordAck((SaveSeniorPlanRecordAck)msg);
    }
}
