/*
 * Asks for step history between two days; startDay and endDay are strings kept as given, with no
 * format or order check here, so callers must supply the form the server expects.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetStepHistoryRecordArg extends ArgMsg {

    private String startDay;
    private String endDay;

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-band-run!getStepHistoryRecord.action";
    }
}
