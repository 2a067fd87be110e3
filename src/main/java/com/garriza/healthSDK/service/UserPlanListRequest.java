/*
 * Pairs a UserPlanListArg request with its UserPlanListAck reply on BaseRequestImpl and keeps the
 * creating HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.UserPlanListAck;
import com.garriza.healthSDK.network.model.UserPlanListArg;

class UserPlanListRequest extends BaseRequestImpl<UserPlanListArg, UserPlanListAck> {


    final HealthApiService owner;

    UserPlanListRequest(HealthApiService apiService, UserPlanListArg httpArg,
                        UserPlanListAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
