/*
 * Returns the id of a saved habit in data.id, which reads 0 if the JSON lacks it, while data is
 * null if the object is missing.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class SaveHabitWithAlarmsAck extends AutoJsonAck {

    public HabitId data;

    public HabitId getData() {
        return data;
    }

    public void setData(HabitId data) {
        this.data = data;
    }

    public static class HabitId {
        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
