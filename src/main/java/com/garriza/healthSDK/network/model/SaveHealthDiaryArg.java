/*
 * Saves one health diary entry for a scheme day: schemeId and day pick the entry, content holds
 * the text and picAddr a picture address. Strings left unset stay null and ints 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class SaveHealthDiaryArg extends ArgMsg {

    private int schemeId;
    private int day;
    private String content;
    /**
     * Only the address is carried; this class uploads no image itself.
     */
    private String picAddr;

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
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

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/health-diary!saveHealthDiary.action";
    }
}
