/*
 * Decodes a reply whose data key is a list of Data entries, each carrying text, image and id
 * fields for one message. Gson fills the public fields by name. Ids and time values declared long
 * accept numbers beyond the int range.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetMessageByTypeAck extends AutoJsonAck {

    /**
     * Keeps the JSON array order; empty when the server sends an empty array, null when the key is
     * absent.
     */
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One item of the list. A key missing from its JSON object leaves that field at null or 0.
     */
    public static class Data {
        public String operator;
        public String headPortraitUrl;
        public String content;
        /**
         * flag is a plain int here, unlike the boolean flag in the meals and running replies, so
         * the JSON must send a number for it.
         */
        public int flag;
        /**
         * goalId and secondTime are longs, so values above the int maximum decode without error.
         */
        public long goalId;
        public int source;
        public String goalContent;
        public String picAddr1;
        public long secondTime;
        /**
         * operatorId is an int, while goalId is a long, so an operatorId beyond the int range
         * makes decoding fail.
         */
        public int operatorId;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public long getGoalId() {
            return goalId;
        }

        public void setGoalId(long goalId) {
            this.goalId = goalId;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getGoalContent() {
            return goalContent;
        }

        public void setGoalContent(String goalContent) {
            this.goalContent = goalContent;
        }

        public String getPicAddr1() {
            return picAddr1;
        }

        public void setPicAddr1(String picAddr1) {
            this.picAddr1 = picAddr1;
        }

        public long getSecondTime() {
            return secondTime;
        }

        public void setSecondTime(long secondTime) {
            this.secondTime = secondTime;
        }

        public int getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }
    }
}
