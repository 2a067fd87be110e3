/*
 * Pairs a GetAchievementListArg request with its GetAchievementListAck reply on BaseRequestImpl
 * and keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetAchievementListAck;
import com.garriza.healthSDK.network.model.GetAchievementListArg;

class GetAchievementListRequest extends BaseRequestImpl<GetAchievementListArg, GetAchievementListAck> {


    final HealthApiService owner;

    GetAchievementListRequest(HealthApiService apiService, GetAchievementListArg httpArg,
                              GetAchievementListAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored here.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
