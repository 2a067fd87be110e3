/*
 * Decodes a reply whose data key holds one MealsInfo: a few summary values plus a mealList of
 * MealDetail rows. Both levels store isOK as an int, and each adds an isOK() method that turns it
 * into a boolean. Gson fills the fields by name and ignores the methods.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetMealsInfoAck extends AutoJsonAck {

    /**
     * Null if the reply lacks a data key, so check it before calling into MealsInfo.
     */
    public MealsInfo data;

    public MealsInfo getData() {
        return data;
    }

    public void setData(MealsInfo data) {
        this.data = data;
    }

    /**
     * Gson matches fields by name, not by where they are declared, so the method placed above the
     * fields has no effect on decoding.
     */
    public static class MealsInfo {
        /**
         * True only when the raw isOK value is exactly 1; 0, an absent key (default 0) or any
         * other number gives false.
         */
        public boolean isOK() {
            return isOK == 1;
        }
        public int subSchemeId;
        public String icon;
        public String name;
        /**
         * The int field and the isOK() method share a name without clashing, because Java keeps
         * field and method names in separate namespaces.
         */
        public int isOK;
        /**
         * Keeps the order of the JSON array; stays null if the key is absent.
         */
        public List<MealDetail> mealList;
        public int score;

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

        public List<MealDetail> getMealList() {
            return mealList;
        }

        public void setMealList(List<MealDetail> mealList) {
            this.mealList = mealList;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * One row of mealList. It mixes an int isOK and a boolean flag, so the JSON must send a number
     * for the first and true or false for the second.
     */
    public static class MealDetail {
        public int isOK;
        public int schemeId;
        public String icon;
        public String content;
        /**
         * Same rule as MealsInfo.isOK(): only a raw 1 gives true.
         */
        public boolean isOK() {
            return isOK == 1;
        }
        public int getSchemeId() {
            return schemeId;
        }
        public void setSchemeId(int schemeId) {
            this.schemeId = schemeId;
        }
        /**
         * icon and content are given only getters. Gson still sets both fields, since it writes
         * them directly.
         */
        public String getIcon() {
            return icon;
        }
        public String getContent() {
            return content;
        }
        public int mealType;
        public boolean flag;
        /**
         * startTime and endTime are kept as the raw strings sent; nothing here parses them or
         * checks that one comes before the other.
         */
        public String startTime;
        public String endTime;

        public int getMealType() {
            return mealType;
        }

        public void setMealType(int mealType) {
            this.mealType = mealType;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
