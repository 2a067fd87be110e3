/*
 * Typed request for SetMessageReadArg answered by SetMessageReadAck; argument, result and callback
 * go to BaseRequestImpl, and the HealthApiService passed in is stored in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SetMessageReadAck;
import com.garriza.healthSDK.network.model.SetMessageReadArg;

class SetMessageReadRequest extends BaseRequestImpl<SetMessageReadArg, SetMessageReadAck> {

    final HealthApiService service;

    SetMessageReadRequest(HealthApiService service, SetMessageReadArg arg, SetMessageReadAck result,
                          AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
