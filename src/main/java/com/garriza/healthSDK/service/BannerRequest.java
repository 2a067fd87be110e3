/*
 * Binds BannerArg to its BannerAck reply as a BaseRequestImpl: it hands argument, result and
 * callback to the base class and keeps the given HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.network.model.BannerArg;

class BannerRequest extends BaseRequestImpl<BannerArg, BannerAck>{
    final HealthApiService service;

    BannerRequest(HealthApiService service, BannerArg arg, BannerAck result,
                  AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
