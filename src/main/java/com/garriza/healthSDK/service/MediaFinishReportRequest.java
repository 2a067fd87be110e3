/*
 * Pairs a MediFinishReportArg request with its MediaFinishReportAck reply on BaseRequestImpl and
 * keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.MediFinishReportArg;
import com.garriza.healthSDK.network.model.MediaFinishReportAck;

class MediaFinishReportRequest extends BaseRequestImpl<MediFinishReportArg, MediaFinishReportAck> {


    final HealthApiService owner;

    MediaFinishReportRequest(HealthApiService apiService, MediFinishReportArg httpArg,
                             MediaFinishReportAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
