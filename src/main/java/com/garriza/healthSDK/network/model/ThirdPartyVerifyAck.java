/*
 * Reply with the same shape as the third-party register reply: a head portrait address plus a
 * nested user record with an id and a mobile number.
 */
package com.garriza.healthSDK.network.model;

public class ThirdPartyVerifyAck extends AutoJsonAck {

	public String headPortraitUrl;

	public Data user;


	public String getHeadPortraitUrl() {
		return headPortraitUrl;
	}
	public void setHeadPortraitUrl(String headPortraitUrl) {
		this.headPortraitUrl = headPortraitUrl;
	}

	public static class Data {

		public String id;

		public String mobile;

		@Override
		public String toString() {
			return "LoginData [id=" + id + ", mobile=" + mobile + "]";
		}

	}
	
}
