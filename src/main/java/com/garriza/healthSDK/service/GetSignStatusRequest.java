/*
 * BaseRequestImpl for GetSignStatusArg answered by GetSignStatusAck; the constructor forwards
 * argument, result and callback to the base and stores the HealthApiService in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSignStatusAck;
import com.garriza.healthSDK.network.model.GetSignStatusArg;

class GetSignStatusRequest extends BaseRequestImpl<GetSignStatusArg, GetSignStatusAck> {

    final HealthApiService service;

    GetSignStatusRequest(HealthApiService service, GetSignStatusArg arg, GetSignStatusAck result,
                         AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
