/*
 * Request that binds or unbinds a band device; getPostParam posts bandDeviceId, birthday and
 * bandDeviceType through the getters below.
 */
package com.garriza.healthSDK.network.model;

public class BindOrUnBindBandArg extends ArgMsg {

    /**
     * String fields left null are skipped when posting, while bandDeviceType is always sent, as
     * "0" if never set.
     */
    private String bandDeviceId;
    private String birthday;
    private int bandDeviceType;

    /**
     * getter
     * 
     * @return bandDeviceId
     */
    public String getBandDeviceId() {
        return bandDeviceId;
    }

    /**
     * getter
     * 
     * @return bandDeviceType
     */
    public int getBandDeviceType() {
        return bandDeviceType;
    }

    /**
     * getter
     * 
     * @return birthday
     */
    public String getBirthday() {
        return birthday;
    }


    /** @see com.garriza.healthSDK.network.model.ArgMsg#relativePath() */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-base-info!doBandDeviceId.action";
    }

    /**
     * Setting bandDeviceId or birthday to null drops that parameter from the next request.
     */
    public void setBandDeviceId(String bandDeviceId) {
        this.bandDeviceId = bandDeviceId;
    }

    public void setBandDeviceType(int bandDeviceType) {
        this.bandDeviceType = bandDeviceType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
