/*
 * Request argument with no fields, aimed at the new user plan path.
 */
package com.garriza.healthSDK.network.model;

public class UserPlanListArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/plan/plan!newUserPlan.action";
	}

}
