/*
 * Typed BaseRequestImpl for GetDeleteHabitHistoryArg answered by GetDeleteHabitHistoryAck; the
 * constructor forwards argument, result and callback to the base and keeps the HealthApiService it
 * was given in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryAck;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryArg;

class GetDeleteHabitHistoryRequest extends BaseRequestImpl<GetDeleteHabitHistoryArg, GetDeleteHabitHistoryAck> {

    final HealthApiService service;

    GetDeleteHabitHistoryRequest(HealthApiService service, GetDeleteHabitHistoryArg arg, GetDeleteHabitHistoryAck result,
                                 AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
