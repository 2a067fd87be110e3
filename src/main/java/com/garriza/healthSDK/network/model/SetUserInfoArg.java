/*
 * Carries a user's sex, height and weight to the user-info update action named by relativePath.
 * Each setter stores its value exactly as given, with no range or unit check.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class SetUserInfoArg extends ArgMsg {

    /**
     * Fields that are never set keep the Java default of 0 or 0.0.
     */
    private int sex;
    private double height;
    private double weight;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-base-info!doSetUserInfo.action";
    }
}
