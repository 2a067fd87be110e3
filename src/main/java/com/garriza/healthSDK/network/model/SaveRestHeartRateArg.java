/*
 * Request carrying a resting heart rate together with the max-heart-rate flag and value, all
 * stored unchecked by the setters. relativePath returns the user-base-info rest-heart-rate save
 * path, so one call sends both the resting and the max values.
 */
package com.garriza.healthSDK.network.model;

public class SaveRestHeartRateArg extends ArgMsg {
	private int isMaxHeartRate;
	private int maxHeartRate;
	private int restHeartRate;

	public int getIsMaxHeartRate() {
		return isMaxHeartRate;
	}

	public int getMaxHeartRate() {
		return maxHeartRate;
	}

	public int getRestHeartRate() {
		return restHeartRate;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-base-info!doSaveRestHeartRate.action";
	}

	public void setIsMaxHeartRate(int isMaxHeartRate) {
		this.isMaxHeartRate = isMaxHeartRate;
	}

	public void setMaxHeartRate(int maxHeartRate) {
		this.maxHeartRate = maxHeartRate;
	}

	public void setRestHeartRate(int restHeartRate) {
		this.restHeartRate = restHeartRate;
	}

}
