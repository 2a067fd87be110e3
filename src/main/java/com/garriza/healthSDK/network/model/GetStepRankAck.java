/*
 * Carries a step ranking: StepRankObj pairs the caller's own entry me with a list of friends, and
 * both use RankUserInfo with avatar address, nickname, rank, step count and user id. The rank
 * numbers come from the server; nothing here sorts friends or checks that a rank matches its
 * position in the list.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetStepRankAck extends AutoJsonAck {

    public StepRankObj data;

    public StepRankObj getData() {
        return data;
    }

    public void setData(StepRankObj data) {
        this.data = data;
    }

    public static class RankUserInfo {
        public String headPortraitUrl;
        public String nickName;
        public int rank;
        public int step;
        public int userId;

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

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public static class StepRankObj {
        /**
         * May be null or empty when the JSON has no friends array; me is decoded separately, and
         * nothing here adds it to or removes it from this list.
         */
        public List<RankUserInfo> friends;
        public RankUserInfo me;

        public List<RankUserInfo> getFriends() {
            return friends;
        }

        public void setFriends(List<RankUserInfo> friends) {
            this.friends = friends;
        }

        public RankUserInfo getMe() {
            return me;
        }

        public void setMe(RankUserInfo me) {
            this.me = me;
        }
    }
}
