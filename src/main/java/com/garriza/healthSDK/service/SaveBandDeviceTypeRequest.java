/*
 * Pairs a SaveBandDeviceTypeArg request with its SaveBandDeviceTypeAck reply on BaseRequestImpl
 * and keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeAck;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeArg;

class SaveBandDeviceTypeRequest extends BaseRequestImpl<SaveBandDeviceTypeArg, SaveBandDeviceTypeAck> {


    final HealthApiService owner;

    SaveBandDeviceTypeRequest(HealthApiService apiService, SaveBandDeviceTypeArg httpArg,
                              SaveBandDeviceTypeAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored here.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
