/*
 * Ties the generic request base to the habit-alarm save argument and ack, plus the
 * HealthApiService it came from.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveHabitAlarmAck;
import com.garriza.healthSDK.network.model.SaveHabitAlarmArg;

/**
 * Typed request that sends a SaveHabitAlarmArg and expects a SaveHabitAlarmAck.
 */
class SaveHabitAlarmRequest extends BaseRequestImpl<SaveHabitAlarmArg, SaveHabitAlarmAck> {

    /**
     * The base constructor never receives this; it lives only on the subclass.
     */
    final HealthApiService service;

    SaveHabitAlarmRequest(HealthApiService service, SaveHabitAlarmArg arg, SaveHabitAlarmAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
