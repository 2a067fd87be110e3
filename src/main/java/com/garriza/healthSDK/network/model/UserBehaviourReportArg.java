/*
 * Request argument carrying one module code for the user behaviour log save path. Unlike the other
 * paths here, this one has no req segment after CloudHealth.
 */
package com.garriza.healthSDK.network.model;

/**
 * 用户行为上报
 * 
 */
public class UserBehaviourReportArg extends ArgMsg {

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	/**
	 * Null until setModuleCode is called.
	 */
	private String moduleCode;

	@Override
	public String relativePath() {
		return "/CloudHealth/mobile/common/user/user-module!saveUserBehaviourLog.action";
	}

}
