/*
 * Request argument with no fields whose relativePath returns the constant message-box count path.
 */
package com.garriza.healthSDK.network.model;

public class GetMessageCountArg extends ArgMsg{
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-message!getMessageBoxCount.action";
    }
}
