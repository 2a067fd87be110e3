/*
 * Carries a band device type number for the save-band-device-type endpoint that relativePath
 * returns.
 */
package com.garriza.healthSDK.network.model;

/**
 * <pre>
 *     保存手环设备类型的参数
 * </pre>
 */
public class SaveBandDeviceTypeArg extends ArgMsg{

    /**
     * 手环设备类型编号
     */
    private int bandDeviceType;

    public int getBandDeviceType() {
        return bandDeviceType;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-base-info!doSaveBandDeviceType.action";
    }

    /**
     * Stored without any check; if never set, it reads 0.
     */
    public void setBandDeviceType(int bandDeviceType) {
        this.bandDeviceType = bandDeviceType;
    }
}
