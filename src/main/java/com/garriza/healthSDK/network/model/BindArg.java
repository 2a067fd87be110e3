/*
 * Request that binds a phone number and password, together with an account source type, through
 * the bindPhone action.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class BindArg extends ArgMsg {

    private String phoneNumber;
    private String passWord;
    /**
     * A raw int, 0 unless set; its values are not checked here.
     */
    private int sourceAccountType;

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

    public int getSourceAccountType() {
        return sourceAccountType;
    }

    public void setSourceAccountType(int sourceAccountType) {
        this.sourceAccountType = sourceAccountType;
    }

    /**
     * The path is fixed per class, so each request type always targets one action.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-bind!bindPhone.action";
    }
}
