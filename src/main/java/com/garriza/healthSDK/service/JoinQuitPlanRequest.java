/*
 * Pairs a JoinQuitPlanArg request with its JoinQuitPlanAck reply on BaseRequestImpl and keeps the
 * creating HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.JoinQuitPlanAck;
import com.garriza.healthSDK.network.model.JoinQuitPlanArg;

class JoinQuitPlanRequest extends BaseRequestImpl<JoinQuitPlanArg, JoinQuitPlanAck> {


    final HealthApiService owner;

    JoinQuitPlanRequest(HealthApiService apiService, JoinQuitPlanArg httpArg,
                        JoinQuitPlanAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
