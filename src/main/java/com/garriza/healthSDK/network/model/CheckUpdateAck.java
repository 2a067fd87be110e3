/*
 * Update-check reply: a strategy code, a download address, tip text and a version string.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class CheckUpdateAck extends AutoJsonAck {

    /**
     * A raw int, 0 when not filled; no value is interpreted here.
     */
    public int strategyType;
    public String updateUrl;
    public String tips;
    /**
     * Kept as text, so any version comparison must be done by the reader.
     */
    public String version;

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
