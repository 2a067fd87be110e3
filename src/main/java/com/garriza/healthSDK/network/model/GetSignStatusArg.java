/*
 * Request with no fields of its own. Only its signStatus path distinguishes it.
 */
package com.garriza.healthSDK.network.model;

/**
 * 今日签到获取结果
 */
public class GetSignStatusArg extends ArgMsg {

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/homepage/personal-home-page!signStatus.action";
    }
}
