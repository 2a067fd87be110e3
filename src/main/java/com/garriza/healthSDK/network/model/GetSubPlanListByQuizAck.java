/*
 * Carries the sub-plans offered after a quiz as a list of SubPlan, each with an id, a name, one
 * description line and a chosen flag.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetSubPlanListByQuizAck extends AutoJsonAck {

    public List<SubPlan> data;

    public List<SubPlan> getData() {
        return data;
    }

    public void setData(List<SubPlan> data) {
        this.data = data;
    }

    public static class SubPlan {
        /**
         * Filled from the key isChoosed and left false when that key is absent.
         */
        public boolean isChoosed;
        public int id;
        public String name;
        public String desc1;

        /**
         * This getter and isChoosed() read the same field, so either accessor naming style finds
         * the flag.
         */
        public boolean getIsChoosed() {
            return isChoosed;
        }

        public boolean isChoosed() {
            return isChoosed;
        }
        public void setIsChoosed(boolean isChoosed) {
            this.isChoosed = isChoosed;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc1() {
            return desc1;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }
    }
}
