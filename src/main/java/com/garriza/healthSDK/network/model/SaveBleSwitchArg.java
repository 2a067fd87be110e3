/*
 * Carries two push-switch values, isMessagePush and isMobilePush, for the wrist-strap switch
 * endpoint named by relativePath.
 */
package com.garriza.healthSDK.network.model;

/**
 * <pre>
 *     设置手环开关的参数
 * </pre>
 */

public class SaveBleSwitchArg extends ArgMsg{

   private int isMessagePush;
   private int isMobilePush;

    public int getIsMessagePush() {
        return isMessagePush;
    }

    public int getIsMobilePush() {
        return isMobilePush;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-base-info!doSaveWristStrapSwitchByUserId.action";
    }

    /**
     * Both values are ints rather than booleans. They are stored as given and read 0 until set.
     */
    public void setIsMessagePush(int isMessagePush) {
        this.isMessagePush = isMessagePush;
    }

    public void setIsMobilePush(int isMobilePush) {
        this.isMobilePush = isMobilePush;
    }
}
