/*
 * Runnable posted to the main thread that passes a successful records reply's data list to the
 * detail screen's adapter through setRecordInfo.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;

class RecordsTask implements Runnable {

    final SeniorPlanDetailActivity activity;
    final GetSeniorPlanRecordsAck records;

    RecordsTask(final SeniorPlanDetailActivity activity, final GetSeniorPlanRecordsAck records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void run() {
        activity.adapter.setRecordInfo(records.data);
    }
}
