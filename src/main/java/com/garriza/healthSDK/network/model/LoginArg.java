/*
 * Builds a login request from account and passWord, plus sourceAccountType, lastUpdateTime and the
 * profile fields nickName, sex and photo. Strings left unset stay null and numbers stay 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class LoginArg extends ArgMsg {

    private String account;
    /**
     * Kept exactly as given; this class does not hash or encode it.
     */
    private String passWord;
    private int sourceAccountType;
    /**
     * Declared long, unlike the int fields, so values above Integer.MAX_VALUE fit.
     */
    private long lastUpdateTime;
    private String nickName;
    private int sex;
    private String photo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public String relativePath() {
        // This path lacks the /req segment that most other request paths shown here carry.
        return "/CloudHealth/mobile/common/user/login!login.action";
    }
}
