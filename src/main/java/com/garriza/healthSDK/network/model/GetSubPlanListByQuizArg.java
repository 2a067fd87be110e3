/*
 * Request arguments pairing a conclusion id with a scheme id for the getSubSchemeByConclusionId
 * action path. Both stay 0 unless set.
 */
package com.garriza.healthSDK.network.model;

public class GetSubPlanListByQuizArg extends ArgMsg{

    /**
     * conclusionId : 1
     * schemeId : 1
     */

    private int conclusionId;
    private int schemeId;

    public int getConclusionId() {
        return conclusionId;
    }

    public void setConclusionId(int conclusionId) {
        this.conclusionId = conclusionId;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    /**
     * Fixed path; the two ids do not change it.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!getSubSchemeByConclusionId.action";
    }
}
