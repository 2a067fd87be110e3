/*
 * Narrows the generic request base to saving a habit together with its alarms and stores the
 * caller's HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsAck;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;

/**
 * Typed request that sends a SaveHabitWithAlarmsArg and expects a SaveHabitWithAlarmsAck.
 */
class SaveHabitWithAlarmsRequest extends BaseRequestImpl<SaveHabitWithAlarmsArg, SaveHabitWithAlarmsAck> {

    final HealthApiService service;

    /**
     * The base gets the argument, the caller's ack instance and the listener, in that order.
     */
    SaveHabitWithAlarmsRequest(HealthApiService service, SaveHabitWithAlarmsArg arg, SaveHabitWithAlarmsAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
