/*
 * Reply holding a head portrait address and a nested user record with an id and a mobile number.
 * The nested type's toString labels its output LoginData.
 */
package com.garriza.healthSDK.network.model;

public class ThirdPartyRegisterAck extends AutoJsonAck {

	public String headPortraitUrl;

	/**
	 * Null until assigned. Its id and mobile are public strings.
	 */
	public ThirdPartyRegisterData user;


	public String getHeadPortraitUrl() {
		return headPortraitUrl;
	}
	public void setHeadPortraitUrl(String headPortraitUrl) {
		this.headPortraitUrl = headPortraitUrl;
	}

	public static class ThirdPartyRegisterData {

		public String id;

		public String mobile;

		@Override
		public String toString() {
			return "LoginData [id=" + id + ", mobile=" + mobile + "]";
		}

	}

}
