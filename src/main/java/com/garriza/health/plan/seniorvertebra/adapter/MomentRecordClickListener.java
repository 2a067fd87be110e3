/*
 * Opens the moment detail screen for one record row of the senior plan detail adapter, using the
 * tieba id and type of the UserRecordInfo captured when the listener was built.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import com.garriza.health.R;
import com.garriza.health.moments.MomentDetailActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;

class MomentRecordClickListener implements View.OnClickListener {
    final SeniorPlanDetailAdapter adapter;
    final GetSeniorPlanRecordsAck.UserRecordInfo info;

    MomentRecordClickListener(SeniorPlanDetailAdapter adapter, GetSeniorPlanRecordsAck.UserRecordInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Both values must be nonzero to open the detail; a record missing either one only shows
        // the dialog_moment_content_bbs toast.
        if (info.getTiebaId() != 0 && info.getType() != 0) {
            MomentDetailActivity.start(adapter.context, info.getTiebaId(), info
                    .getType());
        } else {
            BaseApp.getInstance().showToastRes(R.string.dialog_moment_content_bbs);
        }
    }
}
