/*
 * Typed BaseRequestImpl for GetMoodListByTypeArg that also replies with GetMoodListAck; the
 * constructor forwards argument, result and callback to the base and keeps the HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.network.model.GetMoodListByTypeArg;

class GetMoodListByTypeRequest extends BaseRequestImpl<GetMoodListByTypeArg, GetMoodListAck> {

    final HealthApiService service;

    GetMoodListByTypeRequest(HealthApiService service, GetMoodListByTypeArg arg, GetMoodListAck result,
                             AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
