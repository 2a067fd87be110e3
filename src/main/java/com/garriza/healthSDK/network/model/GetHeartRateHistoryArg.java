/*
 * Request argument with no fields that names the heart-rate history record action path.
 */
package com.garriza.healthSDK.network.model;

public class GetHeartRateHistoryArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/equipment/heart-rate!historyRecord.action";
	}

}
