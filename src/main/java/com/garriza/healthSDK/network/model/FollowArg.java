/*
 * Request to follow the user given by followId, which getPostParam posts under that name.
 */
package com.garriza.healthSDK.network.model;

public class FollowArg extends ArgMsg {

    /**
     * As an int it is always posted, as 0 when never set.
     */
    private int followId;

    /**
     * getter
     * 
     * @return followId
     */
    public int getFollowId() {
        return followId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garriza.healthSDK.network.model.ArgMsg#relativePath()
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/homepage/personal-home-page!follow.action";
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }
}
