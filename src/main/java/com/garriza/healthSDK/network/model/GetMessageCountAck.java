/*
 * Response model whose public data holds five unread counters: messages, system notices, new
 * followers, comments and praises. The outer class has no accessors, so callers read data
 * directly, and Data offers only plain getters and setters with no toString.
 */
package com.garriza.healthSDK.network.model;

public class GetMessageCountAck extends AutoJsonAck {

    public Data data;



    /**
     * A counter that is never assigned reads 0, the same as a real zero.
     */
    public static class Data {
        private int unReadMessage;      //未读消息
        private int unReadSystemCount;  //未读系统通知
        private int unReadFollowCount;  //未读新增粉丝
        /**
         * Spelled unReadComentCount, and its accessors use the same spelling.
         */
        private int unReadComentCount;  //未读评论
        private int unReadPraiseCount;  //未读点赞

        public int getUnReadComentCount() {
            return unReadComentCount;
        }

        public int getUnReadFollowCount() {
            return unReadFollowCount;
        }

        public int getUnReadMessage() {
            return unReadMessage;
        }

        public int getUnReadPraiseCount() {
            return unReadPraiseCount;
        }

        public int getUnReadSystemCount() {
            return unReadSystemCount;
        }

        public void setUnReadComentCount(int unReadComentCount) {
            this.unReadComentCount = unReadComentCount;
        }

        public void setUnReadFollowCount(int unReadFollowCount) {
            this.unReadFollowCount = unReadFollowCount;
        }

        public void setUnReadMessage(int unReadMessage) {
            this.unReadMessage = unReadMessage;
        }

        public void setUnReadPraiseCount(int unReadPraiseCount) {
            this.unReadPraiseCount = unReadPraiseCount;
        }

        public void setUnReadSystemCount(int unReadSystemCount) {
            this.unReadSystemCount = unReadSystemCount;
        }
    }
}
