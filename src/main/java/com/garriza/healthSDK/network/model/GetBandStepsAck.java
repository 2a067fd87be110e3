/*
 * Band step reply: a list of daily records, each with a date string, a step count and a calorie
 * count.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetBandStepsAck extends AutoJsonAck {

    /**
     * Null when not filled; an empty list means no records.
     */
    public List<WalkingData> data;

    public List<WalkingData> getData() {
        return data;
    }

    public void setData(List<WalkingData> data) {
        this.data = data;
    }

    public static class WalkingData {
        /**
         * Kept as text, so any parsing or sorting by date is up to the reader.
         */
        public String createDate;
        /**
         * Both counts are ints and default to 0.
         */
        public int step;
        public int calorie;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }
    }
}
