/*
 * Request object for the senior plan introduction call. It passes the argument, reply model and
 * raw callback to BaseRequestImpl and keeps a HealthApiService reference; the raw callback type is
 * why rawtypes warnings are suppressed.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceArg;

@SuppressWarnings("rawtypes")
class SeniorPlanRequest extends BaseRequestImpl<GetSeniorPlanIntroduceArg, GetSeniorPlanIntroduceAck> {

	final HealthApiService client;
	
	SeniorPlanRequest(HealthApiService client, GetSeniorPlanIntroduceArg arg, GetSeniorPlanIntroduceAck data, AckCallback callback) {
		super(arg, data, callback);
		this.client = client;
	}


}
