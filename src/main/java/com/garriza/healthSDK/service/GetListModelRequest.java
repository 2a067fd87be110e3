/*
 * Binds BaseRequestImpl to the model-list argument and reply types. The constructor forwards arg,
 * result and listener to the superclass unchanged and keeps the creating HealthApiService in a
 * final field readable within this package.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.garriza.healthSDK.network.model.GetListModelArg;

/**
 * Typed request that sends a GetListModelArg and expects a GetListModelAck.
 */
class GetListModelRequest extends BaseRequestImpl<GetListModelArg, GetListModelAck> {

    final HealthApiService service;

    GetListModelRequest(HealthApiService service, GetListModelArg arg, GetListModelAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
