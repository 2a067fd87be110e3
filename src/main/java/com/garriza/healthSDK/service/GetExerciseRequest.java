/*
 * Binds BaseRequestImpl to the exercise argument and reply types. The constructor forwards arg,
 * result and listener unchanged to the superclass and stores the HealthApiService that built the
 * request, in a final field.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetExerciseAck;
import com.garriza.healthSDK.network.model.GetExerciseArg;

/**
 * Typed request that sends a GetExerciseArg and expects a GetExerciseAck.
 */
class GetExerciseRequest extends BaseRequestImpl<GetExerciseArg, GetExerciseAck> {

    final HealthApiService service;

    GetExerciseRequest(HealthApiService service, GetExerciseArg arg, GetExerciseAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
