/*
 * Holds one message entry as plain fields with getters and setters.
 * ServerMessageList.parseMessageAck fills it from one server ack item plus a message type. The
 * four show flags are never set by that parser, so they stay false until a caller sets them. No
 * method checks or converts any value; each setter only stores its argument.
 */
package com.garriza.health.json;

public class ServerMessageInfo {
    private String operator; // 用户名称
    private String headUrl; // 用户头像
    private String content; // 行动内容
    /**
     * Copied unchanged from the ack item's getFlag; no value of it is interpreted here.
     */
    private int flag; // 当天成功 or 失败的标识
    private long goalId;
    private int source;
    private String goalContent;
    private String picAddr1;
    /**
     * Copied from the ack item's getSecondTime as a long with no unit conversion, so it keeps
     * whatever scale the server sends.
     */
    private long secondTime;
    /**
     * Not taken from the ack item: it is the type argument given to parseMessageAck, so every
     * entry built in one call shares the same value.
     */
    private int messageType;
    /**
     * Kept as an int, unlike goalId, which is a long; both come straight from the ack item's
     * getters.
     */
    private int operatorId;
    /**
     * This flag and the three below default to false and are set only through the setIsShow
     * setters, never by parsing.
     */
    private boolean isShowFlag= false;

    /**
     * The getters are named isShowX and the setters setIsShowX, so search for both names when
     * tracing a flag.
     */
    private boolean isShowPraiseFlag = false;
    private boolean isShowFansFlag = false;
    private boolean isShowMessage = false;

    public boolean isShowPraiseFlag() {
        return isShowPraiseFlag;
    }

    public void setIsShowPraiseFlag(boolean isShowPraiseFlag) {
        this.isShowPraiseFlag = isShowPraiseFlag;
    }

    public boolean isShowFansFlag() {
        return isShowFansFlag;
    }

    public void setIsShowFansFlag(boolean isShowFansFlag) {
        this.isShowFansFlag = isShowFansFlag;
    }

    public boolean isShowMessage() {
        return isShowMessage;
    }

    public void setIsShowMessage(boolean isShowMessage) {
        this.isShowMessage = isShowMessage;
    }

    public boolean isShowFlag() {
        return isShowFlag;
    }

    public void setIsShowFlag(boolean isShowFlag) {
        this.isShowFlag = isShowFlag;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getGoalId() {
        return goalId;
    }

    public void setGoalId(long goalId) {
        this.goalId = goalId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getGoalContent() {
        return goalContent;
    }

    public void setGoalContent(String goalContent) {
        this.goalContent = goalContent;
    }

    public String getPicAddr1() {
        return picAddr1;
    }

    public void setPicAddr1(String picAddr1) {
        this.picAddr1 = picAddr1;
    }

    public long getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }
}
