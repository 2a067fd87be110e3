/*
 * Request with no fields of its own; it supplies only the getUserUnreadMedals action path.
 */
package com.garriza.healthSDK.network.model;

/**
 * 获取未读的勋章消息
 */
public class GetUnReadMedalsArg extends ArgMsg {
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/medal/medal!getUserUnreadMedals.action";
    }
}
