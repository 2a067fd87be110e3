/*
 * A BaseRequestImpl for PraiseArg and PraiseAck; the constructor forwards argument, result and
 * callback to the base class and keeps the HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.PraiseAck;
import com.garriza.healthSDK.network.model.PraiseArg;

class PraiseRequest extends BaseRequestImpl<PraiseArg, PraiseAck> {

    final HealthApiService service;

    PraiseRequest(HealthApiService service, PraiseArg arg, PraiseAck result,
                  AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
