/*
 * Reply holding a head portrait address and a nested user record with an id, a mobile number and a
 * nickname.
 */
package com.garriza.healthSDK.network.model;

public class VerifyAck extends AutoJsonAck {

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

		public String nickName;

		/**
		 * Wraps each field in single quotes, so a null field prints as 'null' rather than as an
		 * empty string.
		 */
		@Override
		public String toString() {
			return "Data{" +
					"id='" + id + '\'' +
					", mobile='" + mobile + '\'' +
					", nickName='" + nickName + '\'' +
					'}';
		}
	}
	
}
