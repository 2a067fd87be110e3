/*
 * Asks for a verification code for rebinding a phone; mobile is kept as given with no format
 * check, and type is an int code that is 0 until set.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class RebindPhoneVericodeArg extends ArgMsg {

    private String mobile;
    private int type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-base-info!getVericodeForRebindPhone.action";
    }
}
