/*
 * Request argument for the user-plan update path. It holds a plan id plus an alarm hour, minute
 * and on/off switch, and every one of them is kept as a String.
 */
package com.garriza.healthSDK.network.model;

public class UpdateMediaAlarmArg extends ArgMsg {

	/** 提醒时 */
	private String warningHours;

	/** 提醒分 */
	private String warningMinutes;

	/** 提醒开关 */
	private String warningSwitch;

	/**
	 * Unlike the int ids in the other arguments, this is a String, so an unset plan id is null
	 * rather than 0.
	 */
	private String planId;

	public String getPlanId() {
		return planId;
	}

	public String getWarningHours() {
		return warningHours;
	}

	public String getWarningMinutes() {
		return warningMinutes;
	}

	public String getWarningSwitch() {
		return warningSwitch;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/plan/user-plan!updateUserPlan.action";
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	/**
	 * Stored exactly as given. Nothing checks that the text is numeric or a valid hour, and the
	 * same holds for minutes and the switch.
	 */
	public void setWarningHours(String warningHours) {
		this.warningHours = warningHours;
	}

	public void setWarningMinutes(String warningMinutes) {
		this.warningMinutes = warningMinutes;
	}

	public void setWarningSwitch(String warningSwitch) {
		this.warningSwitch = warningSwitch;
	}

}
