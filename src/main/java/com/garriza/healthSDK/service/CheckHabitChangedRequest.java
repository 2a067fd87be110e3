/*
 * Binds BaseRequestImpl to the habit-change check types. Arg, result object and listener go to the
 * superclass unchanged, and the creating HealthApiService is kept in a final field. The class is
 * package-private, so only this package can build it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.CheckHabitChangedAck;
import com.garriza.healthSDK.network.model.CheckHabitChangedArg;

/**
 * Typed request that sends a CheckHabitChangedArg and expects a CheckHabitChangedAck.
 */
class CheckHabitChangedRequest extends BaseRequestImpl<CheckHabitChangedArg, CheckHabitChangedAck> {

    final HealthApiService service;

    CheckHabitChangedRequest(HealthApiService service, CheckHabitChangedArg arg, CheckHabitChangedAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
