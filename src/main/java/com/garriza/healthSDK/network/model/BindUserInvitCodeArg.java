/*
 * Request carrying one invite code to the bindInviteCode action.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class BindUserInvitCodeArg extends ArgMsg {

    /**
     * Null unless set; the value is not trimmed or checked here.
     */
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/invite/invite-code!bindInviteCode.action";
    }
}
