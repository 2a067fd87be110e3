/*
 * Builds a paged request that selects messages by messageType and pageIndex, both ints. If a
 * setter is never called, that field keeps 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetMessageByTypeArg extends ArgMsg {

    private int messageType;
    /**
     * Paging uses pageIndex here, whereas the mood list requests use pageOffset.
     */
    private int pageIndex;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * A constant path that does not depend on messageType or pageIndex.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-message!getMessageByType.action";
    }
}
