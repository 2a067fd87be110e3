/*
 * Request for GetUserMoodListArg that reuses GetMoodListAck as its reply type; the constructor
 * forwards argument, result and callback to BaseRequestImpl and keeps the HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.network.model.GetUserMoodListArg;

class GetUserMoodListRequest extends BaseRequestImpl<GetUserMoodListArg, GetMoodListAck> {

    final HealthApiService service;

    GetUserMoodListRequest(HealthApiService service, GetUserMoodListArg arg, GetMoodListAck result,
                           AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
