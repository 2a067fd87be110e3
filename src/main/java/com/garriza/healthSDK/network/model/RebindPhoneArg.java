/*
 * Carries the mobile number to bind or change; relativePath names the phone-number update
 * endpoint.
 */
package com.garriza.healthSDK.network.model;

/**
 * <pre>
 * 修改或绑定手机
 * </pre>
 */

public class RebindPhoneArg extends ArgMsg {

	private String mobile;

	public String getMobile() {
		return mobile;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-base-info!modPhoneNumber.action";
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
