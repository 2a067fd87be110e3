/*
 * Holds the server's list of plan actions: data is a list of ActionInfo entries, each with a type
 * code, a title, a duration, detail text and addresses for a picture and a video. A key missing
 * from the JSON leaves the matching int at 0 and the string or list null, so callers check data
 * before walking it.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetSeniorPlanActionsAck extends AutoJsonAck {

    public List<ActionInfo> data;

    public List<ActionInfo> getData() {
        return data;
    }

    public void setData(List<ActionInfo> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, unlike the other nested reply types shown, so a single action can
     * be handed on whole through Java serialization.
     */
    public static class ActionInfo implements java.io.Serializable {
        public int type;
        public String title;
        public int duration;
        public String picAddr;
        public String detail;
        public String videoAddr;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getVideoAddr() {
            return videoAddr;
        }

        public void setVideoAddr(String videoAddr) {
            this.videoAddr = videoAddr;
        }
    }
}
