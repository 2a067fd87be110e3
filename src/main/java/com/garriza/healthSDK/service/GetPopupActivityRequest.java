/*
 * Fixes the generic base to the popup-activity argument and ack, adding just a final
 * HealthApiService reference.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetPopupActivityAck;
import com.garriza.healthSDK.network.model.GetPopupActivityArg;

/**
 * Typed request that sends a GetPopupActivityArg and expects a GetPopupActivityAck.
 */
class GetPopupActivityRequest extends BaseRequestImpl<GetPopupActivityArg, GetPopupActivityAck> {

    final HealthApiService service;

    /**
     * The ack object and the raw AckCallback listener go straight to the base; none is checked for
     * null here.
     */
    GetPopupActivityRequest(HealthApiService service, GetPopupActivityArg arg, GetPopupActivityAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
