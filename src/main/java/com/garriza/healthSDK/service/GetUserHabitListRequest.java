/*
 * Typed request for GetUserHabitListArg with a GetUserHabitListAck reply; argument, result and
 * callback go to BaseRequestImpl, and the final service field keeps the given HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.network.model.GetUserHabitListArg;

class GetUserHabitListRequest extends BaseRequestImpl<GetUserHabitListArg, GetUserHabitListAck> {

    final HealthApiService service;

    GetUserHabitListRequest(HealthApiService service, GetUserHabitListArg arg, GetUserHabitListAck result,
                            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
