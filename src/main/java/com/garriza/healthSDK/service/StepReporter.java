/*
 * Saves the step count locally at every multiple of 100 and uploads it to the server at every
 * multiple of 191.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.network.model.SaveActivityStepsArg;
import com.lorrivex.mtk.log.Logger;

public class StepReporter extends StepCounterBase {


    @Override
    public void reportSteps() {
        // Fires only on exact multiples, so a count that jumps past one (99 to 101) saves nothing.
        if(stepCount > 0 && stepCount%100 == 0){
            AppPrefs.getInstance().setStepRecord(System.currentTimeMillis(), stepCount);
        }


        // Example: 191 and 382 upload; 19100 both saves and uploads.
        boolean isReportImmediately = stepCount > 0 && stepCount%191 == 0;

        if(isReportImmediately){
            Logger.beginInfo().p("StepProxy Report step count to server  step = ").p(stepCount).end();
            upload();
        }
    }

    @Override
    public void upload() {
        SaveActivityStepsArg arg = new SaveActivityStepsArg();
        arg.setStep(stepCount);
        // The callback holds this reporter so the result can reach it.
        BaseApp.getService().getApiClient().saveActivitySteps(arg,new SaveActivityStepsCallback(this));
    }

}
