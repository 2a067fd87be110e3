/*
 * Typed request for GetMessageByTypeArg answered by GetMessageByTypeAck; argument, result and
 * callback go to BaseRequestImpl, and the HealthApiService passed in is kept in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMessageByTypeAck;
import com.garriza.healthSDK.network.model.GetMessageByTypeArg;

class GetMessageByTypeRequest extends BaseRequestImpl<GetMessageByTypeArg, GetMessageByTypeAck> {

    final HealthApiService service;

    GetMessageByTypeRequest(HealthApiService service, GetMessageByTypeArg arg, GetMessageByTypeAck result,
                            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
