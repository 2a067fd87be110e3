/*
 * Wraps the rate status reply as one int status in data; a missing data key leaves data null, and
 * a missing status leaves 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class RateAck extends AutoJsonAck {

    public RateStatus data;

    public RateStatus getData() {
        return data;
    }

    public void setData(RateStatus data) {
        this.data = data;
    }

    public static class RateStatus {
        public int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
