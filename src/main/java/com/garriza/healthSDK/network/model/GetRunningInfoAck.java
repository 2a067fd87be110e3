/*
 * Decodes a reply whose data key holds one RunningInfo. It carries step counts, scheme details, an
 * int isOK with a boolean view, a boolean flag and a score. Gson writes the fields by name and
 * ignores isOK().
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetRunningInfoAck extends AutoJsonAck {

    public RunningInfo data;

    public RunningInfo getData() {
        return data;
    }

    public void setData(RunningInfo data) {
        this.data = data;
    }

    /**
     * Declaring the method above the fields does not affect decoding, because Gson matches by
     * field name.
     */
    public static class RunningInfo {
        /**
         * Only a raw 1 gives true; an absent key leaves isOK at 0, which reads as false.
         */
        public boolean isOK() {
            return isOK == 1;
        }
        public int step;
        /**
         * step and targetStep are independent ints; nothing here compares them or computes
         * progress.
         */
        public int targetStep;
        public int subSchemeId;
        public String icon;
        public String name;
        public int isOK;
        /**
         * A boolean flag, while isOK is an int, so the JSON must send true or false for this key
         * and a number for isOK.
         */
        public boolean flag;
        public int score;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getTargetStep() {
            return targetStep;
        }

        public void setTargetStep(int targetStep) {
            this.targetStep = targetStep;
        }

        public int getSubSchemeId() {
            return subSchemeId;
        }

        public void setSubSchemeId(int subSchemeId) {
            this.subSchemeId = subSchemeId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsOK() {
            return isOK;
        }

        public void setIsOK(int isOK) {
            this.isOK = isOK;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
