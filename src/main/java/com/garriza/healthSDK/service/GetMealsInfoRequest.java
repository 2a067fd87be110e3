/*
 * Binds the generic request base to the meal-info argument and ack types, and keeps the
 * HealthApiService that created it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMealsInfoAck;
import com.garriza.healthSDK.network.model.GetMealsInfoArg;

/**
 * Typed request that sends a GetMealsInfoArg and expects a GetMealsInfoAck.
 */
class GetMealsInfoRequest extends BaseRequestImpl<GetMealsInfoArg, GetMealsInfoAck> {

    /**
     * Assigned once in the constructor; the base class never receives it.
     */
    final HealthApiService service;

    GetMealsInfoRequest(HealthApiService service, GetMealsInfoArg arg, GetMealsInfoAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
