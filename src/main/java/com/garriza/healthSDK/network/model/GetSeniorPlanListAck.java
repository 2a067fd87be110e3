/*
 * Models the reply for a senior scheme page. data holds one SeniorPlanInfo with the scheme's name,
 * description text, picture address, unread count, a user-scheme id and a list of
 * SeniorSubSchemeInfo entries. Integer flags from the reply are stored as ints and read through
 * boolean accessors that test for exactly 1. data is a public field with no getter, so callers
 * read it directly.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class GetSeniorPlanListAck extends AutoJsonAck {

    /**
     * Null until populated, since nothing initializes it.
     */
    public SeniorPlanInfo data;

    public static class SeniorPlanInfo {

        /**
         * desc1 : 击败了96.0%的用户
         * homeSubSchemeList : [{"isSubscribe":1,"days":71,"subSchemeId":12,"subSchemeName":"2","isTest":1,"parentSchemeId":1,"isConclusion":1},{"isSubscribe":0,"days":57,"subSchemeId":13,"subSchemeName":"11","isTest":1,"parentSchemeId":1,"isConclusion":1}]
         * name : 高血压方案
         * tieBaUnreadCount : 0
         * isTest : 1
         * userSchemeId : 1
         */

        private String desc1;
        private String name;
        private String picAddr;
        private int tieBaUnreadCount;
        private int isTest;
        private int userSchemeId;
        /**
         * Has no initializer, so getHomeSubSchemeList returns null, not an empty list, when
         * nothing was set. Check it before iterating.
         */
        private List<SeniorSubSchemeInfo> homeSubSchemeList;

        public String getDesc1() {
            return desc1;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public List<SeniorSubSchemeInfo> getHomeSubSchemeList() {
            return homeSubSchemeList;
        }

        public void setHomeSubSchemeList(List<SeniorSubSchemeInfo> homeSubSchemeList) {
            this.homeSubSchemeList = homeSubSchemeList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        public int getTieBaUnreadCount() {
            return tieBaUnreadCount;
        }

        public void setTieBaUnreadCount(int tieBaUnreadCount) {
            this.tieBaUnreadCount = tieBaUnreadCount;
        }

        /**
         * True only when the stored int equals 1, so 0, 2 or any other value gives false. The
         * setter takes an int, so the int form is what gets stored.
         */
        public boolean isTest() {
            return 1 == isTest;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public int getUserSchemeId() {
            return userSchemeId;
        }

        public void setUserSchemeId(int userSchemeId) {
            this.userSchemeId = userSchemeId;
        }
    }

    /**
     * One sub-scheme entry on the senior page: a subscription flag, a day count, an icon address,
     * a level, an id and a name.
     */
    public static class SeniorSubSchemeInfo {

        /**
         * isSubscribe : 1
         * days : 71
         * subSchemeId : 12
         * subSchemeName : 2
         * level : 2
         */

        private int isSubscribe;
        private int days;
        private String iconAddr;
        private int level;
        private int subSchemeId;
        private String subSchemeName;

        /**
         * Uses the same rule as isTest: only a stored 1 counts as subscribed, and any other number
         * reads as false.
         */
        public boolean isSubscribe() {
            return 1 == isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getIconAddr() {
            return iconAddr;
        }

        public void setIconAddr(String iconAddr) {
            this.iconAddr = iconAddr;
        }

        /**
         * Returned exactly as stored; nothing in this class limits its range.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSubSchemeId() {
            return subSchemeId;
        }

        public void setSubSchemeId(int subSchemeId) {
            this.subSchemeId = subSchemeId;
        }

        public String getSubSchemeName() {
            return subSchemeName;
        }

        public void setSubSchemeName(String subSchemeName) {
            this.subSchemeName = subSchemeName;
        }
    }
}
