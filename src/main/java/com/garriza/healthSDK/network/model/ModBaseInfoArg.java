/*
 * Builds the request that updates a user's base profile, either field by field through the setters
 * or all at once from a UserInfo. The UserInfo constructor copies sex, weight, height, nickname
 * and signature directly and splits the birthday string into separate year, month and day strings.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.login.UserInfo;
import com.garriza.healthSDK.util2.DateUtils;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class ModBaseInfoArg extends ArgMsg {

    private int sex;
    private int weight;
    private int height;
    private String year;
    private String month;
    private String day;
    private String nickName;
    private String signature;

    /**
     * Leaves the ints at 0 and the strings null, so the caller sets each field it means to send.
     */
    public ModBaseInfoArg() {
    }

    /**
     * Sends the whole profile held by the user info; its birthday reads "yyyy年M月d日", or
     * "yyyy年M月" once picked (the server then keeps its day).
     */
    public ModBaseInfoArg(UserInfo user) {
        // A null user throws NullPointerException here, before any field is set.
        this.sex = user.getSex();
        this.weight = user.getWeight();
        this.height = user.getHeight();
        this.nickName = user.getNickName();
        this.signature = user.getSignature();
        String birth = user.getBirthDay();
        // A null birthday, or one without 年, leaves year, month and day all null.
        if (birth != null && birth.contains("年")) {
            this.year = String.valueOf(DateUtils.parseYear(birth));
            this.month = String.valueOf(DateUtils.parseMonth(birth));
            // A birthday without a trailing 日 keeps day null while year and month are still
            // filled.
            if (birth.endsWith("日")) {
                // Takes the text between 月 and the final 日: for the form yyyy年M月d日 that is the d
                // part, as a string that keeps any leading zero.
                this.day = birth.substring(birth.indexOf('月') + 1, birth.length() - 1);
            }
        }
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-base-info!doModBaseInfo.action";
    }
}
