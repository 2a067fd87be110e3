/*
 * Diet reply nested three levels deep. data is a MealsInfo with a list of MealDetail; each meal
 * holds a type code, a completion code, start and end times as strings, and a list of FoodDetail.
 * The three nested classes implement Serializable, so the tree can be written with Java
 * serialization as long as every class in it and every list it holds stay serializable; otherwise
 * writing fails with NotSerializableException.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetDietaryInfoAck extends AutoJsonAck {

    public MealsInfo data;

    public MealsInfo getData() {
        return data;
    }

    public void setData(MealsInfo data) {
        this.data = data;
    }

    /**
     * The outer reply class is not Serializable, so only data and what lies below it can be
     * serialized.
     */
    public static class MealsInfo implements java.io.Serializable {
        public List<MealDetail> mealList;

        public List<MealDetail> getMealList() {
            return mealList;
        }

        public void setMealList(List<MealDetail> mealList) {
            this.mealList = mealList;
        }
    }

    public static class MealDetail implements java.io.Serializable {
        public String picAddr;
        public String content;
        /**
         * True only when the completion code equals 1.
         */
        public boolean isOK() {
            return isOK == 1;
        }
        public String getPicAddr() {
            return picAddr;
        }
        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }
        public String getContent() {
            return content;
        }
        /**
         * A raw meal code with 0 as the default; nothing here maps it to a meal name.
         */
        public int mealType;
        public int isOK;
        /**
         * Both times stay as text; nothing here parses or orders them.
         */
        public String startTime;
        public String endTime;
        /**
         * Null when the meal has no food key; the list is returned as is, without a copy.
         */
        public List<FoodDetail> foodList;

        public int getMealType() {
            return mealType;
        }

        public void setMealType(int mealType) {
            this.mealType = mealType;
        }

        public int getIsOK() {
            return isOK;
        }

        public void setIsOK(int isOK) {
            this.isOK = isOK;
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

        public List<FoodDetail> getFoodList() {
            return foodList;
        }

        public void setFoodList(List<FoodDetail> foodList) {
            this.foodList = foodList;
        }
    }

    public static class FoodDetail implements java.io.Serializable {
        public String picAddr;
        /**
         * An int id, 0 when absent; calorieName and calorieTips travel with it as text.
         */
        public int calorieId;
        public String calorieName;
        public String calorieTips;

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        public int getCalorieId() {
            return calorieId;
        }

        public void setCalorieId(int calorieId) {
            this.calorieId = calorieId;
        }

        public String getCalorieName() {
            return calorieName;
        }

        public void setCalorieName(String calorieName) {
            this.calorieName = calorieName;
        }

        public String getCalorieTips() {
            return calorieTips;
        }

        public void setCalorieTips(String calorieTips) {
            this.calorieTips = calorieTips;
        }
    }
}
