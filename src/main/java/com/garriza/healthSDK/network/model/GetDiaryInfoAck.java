/*
 * Diary reply: data holds one entry with a completion code, text, an image address, a sub-scheme
 * id, an icon, a name, a boolean flag and a score.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetDiaryInfoAck extends AutoJsonAck {

    public DiaryInfo data;

    public DiaryInfo getData() {
        return data;
    }

    public void setData(DiaryInfo data) {
        this.data = data;
    }

    public static class DiaryInfo {
        /**
         * True only when the code equals 1, e.g. 0 or 2 both give false.
         */
        public boolean isOK() {
            return isOK == 1;
        }
        /**
         * Java allows a field and a method to share the name isOK; getIsOK returns the raw int and
         * isOK() returns the 1-test result.
         */
        public int isOK;
        public String content;
        public String picAddr;
        public int subSchemeId;
        public String icon;
        public String name;
        /**
         * flag is a real boolean, while the completion state above is an int code.
         */
        public boolean flag;
        /**
         * 0 when absent.
         */
        public int score;

        public int getIsOK() {
            return isOK;
        }

        public void setIsOK(int isOK) {
            this.isOK = isOK;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        public int getSubSchemeId() {
            return subSchemeId;
        }

        public void setSubSchemeId(int subSchemeId) {
            this.subSchemeId = subSchemeId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
