/*
 * Models the reply for a habit's sign-in days. data holds one SignInfo with the habit's name,
 * icon, note, completed and total day counts, make-up count, button states and subscriber count.
 * Every getter returns the stored value as is. Unlike some acks in this package, the status fields
 * stay ints with no boolean accessors, so callers compare the numbers themselves.
 */
package com.garriza.healthSDK.network.model;

public class GetSignDaysAck extends AutoJsonAck {
    private SignInfo data;

    /**
     * Returns null until setData is called or the ack is populated.
     */
    public SignInfo getData() {
        return data;
    }

    public void setData(SignInfo data) {
        this.data = data;
    }

    /**
     * One habit's sign-in state. On a new object the int fields are 0 and the strings are null.
     */
    public static class SignInfo{
        /**
         * habitName : 冥想训练法
         * completeNumber : 0
         * totalNumber : 21
         * dummyNumber : 1
         * signStatus : 0(0今天未签到,1今天已签到)
         */
        // 习惯名
        private String habitName;
        // 习惯icon
        private String habitIconUrl;
        // 已完成天数
        private int continueDay;
        // 总天数
        private int totalDay;
        // 习惯说明
        private String habitNote;
        // 补签次数
        private int dummyNum;
        // 发索短信签到按钮状态
        private int signStatus;
        // 订阅按钮状态
        private int subscribeStatus;
        // 已订阅人数
        private int subscribeNum;

        /**
         * Returns the raw int with no mapping. Callers compare it against the values listed in the
         * sample comment above.
         */
        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public String getHabitName() {

            return habitName;
        }

        public void setHabitName(String habitName) {
            this.habitName = habitName;
        }

        public String getHabitIconUrl() {
            return habitIconUrl;
        }

        public void setHabitIconUrl(String habitIconUrl) {
            this.habitIconUrl = habitIconUrl;
        }

        /**
         * continueDay and totalDay are independent fields, and nothing checks that the completed
         * count stays within the total.
         */
        public int getContinueDay() {
            return continueDay;
        }

        public void setContinueDay(int continueDay) {
            this.continueDay = continueDay;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }

        public String getHabitNote() {
            return habitNote;
        }

        public void setHabitNote(String habitNote) {
            this.habitNote = habitNote;
        }

        /**
         * Returned as stored. Nothing here lowers it when a make-up sign-in is used.
         */
        public int getDummyNum() {
            return dummyNum;
        }

        public void setDummyNum(int dummyNum) {
            this.dummyNum = dummyNum;
        }

        /**
         * A raw int like signStatus. The class gives it no boolean form.
         */
        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(int subscribeNum) {
            this.subscribeNum = subscribeNum;
        }
    }
}
