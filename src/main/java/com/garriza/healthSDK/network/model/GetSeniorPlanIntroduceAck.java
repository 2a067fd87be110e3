/*
 * Carries one plan introduction, not a list: data is a single SeniorPlanIntroduce with a name,
 * body content and a picture address. If the reply lacks the data key, data stays null, so callers
 * read its fields only after checking it.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetSeniorPlanIntroduceAck extends AutoJsonAck {

    public SeniorPlanIntroduce data;

    public SeniorPlanIntroduce getData() {
        return data;
    }

    public void setData(SeniorPlanIntroduce data) {
        this.data = data;
    }

    public static class SeniorPlanIntroduce {
        public String name;
        public String content;
        public String picAddr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }
    }
}
