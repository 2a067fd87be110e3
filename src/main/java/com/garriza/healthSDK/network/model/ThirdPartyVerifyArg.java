/*
 * Gathers the same four values as ThirdPartyRegisterArg (phone number, password, uid and source
 * type), but relativePath points at the verify action. Setters keep values as given, so strings
 * start null and sourceType starts at 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class ThirdPartyVerifyArg extends ArgMsg {

    private String phoneNumber;
    private String passWord;
    private String uid;
    /**
     * No check limits sourceType to particular values.
     */
    private int sourceType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/mobile/common/user/user!thirdPartyVerify.action";
    }
}
