/*
 * Holds the praise state after an encourage call in a nested Data object. That object is reached
 * through the public data field, which is null until assigned.
 */
package com.garriza.healthSDK.network.model;

/**
 * 调取鼓励接口返回值
 */

public class PraiseAck extends AutoJsonAck{

    public Data data;
    
    public static class Data {

        /**
         * 点赞后状态，true已赞，false未赞
         */
        private boolean praise;

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

    }
}
