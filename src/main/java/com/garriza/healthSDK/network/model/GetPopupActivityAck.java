/*
 * Decodes a reply whose data key holds one Data object with two strings, url and picAddr.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetPopupActivityAck extends AutoJsonAck {

    /**
     * Null when the reply has no data key; check it before reading url or picAddr.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Either string stays null if its key is missing from the JSON object.
     */
    public static class Data {
        public String url;
        public String picAddr;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }
    }
}
