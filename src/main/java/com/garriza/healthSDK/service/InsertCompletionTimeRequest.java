/*
 * Pairs the insertCompletionTimeArg argument type with an InsertCompletionTimeAck reply over
 * BaseRequestImpl; the constructor forwards argument, result and callback to the base and stores
 * the given HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.InsertCompletionTimeAck;
import com.garriza.healthSDK.network.model.insertCompletionTimeArg;

class InsertCompletionTimeRequest extends BaseRequestImpl<insertCompletionTimeArg, InsertCompletionTimeAck> {

    final HealthApiService service;

    InsertCompletionTimeRequest(HealthApiService service, insertCompletionTimeArg arg, InsertCompletionTimeAck result,
                                AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
