package com.garriza.healthSDK.service;

import android.annotation.TargetApi;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordArg;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;

/**
 * step proxy
 *
 */
@TargetApi(3)
public class StepCounter extends StepCounterBase{

	boolean goalReached =false;
	private long lastReportTime; 
	private int stepMode = 1;
	
	/**
	 * upload the step count to the server
	 * @param stepCount
	 */
	private void saveSteps(int stepCount){
		// Uploads are capped at 99999 steps. Calories are steps / 39 by integer division, so 3900
		// steps give 100 and 38 steps give 0.
		int stepCountThreshold = 99999;
		if(stepCount>stepCountThreshold){
			stepCount = stepCountThreshold;
		}
		int stepCalorie = stepCount / 39;
		SaveBandStepsArg bandSteps = new SaveBandStepsArg();
		bandSteps.setStep(stepCount);
		bandSteps.setCalorie(stepCalorie);
		// The counted day: on a day change, countStep uploads before it moves currentDate on.
		bandSteps.setCreateDate(currentDate);
		// 0 here; the bracelet upload sends 1.
		bandSteps.setManufacturer(0);
		bandSteps.setProductModel(NetworkUtils.getProductModel());
		BaseApp.getService().getApiClient().saveBandSteps(bandSteps, new SaveStepsCallback(this));
	}
	
	private void requestTodaySteps(){
		//request today total steps
		GetStepHistoryRecordArg arg = new GetStepHistoryRecordArg();
		// Start and end are both today, so the reply covers one day.
		arg.setStartDay(currentDate);
		arg.setEndDay(currentDate);
		BaseApp.getService().getApiClient().getStepHistoryRecord(arg, new StepHistoryCallback(this));
	}

	/**
	 * Called after every counted step, with stepCount already increased.
	 */
	@Override
	public void reportSteps(){
		
		//every 100 steps are saved
		if (stepCount > 0 && stepCount % 100 == 0) {
			AppPrefs.getInstance().setStepRecord(System.currentTimeMillis(), stepCount);
		}
		
		//when reach the target ,sync to server
		goalReached = (stepCount == sourceType)?true:false;
		
		//every 191 steps are uploaded to server
		boolean bCrossLimit = (stepCount > 0 && stepCount % 191 == 0) ? true : false;
		//every half of a hour sync once
		long currentTime = System.currentTimeMillis();
		// 1800000 ms is 30 minutes. lastReportTime starts at 0, so the first step after start
		// always syncs.
		if(currentTime - lastReportTime > 1800000){
			lastReportTime = currentTime;
			bCrossLimit = true;
		}
		if (bCrossLimit || goalReached) {
			//sync step count
			if(LoginManager.getInstance().getUserInfo().getBandSyncState() == 1){
				Logger.beginInfo().p("StepProxy Report step count to server  step = ").p(stepCount).end();
				upload();
			}
		}
	}

	@Override
	public void upload(){
		saveSteps(stepCount);
	}

	//load today steps from server
	public StepCounter loadTodaySteps(){
		requestTodaySteps();
		return this;
	}
	
}
