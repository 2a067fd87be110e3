/*
 * Carries a phone number, an SMS code, a password and a codeType to the SMS verification action,
 * each stored unchecked. code is kept as a String, so a code such as 012345 keeps its leading
 * zero, which an int would drop.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class VerifySMSArg extends ArgMsg {

    private String phoneNumber;
    private String code;
    private String passWord;
    private int codeType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/mobile/common/user/user!verifySMS.action";
    }
}
