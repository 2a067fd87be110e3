/*
 * Request arguments carrying a device id and the module states for the subscriptionModel action
 * path. Both fields are strings and are null until set.
 */
package com.garriza.healthSDK.network.model;

/***
 * 健康报_获取模块订阅状态
 */
public class GetSubscriptionModelArg extends ArgMsg {

    /**
     * 设备标识
     **/
    private String deviceid;

    /**
     * 模块状态
     **/
    private String subscriptionModelList;

    public GetSubscriptionModelArg() {
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    /**
     * The module states travel as one string, not as a list. This class neither builds nor checks
     * its format.
     */
    public String getSubscriptionModelList() {
        return subscriptionModelList;
    }

    /**
     * Stores the string as given, with no parsing or validation.
     */
    public void setSubscriptionModelList(String subscriptionModelList) {
        this.subscriptionModelList = subscriptionModelList;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/haimodule/hai-module!subscriptionModel.action";
    }
}
