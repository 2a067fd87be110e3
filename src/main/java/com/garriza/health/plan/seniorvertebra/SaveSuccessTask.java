/*
 * Main-thread step after a successful record save. When the reply has data, it hides
 * mBottomUndoLayout, shows mBottomDoneLayout and passes the data to onRecordSaved. It shows a
 * bonus toast with the score only when the data's status is true. With null data nothing changes.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordAck;

class SaveSuccessTask implements Runnable {
    final SaveSeniorPlanRecordListener owner;
    final SaveSeniorPlanRecordAck ack;
    SaveSuccessTask(SaveSeniorPlanRecordListener a, SaveSeniorPlanRecordAck b) {
        this.owner = a;
        this.ack = b;
    }

    @Override
    public void run() {
        if(ack.data != null) {
            owner.activity.mBottomUndoLayout.setVisibility(View.GONE);
            owner.activity.mBottomDoneLayout.setVisibility(View.VISIBLE);
            owner.activity.onRecordSaved(ack.data);
            if(ack.data.getStatus() == true)
                BaseApp.getInstance().showBeanToastAsync(owner.activity.getString(R.string.toast_sign_plan_bonus), owner.activity.getString(R.string.toast_bonus_bean,ack.data.getScore()));
        }

    }
}
