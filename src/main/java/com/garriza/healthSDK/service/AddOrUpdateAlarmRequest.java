/*
 * Binds BaseRequestImpl to the alarm argument and reply types. The constructor passes arg, result
 * and listener to the superclass unchanged and also keeps the HealthApiService that created the
 * request.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.AddOrUpdateAlarmAck;
import com.garriza.healthSDK.network.model.AddOrUpdateAlarmArg;

/**
 * Typed request that sends a AddOrUpdateAlarmArg and expects a AddOrUpdateAlarmAck.
 */
class AddOrUpdateAlarmRequest extends BaseRequestImpl<AddOrUpdateAlarmArg, AddOrUpdateAlarmAck> {

    /**
     * Set once in the constructor; package-private, so code in this package can reach the service.
     */
    final HealthApiService service;

    AddOrUpdateAlarmRequest(HealthApiService service, AddOrUpdateAlarmArg arg, AddOrUpdateAlarmAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
