/*
 * Reply model holding a list of LikeUser entries, each with a head portrait URL, a nickname and a
 * userId in public fields.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class GetLikeUserListAck extends AutoJsonAck {

	private List<LikeUser> data;

	public List<LikeUser> getData() {
		return data;
	}

	public void setData(List<LikeUser> data) {
		this.data = data;
	}
	
	public static class LikeUser {
		public String headPortraitUrl;
		public String nickName;
		public int userId;
	}

}
