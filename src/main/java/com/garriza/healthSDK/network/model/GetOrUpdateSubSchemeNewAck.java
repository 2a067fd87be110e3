/*
 * Decodes a reply whose data key holds one UpdateResult with a boolean status and an int score.
 * Gson writes both fields by name.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetOrUpdateSubSchemeNewAck extends AutoJsonAck {

    /**
     * Null when the reply has no data key, so check it before reading status or score.
     */
    public UpdateResult data;

    public UpdateResult getData() {
        return data;
    }

    public void setData(UpdateResult data) {
        this.data = data;
    }

    public static class UpdateResult {
        /**
         * A boolean here, while GetScoreFromShareAck stores status as an int, so the JSON must
         * send true or false for this reply.
         */
        public boolean status;
        public int score;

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
    }
}
