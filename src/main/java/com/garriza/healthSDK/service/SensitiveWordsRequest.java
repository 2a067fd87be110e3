/*
 * BaseRequestImpl for SensitiveWordsArg with a SensitiveWordsAck reply; the constructor forwards
 * argument, result and callback to the base and keeps the HealthApiService it was given.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SensitiveWordsAck;
import com.garriza.healthSDK.network.model.SensitiveWordsArg;

class SensitiveWordsRequest extends BaseRequestImpl<SensitiveWordsArg, SensitiveWordsAck> {

    final HealthApiService service;

    SensitiveWordsRequest(HealthApiService service, SensitiveWordsArg arg, SensitiveWordsAck result,
                          AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
