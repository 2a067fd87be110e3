/*
 * Pairs SaveTipsArg with its SaveTipsAck reply; argument, result and callback go to
 * BaseRequestImpl, and the final service field holds the HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveTipsAck;
import com.garriza.healthSDK.network.model.SaveTipsArg;

class SaveTipsRequest extends BaseRequestImpl<SaveTipsArg, SaveTipsAck> {

    final HealthApiService service;

    SaveTipsRequest(HealthApiService service, SaveTipsArg arg, SaveTipsAck result,
                    AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
