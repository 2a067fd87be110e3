/*
 * A BaseRequestImpl typed for BindArg and BindAck; the base class gets argument, result and
 * callback, and the HealthApiService is stored in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.BindAck;
import com.garriza.healthSDK.network.model.BindArg;

 class BindRequest extends BaseRequestImpl<BindArg,BindAck>{
    final HealthApiService service;

    BindRequest(HealthApiService service, BindArg arg, BindAck result,
                  AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
