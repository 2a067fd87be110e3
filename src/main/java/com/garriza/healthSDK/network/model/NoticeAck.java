/*
 * Carries a page of notices as a list of NoticeData. Each notice has an id, a type and a status, a
 * title, a picture address and a link url, and its start and end given twice: as day counts
 * startDays and endDays and as preformatted strings startTimeFormat and endTimeFormat. The two
 * forms are separate JSON values, and nothing here derives one from the other or checks that start
 * precedes end.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class NoticeAck extends AutoJsonAck {

    public List<NoticeData> data;

    public List<NoticeData> getData() {
        return data;
    }

    public void setData(List<NoticeData> data) {
        this.data = data;
    }

    public static class NoticeData {
        public String picAddrUrl;
        public int status;
        public int endDays;
        public String title;
        /**
         * Declared apart from endDays, but Gson matches by key name, so the order of fields has no
         * effect on decoding.
         */
        public int startDays;
        public String startTimeFormat;
        public String endTimeFormat;
        public int type;
        public int id;
        /**
         * A plain string from the server; it is neither parsed nor validated here.
         */
        public String url;

        public String getPicAddrUrl() {
            return picAddrUrl;
        }

        public void setPicAddrUrl(String picAddrUrl) {
            this.picAddrUrl = picAddrUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getEndDays() {
            return endDays;
        }

        public void setEndDays(int endDays) {
            this.endDays = endDays;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStartDays() {
            return startDays;
        }

        public void setStartDays(int startDays) {
            this.startDays = startDays;
        }

        public String getStartTimeFormat() {
            return startTimeFormat;
        }

        public void setStartTimeFormat(String startTimeFormat) {
            this.startTimeFormat = startTimeFormat;
        }

        public String getEndTimeFormat() {
            return endTimeFormat;
        }

        public void setEndTimeFormat(String endTimeFormat) {
            this.endTimeFormat = endTimeFormat;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
