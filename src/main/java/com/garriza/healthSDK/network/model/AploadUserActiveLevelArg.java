/*
 * Request for uploading a day's online seconds to the path below; ReportCenter fills the seconds,
 * a yyyy-MM-dd date and module code 0.
 */
package com.garriza.healthSDK.network.model;

public class AploadUserActiveLevelArg extends ArgMsg {

	private int onlineSeconds;
	
	private String onlineDate;
	
	private String moduleCode;
	

	public String relativePath() {
		return "/CloudHealth/mobile/common/user/user-active-level!uploadUserActiveLevel.action";
	}


	public int getOnlineSeconds() {
		return onlineSeconds;
	}


	public void setOnlineSeconds(int onlineSeconds) {
		this.onlineSeconds = onlineSeconds;
	}


	public String getOnlineDate() {
		return onlineDate;
	}


	public void setOnlineDate(String onlineDate) {
		this.onlineDate = onlineDate;
	}


	public String getModuleCode() {
		return moduleCode;
	}


	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

}
