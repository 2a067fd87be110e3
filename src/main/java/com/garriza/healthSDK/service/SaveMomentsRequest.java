/*
 * BaseRequestImpl typed for SaveMomentsArg and SaveMomentsAck; argument, result and callback go to
 * the base class, and the HealthApiService is kept in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveMomentsAck;
import com.garriza.healthSDK.network.model.SaveMomentsArg;

class SaveMomentsRequest extends BaseRequestImpl<SaveMomentsArg, SaveMomentsAck> {

    final HealthApiService service;

    SaveMomentsRequest(HealthApiService service, SaveMomentsArg arg, SaveMomentsAck result,
                       AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
