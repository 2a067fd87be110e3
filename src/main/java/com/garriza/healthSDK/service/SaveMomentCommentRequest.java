/*
 * Pairs SaveMomentCommentArg with a SaveMomentCommentAck reply over BaseRequestImpl; the
 * constructor forwards argument, result and callback to the base and keeps the given
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveMomentCommentAck;
import com.garriza.healthSDK.network.model.SaveMomentCommentArg;

class SaveMomentCommentRequest extends BaseRequestImpl<SaveMomentCommentArg, SaveMomentCommentAck> {

    final HealthApiService service;

    SaveMomentCommentRequest(HealthApiService service, SaveMomentCommentArg arg, SaveMomentCommentAck result,
                             AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
