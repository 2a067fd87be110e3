/*
 * Response model whose data describes one model page: background and picture addresses, a
 * classification id and name, a flag, an id, a name, a note and a subscriber count. The data field
 * has no access modifier, so outside this package it is reached only through getData and setData.
 * DtailData is a plain holder whose toString prints all nine fields.
 */
package com.garriza.healthSDK.network.model;

public class GetModelHomePageDetailAck extends AutoJsonAck{

    /**
     * Package-private, unlike the public data fields of the sibling response classes in this
     * package.
     */
    DtailData data;

    public DtailData getData() {
        return data;
    }

    public void setData(DtailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetModelHomePageDetailAck [data=" + data + "]";
    }

    public static class DtailData{
        private String backgroundAddr;
        /**
         * Numeric classification stored alongside classifyName; nothing here checks that the two
         * agree.
         */
        private int classify;
        private String classifyName;
        private boolean hasWeibo;
        private int id;
        private String modelName;
        private String note;
        private String picAddr;
        private int subscribeNum;

        public String getBackgroundAddr() {
            return backgroundAddr;
        }

        public void setBackgroundAddr(String backgroundAddr) {
            this.backgroundAddr = backgroundAddr;
        }

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        /**
         * Named with an is prefix on the boolean property hasWeibo, as JavaBean boolean getters
         * are.
         */
        public boolean isHasWeibo() {
            return hasWeibo;
        }

        public void setHasWeibo(boolean hasWeibo) {
            this.hasWeibo = hasWeibo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(int subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        /**
         * String concatenation prints null string fields as the word null.
         */
        @Override
        public String toString() {
            return "DtailData [backgroundAddr=" + backgroundAddr + ", classify=" + classify + ", classifyName=" + classifyName + ", hasWeibo="
                    + hasWeibo + ", id=" + id + ", modelName=" + modelName + ", note=" + note + ", picAddr=" + picAddr + ", subscribeNum="
                    + subscribeNum + "]";
        }
    }
}
