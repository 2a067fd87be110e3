/*
 * Models the reply listing a user's unread medals. data is a list of MedalDetail entries, each
 * with ids, a name, an image address, a creation time, a type, reward fields, a status, a medal
 * code and a remark. Every member is a plain stored value with a getter and a setter, and no
 * conversion happens in this class.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class GetUnReadMedalsAck extends AutoJsonAck {
    /**
     * Public and also exposed through getData and setData. It stays null until populated, so
     * callers should check it before iterating.
     */
    public List<MedalDetail> data;

    public List<MedalDetail> getData() {
        return data;
    }

    public void setData(List<MedalDetail> data) {
        this.data = data;
    }

    public static class MedalDetail {
        /**
         * "id": 1,
         * "medalName": "string",
         * "medalImageUrl": "string",
         * "createTime": "2016-12-07T05:39:50.066Z",
         * "type": 1,
         * "rewardType1": 1,
         * "rewardType2": "string",
         * "rewardType3": "string",
         * "status": 1,
         * "userId": 1,
         * "medalCode": 1
         */
        private int id;
        private String medalName;
        private String medalImageUrl;
        /**
         * Kept as a string, as in the sample, and not parsed into a time type.
         */
        private String createTime;
        private int type;

    /*
       1-食物最多
       2-活动最多
       3-蔬菜最多
       4-杯数最多
       5-早睡
       6-早起
       7-真棒
       8-第一
       9-完全无糖
       10-2-组合打卡
       11-组合打卡
       12-带病看诊
       13-生病不吃药
       14-步数狂人
       15-关系户
       16-常客
       17-看病方式
       18-打卡的狂欢
       */

        private int rewardType1;

        // 对应的不同类型任务的奖励
        private String rewardType2;
        private String rewardType3;

        private int status;
        private int userId;

        // 区别勋章的详细类型，填入规则表medal_type_title的category和rank，对应类型名建议存放客户端即可
        private int medalCode;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        /**
         * Returned as the raw int. No category or rank is split out of it here.
         */
        public int getMedalCode() {
            return medalCode;
        }

        public String getMedalImageUrl() {
            return medalImageUrl;
        }

        public String getMedalName() {
            return medalName;
        }

        /**
         * Returns null unless setRemark was called, since remark has no initializer.
         */
        public String getRemark() {
            return remark;
        }

        /**
         * Returns the raw code from the list above without mapping it to a name.
         */
        public int getRewardType1() {
            return rewardType1;
        }

        public String getRewardType2() {
            return rewardType2;
        }

        public String getRewardType3() {
            return rewardType3;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(String createDate) {
            this.createTime = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMedalCode(int medalCode) {
            this.medalCode = medalCode;
        }

        public void setMedalImageUrl(String medalImageUrl) {
            this.medalImageUrl = medalImageUrl;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRewardType1(int rewardType1) {
            this.rewardType1 = rewardType1;
        }

        public void setRewardType2(String rewardType2) {
            this.rewardType2 = rewardType2;
        }

        public void setRewardType3(String rewardType3) {
            this.rewardType3 = rewardType3;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * getRemark and setRemark above read and write this field. Declaring it at the end of the
         * class does not affect them.
         */
        private String remark;
    }
}
