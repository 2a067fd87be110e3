/*
 * Request that sets up a habit's alarm clocks; setData turns the HabitObj into a JSON string,
 * which is posted as the single data parameter through getData.
 */
package com.garriza.healthSDK.network.model;

import com.google.gson.Gson;

import java.util.List;

public class AddOrUpdateAlarmArg extends ArgMsg {

    private String data;

    /**
     * Gson serialises this from its private fields, so the JSON keys are habitId and clockList.
     */
    public static class HabitObj {
        private int habitId;
        private List<GetHabitsAck.ClockInfo> clockList;

        public List<GetHabitsAck.ClockInfo> getClockList() {
            return clockList;
        }

        public int getHabitId() {
            return habitId;
        }

        public void setClockList(List<GetHabitsAck.ClockInfo> clockList) {
            this.clockList = clockList;
        }

        public void setHabitId(int habitId) {
            this.habitId = habitId;
        }
    }

    public String getData() {
        return data;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/habit!setUpHabitNew.action";
    }

    public void setData(HabitObj data) {
        // A null HabitObj becomes the Gson text "null", which getPostParam logs and leaves out of
        // the request.
        this.data = (new Gson()).toJson(data);
    }

}
