/*
 * Holds the single int status sent with the sign action named by relativePath; it stays 0 until
 * setStatus is called, and any int is accepted.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class SignArg extends ArgMsg {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/homepage/personal-home-page!sign.action";
    }
}
