/*
 * Decodes a reply whose data key is a list of Data posts. Each post carries up to nine numbered
 * picture fields, text, counters and author details. Gson fills every public field by name.
 * getPicAddr(int) gives index-based access to the nine picture fields, so callers can loop over
 * them instead of naming each one.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetMoodListAck extends AutoJsonAck {

    /**
     * Keeps the order the server sent; null when the key is absent, empty for an empty array.
     */
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One post. Any key the server omits leaves its field at null, 0 or 0L, so an absent picture
     * slot reads as null.
     */
    public static class Data {
        /**
         * Nine separate fields, not an array: the JSON must use the keys picAddr1 to picAddr9, and
         * a tenth key would be ignored because no field matches it.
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
        /**
         * type, commentNum, praiseNum and praised stay raw ints; nothing here checks their values
         * or derives one from another.
         */
        public int type;
        public int commentNum;
        public String title;
        public String content;
        /**
         * weiboId is an int, while authorId is a long, so they do not share one numeric range.
         */
        public int weiboId;
        public String name;
        public int praiseNum;
        public String nickName;
        public String headPortraitUrl;
        /**
         * secondTime and authorId are longs, so values past the int maximum decode intact.
         */
        public long secondTime;
        public long authorId;
        /**
         * habitOrModuleId is a single int field; nothing in this class records which kind of id it
         * holds.
         */
        public int habitOrModuleId;
        public int praised;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getWeiboId() {
            return weiboId;
        }

        public void setWeiboId(int weiboId) {
            this.weiboId = weiboId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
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

        public long getSecondTime() {
            return secondTime;
        }

        public void setSecondTime(long secondTime) {
            this.secondTime = secondTime;
        }

        public long getAuthorId() {
            return authorId;
        }

        public void setAuthorId(long authorId) {
            this.authorId = authorId;
        }

        public int getHabitOrModuleId() {
            return habitOrModuleId;
        }

        public void setHabitOrModuleId(int habitOrModuleId) {
            this.habitOrModuleId = habitOrModuleId;
        }

        public int getPraised() {
            return praised;
        }

        public void setPraised(int praised) {
            this.praised = praised;
        }

        /** picAddr1 to picAddr9 by number; null for any other index. */
        public String getPicAddr(int index) {
            // Indexes start at 1, not 0: getPicAddr(1) returns picAddr1 and getPicAddr(9) returns
            // picAddr9. A loop from 1 to 9 that skips null results visits every picture present.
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
                // Index 0, 10 or any negative number falls here, so out-of-range calls return null
                // rather than throw.
                default: return null;
            }
        }
    }
}
