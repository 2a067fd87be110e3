package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class ThirdPartyLoginArg extends ArgMsg {


    @Override
    public String relativePath() {
        return "/CloudHealth/mobile/common/user/login!thirdPartyLogin.action";
    }
}
