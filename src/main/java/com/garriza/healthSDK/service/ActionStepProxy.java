/*
 * Phone-sensor step counter that seeds today's count from the server, caches it locally every 100
 * steps and reports it every 191 steps. config() asks the server for today's steps, and the reply
 * feeds the base class config with the logged-in user's id and an unlimited target. After each
 * counted step the base class calls doStepLogic, which tests both thresholds against
 * currentDayStepCount.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetActivityStepsAck;
import com.garriza.healthSDK.network.model.SaveActivityStepsAck;
import com.garriza.healthSDK.network.model.SaveActivityStepsArg;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserConfig;
import com.lorrivex.mtk.log.Logger;

public class ActionStepProxy extends BaseStepProxy {
    /**
     * Both checks use the remainder, so saves happen at 100, 200, ... and reports at 191, 382,
     * ...; a count that jumps past a multiple, as after seeding from the server, skips it.
     */
    private static final int SAVE_THRESHOLD = 100;
    private static final int REPORT_THRESHOLD = 191;

    private void getStepsFromServer() {

        BaseApp.getProxy().getMainProxy().getActivitySteps(new MainProxy.RequestNotify<GetActivityStepsAck>() {
            @Override
            public void onMsg(GetActivityStepsAck msg) {
                // A failed or missing reply leaves rawStep at 0; where the base config compares
                // counts, any local count above 0 is then kept and reported instead.
                int rawStep = 0;
                if (msg != null && 1 == msg.getRecode()) {
                    rawStep = msg.data.getStep();
                }
                ActionStepProxy.this.config(LoginLogic.getIns().getUser().getUserId(), rawStep, Integer.MAX_VALUE);
            }
        });
    }

    @Override
    public void doStepLogic() {
	
        if (currentDayStepCount > 0 && currentDayStepCount % SAVE_THRESHOLD == 0) {
            UserConfig.getConfig().saveStep(System.currentTimeMillis(), currentDayStepCount);
        }

        boolean isNeedReport = currentDayStepCount > 0 && currentDayStepCount % REPORT_THRESHOLD == 0;
        if (isNeedReport) {
            Logger.beginInfo().p("StepProxy Report step count to server  step = ").p(currentDayStepCount).end();
            reportToServer();
        }

    }

    @Override
    public void reportToServer() {
        SaveActivityStepsArg saveArg = new SaveActivityStepsArg();
        saveArg.setStep(currentDayStepCount);
        BaseApp.getProxy().getMainProxy().saveActivitySteps(saveArg, new MainProxy.RequestNotify<SaveActivityStepsAck>() {

            @Override
            public void onMsg(SaveActivityStepsAck msg) {
                // The reply is only logged, and the count is read when the reply arrives, so it
                // may already be higher than the value that was sent.
                Logger.beginInfo().p("reportToServer step = ").p(currentDayStepCount).end();
            }
        });

    }

    /**
     * Only starts the asynchronous server fetch, so the count is seeded when the reply comes back,
     * not when this returns.
     */
    public ActionStepProxy config() {
        getStepsFromServer();
        return this;
    }

}
