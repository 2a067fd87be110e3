package com.garriza.healthSDK.network.model;

/**
 * Bonus result carried as data by several replies: status true means score beans were added.
 */
public class HiiBeanInfo {
    private boolean status;
    private int score;
    private int weiboId;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(int weiboId) {
        this.weiboId = weiboId;
    }
}
