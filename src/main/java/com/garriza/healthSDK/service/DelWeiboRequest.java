/*
 * BaseRequestImpl for DelWeiboArg answered by DelWeiboAck; the constructor forwards argument,
 * result and callback to the base class and stores the HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.DelWeiboAck;
import com.garriza.healthSDK.network.model.DelWeiboArg;

class DelWeiboRequest extends BaseRequestImpl<DelWeiboArg, DelWeiboAck> {

    final HealthApiService service;

    DelWeiboRequest(HealthApiService service, DelWeiboArg arg, DelWeiboAck result, AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
