/*
 * Typed request for UploadImageArg with an UploadImageAck reply; argument, result and callback go
 * to BaseRequestImpl, and the final service field keeps the HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.UploadImageAck;
import com.garriza.healthSDK.network.model.UploadImageArg;

class UploadImageRequest extends BaseRequestImpl<UploadImageArg, UploadImageAck> {

    final HealthApiService service;

    UploadImageRequest(HealthApiService service, UploadImageArg arg, UploadImageAck result,
                       AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
