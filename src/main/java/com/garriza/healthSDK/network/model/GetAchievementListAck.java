/*
 * Reply model for the achievements request: a Data holder carries two lists, one of MedalCount
 * entries and one of UserMedal entries. Each nested class is a plain bean whose getters and
 * setters read and write one private field each, with no checks. The outer class adds only the
 * data field on top of AutoJsonAck.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class GetAchievementListAck extends AutoJsonAck {

	/**
	 * Public and also exposed through getData and setData, so either route reaches the same
	 * object; it stays null until something assigns it.
	 */
	public Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private List<MedalCount> medalCountList;
		private List<UserMedal> userMedalList;

		public List<MedalCount> getMedalCountList() {
			return medalCountList;
		}

		public List<UserMedal> getUserMedalList() {
			return userMedalList;
		}

		public void setMedalCountList(List<MedalCount> medalCountList) {
			this.medalCountList = medalCountList;
		}

		public void setUserMedalList(List<UserMedal> userMedalList) {
			this.userMedalList = userMedalList;
		}
		
	}

	/**
	 * Pairs a count with a rewardType1 code; both are ints that read 0 when never set.
	 */
	public static class MedalCount {
		private int count;
		private int rewardType1;
		public int getCount() {
			return count;
		}
		public int getRewardType1() {
			return rewardType1;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setRewardType1(int rewardType1) {
			this.rewardType1 = rewardType1;
		}

	}

	/**
	 * One medal, held as two image URL strings, a name, an int medalCode, an int own value and a
	 * rewardType1 code; the strings default to null and the ints to 0.
	 */
	public static class UserMedal {
		private String grayMedalImageUrl;
		private int medalCode;
		private String medalImageUrl;
		private String medalName;
		private int own;
		private int rewardType1;
		public String getGrayMedalImageUrl() {
			return grayMedalImageUrl;
		}
		public int getMedalCode() {
			return medalCode;
		}
		public String getMedalImageUrl() {
			return medalImageUrl;
		}
		public String getMedalName() {
			return medalName;
		}
		public int getOwn() {
			return own;
		}
		public int getRewardType1() {
			return rewardType1;
		}

		public void setGrayMedalImageUrl(String grayMedalImageUrl) {
			this.grayMedalImageUrl = grayMedalImageUrl;
		}

		public void setMedalCode(int medalCode) {
			this.medalCode = medalCode;
		}

		public void setMedalImageUrl(String medalImageUrl) {
			this.medalImageUrl = medalImageUrl;
		}

		public void setMedalName(String medalName) {
			this.medalName = medalName;
		}

		public void setOwn(int own) {
			this.own = own;
		}

		public void setRewardType1(int rewardType1) {
			this.rewardType1 = rewardType1;
		}

	}
}
