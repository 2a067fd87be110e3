/*
 * Carries the result of saving a plan record: KeepDaysInfo reports a boolean status, a score, a
 * tieba id and continuous and total day counts. Its status and score take the same shape as in
 * HiiBeanInfo, but the id here is named tiebaId.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class SaveSeniorPlanRecordAck extends AutoJsonAck {

    public KeepDaysInfo data;

    public KeepDaysInfo getData() {
        return data;
    }

    public void setData(KeepDaysInfo data) {
        this.data = data;
    }

    public static class KeepDaysInfo {
        public boolean status;
        public int score;
        public int tiebaId;
        /**
         * continueDay and totalDay are separate server values; nothing here checks that
         * continueDay stays within totalDay.
         */
        public int continueDay;
        public int totalDay;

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

        public int getTiebaId() {
            return tiebaId;
        }

        public void setTiebaId(int tiebaId) {
            this.tiebaId = tiebaId;
        }

        public int getContinueDay() {
            return continueDay;
        }

        public void setContinueDay(int continueDay) {
            this.continueDay = continueDay;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }
    }
}
