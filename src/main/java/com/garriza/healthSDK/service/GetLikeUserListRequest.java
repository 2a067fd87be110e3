/*
 * BaseRequestImpl for GetLikeUserListArg with a GetLikeUserListAck reply; the constructor forwards
 * argument, result and callback to the base and stores the HealthApiService in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetLikeUserListAck;
import com.garriza.healthSDK.network.model.GetLikeUserListArg;

class GetLikeUserListRequest extends BaseRequestImpl<GetLikeUserListArg, GetLikeUserListAck> {

    final HealthApiService service;

    GetLikeUserListRequest(HealthApiService service, GetLikeUserListArg arg, GetLikeUserListAck result,
                           AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
