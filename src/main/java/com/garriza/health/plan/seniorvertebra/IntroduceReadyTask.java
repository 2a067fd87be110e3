/*
 * Main-thread step that passes the introduction reply's data to SicknessActivity.showIntroduce;
 * GetSeniorPlanIntroduceCallback posts it only for replies with recode 1.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceAck;

class IntroduceReadyTask implements Runnable {
    final GetSeniorPlanIntroduceCallback owner;
    final GetSeniorPlanIntroduceAck ack;

    IntroduceReadyTask(GetSeniorPlanIntroduceCallback a, GetSeniorPlanIntroduceAck b) {
        this.owner = a;
        this.ack = b;
    }

    @Override
    public void run() {
        // ack.data is passed as is; showIntroduce needs it non-null.
        owner.activity.showIntroduce(ack.data);
    }
}
