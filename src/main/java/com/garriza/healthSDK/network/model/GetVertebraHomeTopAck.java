/*
 * Carries the top section of a scheme home screen: VertebraHomeTop gives an overall day count, the
 * current day and an offset, the current stage's name and target, an unread count, and a list of
 * VertebraStage entries that each pair a stage id with a day count. None of these numbers are
 * checked against each other here, for example currDay against days or the stage counts against
 * the total.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetVertebraHomeTopAck extends AutoJsonAck {

    public VertebraHomeTop data;

    public VertebraHomeTop getData() {
        return data;
    }

    public void setData(VertebraHomeTop data) {
        this.data = data;
    }

    public static class VertebraHomeTop {
        public int tieBaUnreadCount;
        public int days;
        public int currDay;
        public int offsetDay;
        public String stageName;
        public String stageTarget;
        /**
         * Null when the key is missing; entries keep the order of the JSON array.
         */
        public List<VertebraStage> list;

        public int getTieBaUnreadCount() {
            return tieBaUnreadCount;
        }

        public void setTieBaUnreadCount(int tieBaUnreadCount) {
            this.tieBaUnreadCount = tieBaUnreadCount;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getCurrDay() {
            return currDay;
        }

        public void setCurrDay(int currDay) {
            this.currDay = currDay;
        }

        public int getOffsetDay() {
            return offsetDay;
        }

        public void setOffsetDay(int offsetDay) {
            this.offsetDay = offsetDay;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getStageTarget() {
            return stageTarget;
        }

        public void setStageTarget(String stageTarget) {
            this.stageTarget = stageTarget;
        }

        public List<VertebraStage> getList() {
            return list;
        }

        public void setList(List<VertebraStage> list) {
            this.list = list;
        }
    }

    public static class VertebraStage {
        public int schemeStageId;
        /**
         * Shares its name with VertebraHomeTop.days but is a separate value, held once per stage.
         */
        public int days;

        public int getSchemeStageId() {
            return schemeStageId;
        }

        public void setSchemeStageId(int schemeStageId) {
            this.schemeStageId = schemeStageId;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }
}
