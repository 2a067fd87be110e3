/*
 * Request for the banners of one position, sent to the getBanner action.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class BannerArg extends ArgMsg {

    /**
     * 0 unless set.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/banner/banner!getBanner.action";
    }
}
