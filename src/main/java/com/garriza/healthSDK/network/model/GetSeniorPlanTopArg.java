/*
 * Request arguments naming a sub-scheme and its parent scheme for the loadSubSchemeHomeTop action.
 * Both ids stay 0 if their setters are not called.
 */
package com.garriza.healthSDK.network.model;

public class GetSeniorPlanTopArg extends ArgMsg {

    /** 子方案ID **/
    private int subSchemeId;
    /** 父方案ID **/
    private int parentSchemeId;

    public int getParentSchemeId() {
        return parentSchemeId;
    }

    public int getSubSchemeId() {
        return subSchemeId;
    }

    public void setParentSchemeId(int parentSchemeId) {
        this.parentSchemeId = parentSchemeId;
    }

    public void setSubSchemeId(int subSchemeId) {
        this.subSchemeId = subSchemeId;
    }

    /**
     * Fixed path for the top-section request. It is the same for every pair of ids.
     */
    @Override public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!loadSubSchemeHomeTop.action";
    }
}
