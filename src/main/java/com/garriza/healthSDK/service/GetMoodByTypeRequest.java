/*
 * Request for GetMoodByTypeArg whose reply type is the shared GetMoodListAck; argument, result and
 * callback go to BaseRequestImpl, and the HealthApiService is stored.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;

class GetMoodByTypeRequest extends BaseRequestImpl<GetMoodByTypeArg, GetMoodListAck> {

    final HealthApiService service;

    GetMoodByTypeRequest(HealthApiService service, GetMoodByTypeArg arg, GetMoodListAck result,
                         AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
