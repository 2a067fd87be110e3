/*
 * Holds the parameters of an app version-strategy request: a constant relative path plus fields
 * set and read through plain accessors before the request is sent.
 */
package com.garriza.healthSDK.network.model;

public class CheckUpdateArg extends ArgMsg {
    /**
     * The string fields, this one included, stay null until their setters are called, since none
     * has a default.
     */
    private String version;
    /**
     * deviceType and channel start at 3 and credentialType at 0, so an instance built without
     * calling their setters still carries these values.
     */
    private int deviceType = 3;
    private int channel = 3;
    private int credentialType = 0;
    private String deviceDesc;
    private String osDesc;
    private String uuid;

    /**
     * Returns a constant, so every instance targets the same path whatever its field values.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/mobile/common/app/app-version!getVersionStrategy.action";
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(int credentialType) {
        this.credentialType = credentialType;
    }


    public String getDeviceDesc() {
        return deviceDesc;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public String getOsDesc() {
        return osDesc;
    }

    public void setOsDesc(String osDesc) {
        this.osDesc = osDesc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
