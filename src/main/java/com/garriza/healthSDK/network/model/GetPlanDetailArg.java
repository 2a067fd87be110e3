/*
 * Request for a plan's home page, carrying only planId, which defaults to 0 if unset.
 */
package com.garriza.healthSDK.network.model;

public class GetPlanDetailArg extends ArgMsg {

	private int planId;// 方案ID

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/plan/plan!planHomepage.action";
	}

	public int getPlanId() {
		return planId;
	}

	public void setPlanId(int planId) {
		this.planId = planId;
	}

}
