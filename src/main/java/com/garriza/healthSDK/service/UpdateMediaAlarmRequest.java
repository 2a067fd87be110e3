/*
 * Pairs an UpdateMediaAlarmArg request with its UpdateMediaAlarmAck reply on BaseRequestImpl and
 * keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.UpdateMediaAlarmAck;
import com.garriza.healthSDK.network.model.UpdateMediaAlarmArg;

class UpdateMediaAlarmRequest extends BaseRequestImpl<UpdateMediaAlarmArg, UpdateMediaAlarmAck> {


    final HealthApiService owner;

    UpdateMediaAlarmRequest(HealthApiService apiService, UpdateMediaAlarmArg httpArg,
                            UpdateMediaAlarmAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
