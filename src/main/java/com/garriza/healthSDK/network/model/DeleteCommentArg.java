/*
 * Request that deletes a weibo comment, posting commentId, weiboId and weiboType read through the
 * getters below.
 */
package com.garriza.healthSDK.network.model;

public class DeleteCommentArg extends ArgMsg {
    /** 评论Id */
    private long commentId;
    /** 微博Id */
    private int weiboId;
    /** 微博类型 */
    private int weiboType;

    /**
     * getter
     * 
     * @return commentId
     */
    public long getCommentId() {
        return commentId;
    }

    /**
     * getter
     * 
     * @return weiboId
     */
    public int getWeiboId() {
        return weiboId;
    }

    /**
     * getter
     * 
     * @return weiboType
     */
    public int getWeiboType() {
        return weiboType;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/weibo/weibo-comment!delWeiboComment.action";
    }

    /**
     * commentId is a long while weiboId is an int, so the setters take different types; all three
     * values are posted as decimal text, 0 when unset.
     */
    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setWeiboId(int weiboId) {
        this.weiboId = weiboId;
    }

    public void setWeiboType(int weiboType) {
        this.weiboType = weiboType;
    }

}
