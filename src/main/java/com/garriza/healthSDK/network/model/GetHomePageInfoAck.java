/*
 * Holds one decoded reply whose data key carries a single Data object with three strings and five
 * ints. Gson matches JSON keys to the public fields and writes them directly, so the getters and
 * setters serve callers and take no part in decoding.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetHomePageInfoAck extends AutoJsonAck {

    /**
     * Stays null when the reply has no data key, because Gson leaves absent fields at their
     * defaults; check it before reading Data.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; any key missing from the JSON
     * leaves its field at null or 0.
     */
    public static class Data {
        public String headPortraitUrl;
        public String nickName;
        public String signature;
        /**
         * The counters are ints, so a JSON number outside the int range makes decoding fail
         * instead of being truncated.
         */
        public int followCount;
        public int fansCount;
        public int medalCount;
        /**
         * status and sex pass through as raw ints; nothing here maps them to labels or checks
         * their range.
         */
        public int status;
        public int sex;

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getMedalCount() {
            return medalCount;
        }

        public void setMedalCount(int medalCount) {
            this.medalCount = medalCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
