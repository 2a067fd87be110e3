/*
 * Request with two integers, a max-heart-rate flag and a max heart rate value, that the setters
 * store without checks. relativePath returns the user-base-info save action path.
 */
package com.garriza.healthSDK.network.model;

public class SaveMaxHeartRateArg extends ArgMsg {
	private int isMaxHeartRate;
	private int maxHeartRate;

	public int getIsMaxHeartRate() {
		return isMaxHeartRate;
	}

	public int getMaxHeartRate() {
		return maxHeartRate;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-base-info!doSaveMaxHeartRate.action";
	}

	public void setIsMaxHeartRate(int isMaxHeartRate) {
		this.isMaxHeartRate = isMaxHeartRate;
	}

	public void setMaxHeartRate(int maxHeartRate) {
		this.maxHeartRate = maxHeartRate;
	}

}
