/*
 * Comment-list reply: data holds one CommentInfo per comment. Each entry carries the commenter's
 * and the author's names and ids, the text, a time stamp, a status code and a score.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetCommentListAck extends AutoJsonAck {

    public List<CommentInfo> data;

    public List<CommentInfo> getData() {
        return data;
    }

    public void setData(List<CommentInfo> data) {
        this.data = data;
    }

    public static class CommentInfo {
        /**
         * An image address kept as given; no URL is built here.
         */
        public String headPortraitUrl;
        public String followerNickName;
        public String authorNickName;
        public String content;
        /**
         * A long, so it can hold millisecond-scale values without overflow.
         */
        public long createTime;
        /**
         * followerId is an int while commentId and authorId are longs; when it is compared with a
         * long it widens, so equal ids still compare equal.
         */
        public int followerId;
        public long commentId;
        public long authorId;
        /**
         * A raw status code with 0 as the default; nothing here maps it to a meaning.
         */
        public int status;
        /** Health beans earned by this comment (reply to a publish). */
        public int score;

        /**
         * Each getter returns its public field directly, so reading the field and calling the
         * getter give the same value.
         */
        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getFollowerNickName() {
            return followerNickName;
        }

        public void setFollowerNickName(String followerNickName) {
            this.followerNickName = followerNickName;
        }

        public String getAuthorNickName() {
            return authorNickName;
        }

        public void setAuthorNickName(String authorNickName) {
            this.authorNickName = authorNickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getFollowerId() {
            return followerId;
        }

        public void setFollowerId(int followerId) {
            this.followerId = followerId;
        }

        public long getCommentId() {
            return commentId;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public long getAuthorId() {
            return authorId;
        }

        public void setAuthorId(long authorId) {
            this.authorId = authorId;
        }

        public int getStatus() {
            return status;
        }

        public int getScore() {
            return score;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
