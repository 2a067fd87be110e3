/*
 * Carries a list of suggestions, each a SuggestData with a type, a sport id, an icon address and a
 * display name. All fields are public as well as behind accessors, so Gson and callers can use
 * either.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetSuggestListAck extends AutoJsonAck {

    public List<SuggestData> data;

    public List<SuggestData> getData() {
        return data;
    }

    public void setData(List<SuggestData> data) {
        this.data = data;
    }

    public static class SuggestData {
        /**
         * type and sportId are plain ints set by the server; keys missing from the JSON leave them
         * at 0.
         */
        public int type;
        public int sportId;
        public String icon;
        public String name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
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
    }
}
