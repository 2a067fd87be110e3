/*
 * Holds the plan-info reply: a list of Data records, each describing one plan. A record carries
 * the plan's id, name, length in days, text and HTML content, progress days, subscriber count,
 * cover image, status codes, version and user id. The getter does not mirror the setter: setData
 * stores a whole list, while getData returns only its first record. Data is plain getter and
 * setter state. Its status fields are ints that nothing here checks against their listed codes.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class PlanInfoAck extends AutoJsonAck {
    /**
     * Public, so callers can read or replace the whole list directly; getData offers only the
     * first element.
     */
    public List<Data> data;

    /**
     * Returns index 0 whenever the list holds anything. A three-record list yields the first
     * record, and the other two are reachable only through the data field. A null or empty list
     * yields null, so callers must check for it.
     */
    public Data getData() {
        if (data != null && !data.isEmpty()) {
            return data.get(0);
        } else {
            return null;
        }
    }

    /**
     * Stores the given list itself, so later changes to that list show through getData.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One plan record; unset ints read 0 and unset strings read null. An unset record is
     * indistinguishable from real codes. currStage 0 and isSubscribe 0 both mean not subscribed,
     * and isOver 0 means terminated.
     */
    public static class Data {

        private int id;

        private String name;

        /**
         * 计划持续天数
         */
        private int days;

        /**
         * 计划内容描述
         */
        private String description;

        /**
         * 当前进度天数
         */
        private int currDay;

        /**
         * 真实进度所在天数
         */
        private int offsetDay;

        /**
         * 计划内容（html）
         */
        private String content;

        /**
         * 订阅计划人数
         */
        private int subscribeNum;

        /**
         * 计划推荐人群
         */
        private String crowd;

        /**
         * 计划封面图片地址
         */
        private String iconAddr;

        /**
         * 计划当前状态阶段
         * 0—未订阅
         * 1—订阅未解封
         * 2—已解封
         * 3-完成了
         * 4-过期了
         * 5-未启动
         * 6-订阅了没启动
         */
        private int currStage;


        /**
         * 计划是否结束
         * 0-终止
         * 1-正常完成
         * 3-失去了解封资格
         * 4-过期结束
         */
        private int isOver;

        /**
         * 当前用户是否订阅了计划
         * 0-没订阅
         * 1-订阅了且解封了没启动
         * 2-启动了
         * 3-退出了
         * 4-正常完了
         */
        private int isSubscribe;

        /**
         * 计划是否需要跳转到计划引导页（跳过计划封面）
         * 1-是
         * 0-否
         */
        private int isJumpOverPage;

        /**
         * 计划是否已解封
         */
        private int isDeblocking;

        /**
         * 版本号
         */
        private int version;

        /**
         * 用户Id
         */
        private int userId;

        public String getContent() {
            return content;
        }

        public String getCrowd() {
            return crowd;
        }

        public int getCurrDay() {
            return currDay;
        }

        /**
         * Returned as the raw int; codes outside 0–6 pass through unchanged.
         */
        public int getCurrStage() {
            return currStage;
        }

        public int getDays() {
            return days;
        }

        public String getDescription() {
            return description;
        }

        public String getIconAddr() {
            return iconAddr;
        }

        public int getId() {
            return id;
        }

        public int getIsDeblocking() {
            return isDeblocking;
        }

        public int getIsJumpOverPage() {
            return isJumpOverPage;
        }

        public int getIsOver() {
            return isOver;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public String getName() {
            return name;
        }

        /**
         * offsetDay and currDay are stored independently, and nothing here keeps either one within
         * days.
         */
        public int getOffsetDay() {
            return offsetDay;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public int getUserId() {
            return userId;
        }

        public int getVersion() {
            return version;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public void setCurrDay(int currDay) {
            this.currDay = currDay;
        }

        public void setCurrStage(int currStage) {
            this.currStage = currStage;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIconAddr(String iconAddr) {
            this.iconAddr = iconAddr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeblocking(int isDeblocking) {
            this.isDeblocking = isDeblocking;
        }

        public void setIsJumpOverPage(int isJumpOverPage) {
            this.isJumpOverPage = isJumpOverPage;
        }

        public void setIsOver(int isOver) {
            this.isOver = isOver;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffsetDay(int offsetDay) {
            this.offsetDay = offsetDay;
        }

        public void setSubscribeNum(int subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

}
