/*
 * Request that deletes messages, posting messageIDList as a single text parameter.
 */
package com.garriza.healthSDK.network.model;

public class DelMessageArg extends ArgMsg {

    /**
     * Sent as given; a null value is left out of the request.
     */
    private String messageIDList;

    /**
     * getter
     * 
     * @return messageIDList
     */
    public String getMessageIDList() {
        return messageIDList;
    }

    /**
     * 获取请求路径
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-message!delMessages.action";
    }

    public void setMessageIDList(String messageIDList) {
        this.messageIDList = messageIDList;
    }
}
