/*
 * Typed request for ModBaseInfoArg answered by ModBaseInfoAck; the constructor forwards argument,
 * result and callback to BaseRequestImpl and stores the HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;

class ModBaseInfoRequest extends BaseRequestImpl<ModBaseInfoArg, ModBaseInfoAck> {

    final HealthApiService service;

    ModBaseInfoRequest(HealthApiService service, ModBaseInfoArg arg, ModBaseInfoAck result,
                       AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
