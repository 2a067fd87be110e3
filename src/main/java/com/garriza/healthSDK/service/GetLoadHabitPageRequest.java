/*
 * Pairs a GetLoadHabitPageArg request with its GetLoadHabitPageAck reply on BaseRequestImpl and
 * keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.garriza.healthSDK.network.model.GetLoadHabitPageArg;

class GetLoadHabitPageRequest extends BaseRequestImpl<GetLoadHabitPageArg, GetLoadHabitPageAck> {


    final HealthApiService owner;

    GetLoadHabitPageRequest(HealthApiService apiService, GetLoadHabitPageArg httpArg,
                            GetLoadHabitPageAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
