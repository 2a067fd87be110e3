/*
 * Opens the personal home page of the user behind one record row of the senior plan detail
 * adapter, using the UserRecordInfo captured when the listener was built.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;

class UserRecordClickListener implements View.OnClickListener {
    final SeniorPlanDetailAdapter adapter;
    final GetSeniorPlanRecordsAck.UserRecordInfo info;

    UserRecordClickListener(SeniorPlanDetailAdapter adapter, GetSeniorPlanRecordsAck.UserRecordInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // A user id of 0 opens nothing and shows the user_not_found toast instead.
        if (info.getUserId() != 0) {
            PersonalHomePageActivity.start(adapter.context, info.getUserId());
        } else {
            BaseApp.getInstance().showToastRes(R.string.user_not_found);
        }
    }
}
