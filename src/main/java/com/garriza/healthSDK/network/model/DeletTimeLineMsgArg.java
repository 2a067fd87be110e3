/*
 * Request that deletes a timeline message, posting messageId; being a long, it is sent even when
 * unset, as 0.
 */
package com.garriza.healthSDK.network.model;

public class DeletTimeLineMsgArg  extends ArgMsg {

    private  long messageId;

    /**
     * getter
     * @return messageId
     */
    public long getMessageId() {
        return messageId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-timeline!deleteTimelineMessage.action";
    }




    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

}
