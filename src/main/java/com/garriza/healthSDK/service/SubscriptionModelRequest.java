/*
 * Binds the generic request base to GetSubscriptionModelArg and GetSubscriptionModelAck, though
 * the class name drops Get, and keeps a HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSubscriptionModelAck;
import com.garriza.healthSDK.network.model.GetSubscriptionModelArg;

/**
 * Typed request that sends a GetSubscriptionModelArg and expects a GetSubscriptionModelAck.
 */
class SubscriptionModelRequest extends BaseRequestImpl<GetSubscriptionModelArg, GetSubscriptionModelAck> {

    /**
     * Final, so it keeps the service given at construction for the request's lifetime.
     */
    final HealthApiService service;

    SubscriptionModelRequest(HealthApiService service, GetSubscriptionModelArg arg, GetSubscriptionModelAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
