/*
 * Wraps a sign status reply as one int status inside data; a missing data key leaves data null, a
 * missing status leaves 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetSignStatusAck extends AutoJsonAck {

    public SignStatus data;

    public SignStatus getData() {
        return data;
    }

    public void setData(SignStatus data) {
        this.data = data;
    }

    public static class SignStatus {
        public int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
