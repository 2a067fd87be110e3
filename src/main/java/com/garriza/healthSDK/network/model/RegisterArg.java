/*
 * Carries a phone number and a source account type for the check-phone-number endpoint that
 * relativePath returns.
 */
package com.garriza.healthSDK.network.model;

/**
 * <pre>
 * 检验电话号码，是否注册过
 * </pre>
 */

public class RegisterArg extends ArgMsg {
    private String phoneNumber;
    private int sourceAccountType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSourceAccountType() {
        return sourceAccountType;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/mobile/common/user/user!checkPhoneNumber.action";
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Stored as given with no range check; reads 0 until set.
     */
    public void setSourceAccountType(int sourceAccountType) {
        this.sourceAccountType = sourceAccountType;
    }
}
