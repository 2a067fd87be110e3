/*
 * Fixes the generic request base to the habit-alarm update argument and ack types, plus the
 * caller's HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmAck;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmArg;

/**
 * Typed request that sends a UpdateHabitAlarmArg and expects a UpdateHabitAlarmAck.
 */
class UpdateHabitAlarmRequest extends BaseRequestImpl<UpdateHabitAlarmArg, UpdateHabitAlarmAck> {

    final HealthApiService service;

    /**
     * The raw AckCallback parameter is not checked against UpdateHabitAlarmAck by the compiler.
     */
    UpdateHabitAlarmRequest(HealthApiService service, UpdateHabitAlarmArg arg, UpdateHabitAlarmAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
