/*
 * Typed BaseRequestImpl for BindUserInvitCodeArg with a BindUserInvitCodeAck reply; the
 * constructor forwards argument, result and callback to the base and keeps the HealthApiService it
 * was given.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.BindUserInvitCodeAck;
import com.garriza.healthSDK.network.model.BindUserInvitCodeArg;

class BindUserInvitCodeRequest extends BaseRequestImpl<BindUserInvitCodeArg, BindUserInvitCodeAck> {

    final HealthApiService service;

    BindUserInvitCodeRequest(HealthApiService service, BindUserInvitCodeArg arg, BindUserInvitCodeAck result,
                             AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
