/*
 * Models the reply for the top section of a sub-scheme home page. data holds one SubSeniorPlanInfo
 * with body parts, disease, days, a difficulty level, a picture address and two int flags. The
 * flags are read through boolean accessors that treat only 1 as true.
 */
package com.garriza.healthSDK.network.model;

public class GetSeniorPlanTopAck extends AutoJsonAck{

    /**
     * Public with no initializer, so callers must check it for null before reading fields.
     */
    public SubSeniorPlanInfo data;

    public static class SubSeniorPlanInfo {

        /**
         * parts : 妇产科，泌尿外科
         * days : 0
         * disease : 子宫肌瘤
         * levels : 2
         * isOver : 1
         * isSubscribe : 0
         */
        // 部位
        private String parts;// #/**部位**/
        private int days;// #/**已坚持天数**/
        private String disease;// #/**对应疾病**/
        /**
         * Stored as given. The 1 to 5 range in the trailing comment is not checked anywhere in
         * this class, so getLevels can return any int.
         */
        private int levels;// #/**难度系数(1～5)**/
        private String picAddr;// #/**方案图片**/
        private int isOver;// #/**是否完成**/
        private int isSubscribe;// #/**是否订阅**/

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public int getLevels() {
            return levels;
        }

        public void setLevels(int levels) {
            this.levels = levels;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        /**
         * True only when the stored value is exactly 1; 0 or any other number gives false.
         */
        public boolean isOver() {
            return 1 == isOver;
        }

        public void setIsOver(int isOver) {
            this.isOver = isOver;
        }

        /**
         * Uses the same exactly-1 rule as isOver, so an unset flag, which is 0, reads as not
         * subscribed.
         */
        public boolean isSubscribe() {
            return 1 == isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }
    }
}
