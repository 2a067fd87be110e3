/*
 * Models the reply listing user records under a senior scheme. data holds a RecordInfo with a list
 * of UserRecordInfo rows and a separate completion count. The count is its own field and is not
 * computed from the list size, so nothing here keeps the two equal.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class GetSeniorPlanRecordsAck extends AutoJsonAck {

    /**
     * Public and uninitialized, so it is null until populated.
     */
    public RecordInfo data;

    public static class RecordInfo {

        /**
         * list : [{"createTimeUTC":1488799631000,"userId":3,"tiebaId":5},{"createTimeUTC":1488799631000,"userId":3,"tiebaId":6},{"createTimeUTC":1488799631000,"userId":3,"tiebaId":0},{"createTimeUTC":1488799631000,"userId":3,"tiebaId":0}]
         * complateCount : 4
         */
        private List<UserRecordInfo> list;
        /**
         * Kept as the reply sends it. Nothing here sets it from list.size().
         */
        private int complateCount;

        /**
         * Has no initializer, so this returns null when no list was set, rather than an empty
         * list.
         */
        public List<UserRecordInfo> getList() {
            return list;
        }

        public void setList(List<UserRecordInfo> list) {
            this.list = list;
        }

        public int getComplateCount() {
            return complateCount;
        }

        public void setComplateCount(int complateCount) {
            this.complateCount = complateCount;
        }
    }

    /**
     * One record row: user id, tieba id, creation time, scheme type code, nickname and avatar
     * address.
     */
    public static class UserRecordInfo {

        /**
         * createTimeUTC : 1488799631000
         * userId : 3
         * tiebaId : 5
         */
        // 用户ID
        private int userId;
        // 贴吧ID
        private int tiebaId;
        // 创建时间
        private long createTimeUTC;
        // 方案类型 -2进阶方案未完成,-1进阶方案完成，1常规方案未完成,2常规方案完成
        private int type;
        // 用户昵称
        private String nickName;
        // 头像
        private String headPortraitUrl;

        /**
         * Uses long rather than int because values like the sample 1488799631000 are larger than
         * the int maximum of 2147483647.
         */
        public long getCreateTimeUTC() {
            return createTimeUTC;
        }

        public void setCreateTimeUTC(long createTimeUTC) {
            this.createTimeUTC = createTimeUTC;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getTiebaId() {
            return tiebaId;
        }

        public void setTiebaId(int tiebaId) {
            this.tiebaId = tiebaId;
        }

        /**
         * Returns the raw type code. The meaning of each value is in the field comment above, and
         * no mapping is applied here.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }
    }
}
