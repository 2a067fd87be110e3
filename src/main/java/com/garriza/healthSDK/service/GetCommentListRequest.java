/*
 * Request for GetCommentListArg with a GetCommentListAck reply; the constructor forwards argument,
 * result and callback to BaseRequestImpl and keeps the HealthApiService in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.network.model.GetCommentListArg;

class GetCommentListRequest extends BaseRequestImpl<GetCommentListArg, GetCommentListAck> {

    final HealthApiService service;

    GetCommentListRequest(HealthApiService service, GetCommentListArg arg, GetCommentListAck result,
                          AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
