/*
 * Asks for the rate status of one app; appId is a long and source a free string, both kept
 * unchecked, and source stays null until set.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class RateArg extends ArgMsg {

    private long appId;
    private String source;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/rate/rate!getRateStatus.action";
    }
}
