/*
 * Holds the reply to a completion-time submission. It carries the user's three rank numbers
 * (overall, among followed users, among fans) and a list of CompleteData rows. Each row is a
 * ranked user with a row number, user id, time spent, nickname and avatar URL. Everything is plain
 * getter and setter state with no parsing or checks; ints read 0 and the list reads null until
 * set.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class InsertCompletionTimeAck extends AutoJsonAck{
    /**
     * 本人在全国的排名
     */
    private int rankInAll;
    
    /**
     * 本人在关注的人中的排名
     */
    private int rankInIdol;
    
    /**
     * 本人在粉丝中的排名
     */
    private int rankInFans;
    
    /**
     * getData returns this list itself rather than a copy, so changes made by a caller reach this
     * object.
     */
    private List<CompleteData> data;

    public List<CompleteData> getData() {
        return data;
    }

    public int getRankInAll() {
        return rankInAll;
    }

    public int getRankInFans() {
        return rankInFans;
    }

    public int getRankInIdol() {
        return rankInIdol;
    }

    public void setData(List<CompleteData> data) {
        this.data = data;
    }

    public void setRankInAll(int rankInAll) {
        this.rankInAll = rankInAll;
    }

    public void setRankInFans(int rankInFans) {
        this.rankInFans = rankInFans;
    }

    public void setRankInIdol(int rankInIdol) {
        this.rankInIdol = rankInIdol;
    }
    
    @Override
    public String toString() {
        // For standard List types, this prints each row through CompleteData.toString.
        return "InsertCompletionTimeAck [rankInAll=" + rankInAll + ", rankInIdol=" + rankInIdol
                + ", rankInFans=" + rankInFans + ", data=" + data + "]";
    }

    /**
     * One ranking row. rowNum is stored as given; nothing here keeps rows ordered or unique by it.
     */
    public static class CompleteData {
        
        private int rowNum;
        
        private int userId;
        
        private int spendTime;

        private String nickName;
        
        private String headPortraitUrl;

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRowNum() {
            return rowNum;
        }

        public int getSpendTime() {
            return spendTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRowNum(int rowNum) {
            this.rowNum = rowNum;
        }

        public void setSpendTime(int spendTime) {
            this.spendTime = spendTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
        
        @Override
        public String toString() {
            return "CompleteData [rowNum=" + rowNum + ", userId=" + userId + ", spendTime=" + spendTime
                    + ", nickName=" + nickName + ", headPortraitUrl=" + headPortraitUrl + "]";
        }
        
    }
}
