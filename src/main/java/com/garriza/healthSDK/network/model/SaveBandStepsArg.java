/*
 * Uploads one step record: step and calorie counts as ints, a createDate string, and a
 * manufacturer code with a product model string. Strings left unset stay null and ints 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class SaveBandStepsArg extends ArgMsg {

    private int step;
    private int calorie;
    /**
     * Kept as a string with no format check here, so the caller must format it the way the server
     * parses it.
     */
    private String createDate;
    /**
     * An int code, held apart from the free-text productModel.
     */
    private int manufacturer;
    private String productModel;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(int manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-band-run!saveBandRunSteps.action";
    }
}
