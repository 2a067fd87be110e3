/*
 * Request arguments for loading a scheme stage conclusion. The scheme id and stage id go with the
 * path returned by relativePath, and both stay 0 if their setters are not called.
 */
package com.garriza.healthSDK.network.model;

public class GetSchemeConclusionArg extends ArgMsg {


    /**
     * schemeId : 1
     * stageId : 1
     */

    private int schemeId;
    private int stageId;

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    /**
     * Overrides ArgMsg's path so this request targets the loadSchemeConclusion action.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!loadSchemeConclusion.action";
    }
}
