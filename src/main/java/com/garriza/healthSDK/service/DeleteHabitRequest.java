/*
 * Pairs DeleteHabitArg with DeleteHabitAck over BaseRequestImpl: argument, result and callback go
 * to the base, and the HealthApiService is kept in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.DeleteHabitAck;
import com.garriza.healthSDK.network.model.DeleteHabitArg;

class DeleteHabitRequest extends BaseRequestImpl<DeleteHabitArg, DeleteHabitAck> {

    final HealthApiService service;

    DeleteHabitRequest(HealthApiService service, DeleteHabitArg arg, DeleteHabitAck result,
                       AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
