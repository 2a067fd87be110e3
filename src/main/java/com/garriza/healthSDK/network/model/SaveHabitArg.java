package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class SaveHabitArg extends ArgMsg {


    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/habit!createHabit.action";
    }
}
