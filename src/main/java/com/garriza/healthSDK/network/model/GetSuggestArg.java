/*
 * Request arguments carrying one scheme id for the getSuggestBySchemeId action. The annotation
 * only silences unused-member warnings.
 */
package com.garriza.healthSDK.network.model;

@SuppressWarnings("unused") public class GetSuggestArg extends ArgMsg {

    private int schemeId;

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    @Override public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme-suggest!getSuggestBySchemeId.action";
    }
}
