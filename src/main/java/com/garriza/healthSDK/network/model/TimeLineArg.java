/*
 * Asks for timeline messages relative to a message id. id and direction are stored unchecked and
 * both start at 0, and no value of direction is interpreted here.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class TimeLineArg extends ArgMsg {

    private long id;
    private int direction;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-timeline!getTimelineMessage.action";
    }
}
