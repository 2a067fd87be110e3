/*
 * Pairs the GetMoodlArg argument with a GetMoodAck reply; argument, result and callback go to
 * BaseRequestImpl, and service holds the given HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMoodAck;
import com.garriza.healthSDK.network.model.GetMoodlArg;

class GetMoodRequest extends BaseRequestImpl<GetMoodlArg, GetMoodAck> {

    final HealthApiService service;

    GetMoodRequest(HealthApiService service, GetMoodlArg arg, GetMoodAck result,
                   AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
