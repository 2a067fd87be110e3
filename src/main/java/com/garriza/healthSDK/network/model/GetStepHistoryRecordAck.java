/*
 * Carries step history: StepRecord holds a steps array with one int per entry, plus totals and
 * averages for steps and energy, all taken as the server sends them.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetStepHistoryRecordAck extends AutoJsonAck {

    public StepRecord data;

    public StepRecord getData() {
        return data;
    }

    public void setData(StepRecord data) {
        this.data = data;
    }

    public static class StepRecord {
        /**
         * Decoded from a JSON array; null when the key is missing, so check it before reading its
         * length.
         */
        public int[] steps;
        /**
         * Supplied by the server, not computed from steps here; nothing in this class keeps
         * average, total and the array consistent.
         */
        public int average;
        public int energyAvg;
        public int total;
        public int energySum;

        public int[] getSteps() {
            return steps;
        }

        public void setSteps(int[] steps) {
            this.steps = steps;
        }

        public int getAverage() {
            return average;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public int getEnergyAvg() {
            return energyAvg;
        }

        public void setEnergyAvg(int energyAvg) {
            this.energyAvg = energyAvg;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getEnergySum() {
            return energySum;
        }

        public void setEnergySum(int energySum) {
            this.energySum = energySum;
        }
    }
}
