/*
 * Builds a request that carries one modelId and names its endpoint through relativePath.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetModelHomePageDetailArg extends ArgMsg {

    /**
     * Held as a String, unlike the long modelId in GetMoodListByTypeArg; it stays null until
     * setModelId is called.
     */
    private String modelId;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/haimodule/hai-module!modelHomePage.action";
    }
}
