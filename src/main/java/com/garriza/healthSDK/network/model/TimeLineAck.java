/*
 * Decodes a timeline reply into a list of Data entries. Each entry is one message with up to nine
 * picture addresses, author and goal details, and counters for praise and comments. Gson fills the
 * public fields directly. The getters and setters read and write those same fields, and getPicAddr
 * gives numbered access to the nine picture slots.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class TimeLineAck extends AutoJsonAck {

    /**
     * Gson leaves this null when the reply has no data key, and gives an empty list when the array
     * is empty, so callers must handle both cases before iterating.
     */
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can build each entry without an enclosing TimeLineAck instance.
     * Keys missing from an entry leave the String fields null and the numeric fields 0.
     */
    public static class Data {
        /**
         * Nine separate slots rather than an array. A slot the reply leaves out is null, and
         * getPicAddr maps the numbers 1 to 9 onto these slots.
         */
        public String picAddr1;
        public String picAddr2;
        public String picAddr3;
        public String picAddr4;
        public String picAddr5;
        public String picAddr6;
        public String picAddr7;
        public String picAddr8;
        public String picAddr9;
        public int source;
        public String content;
        /**
         * Stored as received as a long, with no unit conversion. A number past int range still
         * fits, where an int field would fail to decode it.
         */
        public long createTimeUTC;
        public String operator;
        public long operatorId;
        public int flag;
        public long goalId;
        /**
         * The ids are longs, so values above 2147483647 decode without overflow.
         */
        public long id;
        public long userId;
        public String modelName;
        public int modelId;
        public String headPortraitUrl;
        public String remark;
        public int weiboType;
        public String goalContent;
        public int praiseNum;
        public int commentNum;
        /**
         * An int, not a boolean, so it decodes from a JSON number. Gson would fail on true or
         * false under this key.
         */
        public int isPraise;

        /**
         * The public fields and these accessors share the same storage, so a change made through a
         * setter is seen by direct field reads, and the reverse.
         */
        public String getPicAddr1() {
            return picAddr1;
        }

        public void setPicAddr1(String picAddr1) {
            this.picAddr1 = picAddr1;
        }

        public String getPicAddr2() {
            return picAddr2;
        }

        public void setPicAddr2(String picAddr2) {
            this.picAddr2 = picAddr2;
        }

        public String getPicAddr3() {
            return picAddr3;
        }

        public void setPicAddr3(String picAddr3) {
            this.picAddr3 = picAddr3;
        }

        public String getPicAddr4() {
            return picAddr4;
        }

        public void setPicAddr4(String picAddr4) {
            this.picAddr4 = picAddr4;
        }

        public String getPicAddr5() {
            return picAddr5;
        }

        public void setPicAddr5(String picAddr5) {
            this.picAddr5 = picAddr5;
        }

        public String getPicAddr6() {
            return picAddr6;
        }

        public void setPicAddr6(String picAddr6) {
            this.picAddr6 = picAddr6;
        }

        public String getPicAddr7() {
            return picAddr7;
        }

        public void setPicAddr7(String picAddr7) {
            this.picAddr7 = picAddr7;
        }

        public String getPicAddr8() {
            return picAddr8;
        }

        public void setPicAddr8(String picAddr8) {
            this.picAddr8 = picAddr8;
        }

        public String getPicAddr9() {
            return picAddr9;
        }

        public void setPicAddr9(String picAddr9) {
            this.picAddr9 = picAddr9;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTimeUTC() {
            return createTimeUTC;
        }

        public void setCreateTimeUTC(long createTimeUTC) {
            this.createTimeUTC = createTimeUTC;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public long getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(long operatorId) {
            this.operatorId = operatorId;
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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getWeiboType() {
            return weiboType;
        }

        public void setWeiboType(int weiboType) {
            this.weiboType = weiboType;
        }

        public String getGoalContent() {
            return goalContent;
        }

        public void setGoalContent(String goalContent) {
            this.goalContent = goalContent;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        /** picAddr1 to picAddr9 by number; null for any other index. */
        public String getPicAddr(int index) {
            // Example: 1 returns picAddr1, while 0 or 10 return null. A slot the reply left empty
            // also returns null, so a null result cannot tell an out-of-range index from a missing
            // picture. Callers looping over the pictures should run from 1 to 9 inclusive.
            switch (index) {
                case 1: return picAddr1;
                case 2: return picAddr2;
                case 3: return picAddr3;
                case 4: return picAddr4;
                case 5: return picAddr5;
                case 6: return picAddr6;
                case 7: return picAddr7;
                case 8: return picAddr8;
                case 9: return picAddr9;
                default: return null;
            }
        }
    }
}
