/*
 * Exercise reply: data holds one entry with a type code, a sport id, a sub-scheme id, an icon, a
 * name, a completion code, a flag, a score and a title.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetExerciseAck extends AutoJsonAck {

    public ExerciseInfo data;

    public ExerciseInfo getData() {
        return data;
    }

    public void setData(ExerciseInfo data) {
        this.data = data;
    }

    public static class ExerciseInfo {
        /**
         * True only when the code equals 1, so 0 or any other value reads as not done.
         */
        public boolean isOK() {
            return isOK == 1;
        }
        /**
         * Raw codes that default to 0; nothing here interprets them.
         */
        public int type;
        public int sportId;
        public int subSchemeId;
        public String icon;
        public String name;
        /**
         * Java lets this int field share its name with isOK(); getIsOK returns the raw code.
         */
        public int isOK;
        /**
         * A true boolean, separate from the int completion code.
         */
        public boolean flag;
        /**
         * 0 when absent.
         */
        public int score;
        /**
         * Null when absent; the title is kept apart from name and is not derived from it.
         */
        public String title;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
