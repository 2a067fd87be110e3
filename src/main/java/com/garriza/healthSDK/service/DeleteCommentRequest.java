/*
 * Typed request for DeleteCommentArg with a DeleteCommentAck reply; the constructor forwards
 * argument, result and callback to BaseRequestImpl, and service holds the given HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.DeleteCommentAck;
import com.garriza.healthSDK.network.model.DeleteCommentArg;

class DeleteCommentRequest extends BaseRequestImpl<DeleteCommentArg, DeleteCommentAck> {

    final HealthApiService service;

    DeleteCommentRequest(HealthApiService service, DeleteCommentArg arg, DeleteCommentAck result,
                         AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
