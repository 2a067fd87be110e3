/*
 * Response holding a list of plans, where each Data entry carries a plan's display fields, its 0/1
 * flags and a list of SchemeList sub-plans. The flags are stored as ints and read as booleans
 * through isNew and isSubscribe. The data list and each subSchemeList may be null when the reply
 * left them out, so callers should check before iterating.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class SeniorPlanInfoAck extends AutoJsonAck {
	/**
	 * Public and also behind accessors; null until it is set.
	 */
	public List<Data> data;

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * One parent plan; subSchemeList nests its sub-plans.
	 */
	public static class Data {

		/** 适合人群描述 */
		private String crowd;
		/** 参加列表的头像地址 */
		private String iconAddr;
		/** 父方案ID */
		private int id;
		/** 是否最新方案 0 否 1 是 */
		private int isNew;
		/** 是否已经订阅 0 否 1 是 */
		private int isSubscribe;
		/** 方案名称 */
		private String name;
		/** 方案顶部图片地址 */
		private String picAddr;
		/** 子方案列表 */
		private List<SchemeList> subSchemeList;
		/** 该方案累计订阅数 */
		private int subscribeNum;

		public String getCrowd() {
			return crowd;
		}

		public String getIconAddr() {
			return iconAddr;
		}

		public int getId() {
			return id;
		}

		public int getIsNew() {
			return isNew;
		}

		public int getIsSubscribe() {
			return isSubscribe;
		}

		public String getName() {
			return name;
		}

		public String getPicAddr() {
			return picAddr;
		}

		public List<SchemeList> getSubSchemeList() {
			return subSchemeList;
		}

		public int getSubscribeNum() {
			return subscribeNum;
		}

		/**
		 * Returns true only when the stored value is exactly 1. A 0, any other number, or a field
		 * that was never set (default 0) all give false, for example isNew 2 yields false.
		 */
		public boolean isNew() {
			if (1 == isNew) {
				return true;
			}
			return false;
		}

		/**
		 * Same rule as isNew: only the value 1 counts as subscribed.
		 */
		public boolean isSubscribe() {
			if (1 == isSubscribe) {
				return true;
			}
			return false;
		}

		public void setCrowd(String crowd) {
			this.crowd = crowd;
		}

		public void setIconAddr(String iconAddr) {
			this.iconAddr = iconAddr;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsNew(int isNew) {
			this.isNew = isNew;
		}

		public void setIsSubscribe(int isSubscribe) {
			this.isSubscribe = isSubscribe;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPicAddr(String picAddr) {
			this.picAddr = picAddr;
		}

		public void setSubSchemeList(List<SchemeList> subSchemeList) {
			this.subSchemeList = subSchemeList;
		}

		public void setSubscribeNum(int subscribeNum) {
			this.subscribeNum = subscribeNum;
		}
	}

	/**
	 * One sub-plan entry with its duration in days, icon, name and sub-scheme ID, which can be
	 * passed to requests keyed by subSchemeId.
	 */
	public static class SchemeList {
		/** 持续天数 */
		private int days;
		/** 方案主题图标地址 */
		private String iconAddr;
		/** 子方案名 */
		private String subName;
		/** 子方案ID */
		private int subSchemeId;

		public int getDays() {
			return days;
		}

		public String getIconAddr() {
			return iconAddr;
		}

		public String getSubName() {
			return subName;
		}

		public int getSubSchemeId() {
			return subSchemeId;
		}

		public void setDays(int days) {
			this.days = days;
		}

		public void setIconAddr(String iconAddr) {
			this.iconAddr = iconAddr;
		}

		public void setSubName(String subName) {
			this.subName = subName;
		}

		public void setSubSchemeId(int subSchemeId) {
			this.subSchemeId = subSchemeId;
		}
	}
}
