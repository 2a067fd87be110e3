/*
 * Typed request for SavePushSwitchArg answered by SavePushSwitchAck; the constructor forwards
 * argument, result and callback to BaseRequestImpl and stores the HealthApiService in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SavePushSwitchAck;
import com.garriza.healthSDK.network.model.SavePushSwitchArg;

class SavePushSwitchRequest extends BaseRequestImpl<SavePushSwitchArg, SavePushSwitchAck> {

    final HealthApiService service;

    SavePushSwitchRequest(HealthApiService service, SavePushSwitchArg arg, SavePushSwitchAck result,
                          AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
