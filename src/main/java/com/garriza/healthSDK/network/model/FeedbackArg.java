/*
 * Feedback request: the suggestion text plus optional telephone and email contacts, sent to the
 * saveFeedback action.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class FeedbackArg extends ArgMsg {

    private String suggest;
    /**
     * Stored as a string, so leading zeros and symbols are kept.
     */
    private String telephone;
    private String email;

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/feedback/feedback!saveFeedback.action";
    }
}
