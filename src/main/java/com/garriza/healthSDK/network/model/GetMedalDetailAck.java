/*
 * Response model whose data holds one medal's details: code, name, whether and how often it can be
 * owned, colour and grey image addresses, a remark, the time it was obtained, and three reward
 * values. Data is a plain holder with private fields and matching getters and setters, and it has
 * no logic of its own.
 */
package com.garriza.healthSDK.network.model;

public class GetMedalDetailAck extends AutoJsonAck {

    /**
     * Public and also reachable through getData and setData.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int medalCode;// 奖章编号,
        private String medalName;// 奖章名称,
        /**
         * Kept as a plain int, so values other than 0 and 1 are stored as received without any
         * check.
         */
        private int own;// 0-未获得，1-获得过,
        private int type;// 0获得一次，1获得多次,
        private String medalImageUrl;// 彩色图片,
        private String grayMedalImageUrl;// 灰色图片,
        private String remark;// 奖章释义,
        /**
         * Held as text; nothing here parses it into a date or time value.
         */
        private String createTime;// 获得奖章的时间
        /**
         * The first reward is an int while the second and third are strings, so the three cannot
         * be handled as one uniform list.
         */
        private int rewardType1;// 奖励1,
        private String rewardType2;// 奖励2,
        private String rewardType3;// 奖励3,

        public int getMedalCode() {
            return medalCode;
        }

        public void setMedalCode(int medalCode) {
            this.medalCode = medalCode;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public int getOwn() {
            return own;
        }

        public void setOwn(int own) {
            this.own = own;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMedalImageUrl() {
            return medalImageUrl;
        }

        public void setMedalImageUrl(String medalImageUrl) {
            this.medalImageUrl = medalImageUrl;
        }

        public String getGrayMedalImageUrl() {
            return grayMedalImageUrl;
        }

        public void setGrayMedalImageUrl(String grayMedalImageUrl) {
            this.grayMedalImageUrl = grayMedalImageUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRewardType1() {
            return rewardType1;
        }

        public void setRewardType1(int rewardType1) {
            this.rewardType1 = rewardType1;
        }

        public String getRewardType2() {
            return rewardType2;
        }

        public void setRewardType2(String rewardType2) {
            this.rewardType2 = rewardType2;
        }

        public String getRewardType3() {
            return rewardType3;
        }

        public void setRewardType3(String rewardType3) {
            this.rewardType3 = rewardType3;
        }

        /**
         * Returns the stored text exactly as set, including null when nothing was assigned.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
