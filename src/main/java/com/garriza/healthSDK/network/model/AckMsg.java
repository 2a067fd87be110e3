/*
 * Base for server replies: it holds the msg text and numeric recode, and each subclass fills them
 * in fromJson, returning whether parsing succeeded; the handlers here treat a recode of 1 as
 * success.
 */
package com.garriza.healthSDK.network.model;

public abstract class AckMsg extends BaseMessage {

    private String msg;
    private int recode;

    public abstract boolean fromJson(String json);

    public String getMsg() {
        return msg;
    }

    public int getRecode() {
        return recode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRecode(int recode) {
        this.recode = recode;
    }
}
