/*
 * Decodes a reply whose data key holds one ShareScore with two ints, status and score.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetScoreFromShareAck extends AutoJsonAck {

    /**
     * Null when the reply has no data key; check it before reading status or score.
     */
    public ShareScore data;

    public ShareScore getData() {
        return data;
    }

    public void setData(ShareScore data) {
        this.data = data;
    }

    public static class ShareScore {
        /**
         * An int here, while UpdateResult in GetOrUpdateSubSchemeNewAck keeps status as a boolean,
         * so the JSON forms differ between the two.
         */
        public int status;
        public int score;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
