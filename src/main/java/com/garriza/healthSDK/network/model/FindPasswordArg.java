/*
 * Password-recovery request: a phone number and a type string, sent to the findPassword action.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class FindPasswordArg extends ArgMsg {

    private String phoneNumber;
    /**
     * Text rather than a number, sent as given.
     */
    private String type;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/mobile/common/user/user!findPassword.action";
    }
}
