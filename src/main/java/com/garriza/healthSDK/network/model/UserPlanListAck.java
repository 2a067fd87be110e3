/*
 * Reply carrying a list of plan records. Each Data entry holds a name, a cover picture, counts,
 * status flags and ids, all reached through plain getters and setters. The list is null until
 * assigned.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class UserPlanListAck extends AutoJsonAck {

	/**
	 * Null, not empty, when nothing has been assigned, so callers iterating it need a null check.
	 */
	public List<Data> data;

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * One plan entry. Its flag fields isNew, isSubscribe and isNewPlan are plain ints, and this
	 * class gives no meaning to any particular value. Every int field reads as 0 and every String
	 * field as null until set.
	 */
	public static class Data {

		/*
		 * 计划名称
		 */
		private String planName;

		/*
		 * 计划封面
		 */
		private String pictureUrl;

		/*
		 * 做该动作的人数
		 */
		private int peopleNum;

		/*
		 * 长度
		 */
		private int moveTime;

		/*
		 * 计划是否开始做过
		 */
		private int isNew;

		/*
		 * 是否订阅
		 */
		private int isSubscribe;

		/*
		 * 该计划适合的社群
		 */
		private String crowd;

		/*
		 * 该用户是否做过
		 */
		private int isNewPlan;

		/*
		 * 计划Id
		 */

		private int id;

		/*
		 * 动作的数量
		 */
		private int actionsNum;

		/**
		 * 天数
		 */
		private int daysCount;

		/**
		 * Every getter and setter in Data copies values unchanged, with no conversion, decoding or
		 * range check. Unlike the sport detail reply, text fields such as planName and crowd are
		 * not decoded on read.
		 */
		public int getActionsNum() {
			return actionsNum;
		}

		public String getCrowd() {
			return crowd;
		}

		public int getDaysCount() {
			return daysCount;
		}

		public int getId() {
			return id;
		}

		public int getIsNew() {
			return isNew;
		}

		public int getIsNewPlan() {
			return isNewPlan;
		}

		public int getIsSubscribe() {
			return isSubscribe;
		}

		public int getMoveTime() {
			return moveTime;
		}

		public int getPeopleNum() {
			return peopleNum;
		}

		public String getPictureUrl() {
			return pictureUrl;
		}

		public String getPlanName() {
			return planName;
		}

		public void setActionsNum(int actionsNum) {
			this.actionsNum = actionsNum;
		}

		public void setCrowd(String crowd) {
			this.crowd = crowd;
		}

		public void setDaysCount(int daysCount) {
			this.daysCount = daysCount;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsNew(int isNew) {
			this.isNew = isNew;
		}

		public void setIsNewPlan(int isNewPlan) {
			this.isNewPlan = isNewPlan;
		}

		public void setIsSubscribe(int isSubscribe) {
			this.isSubscribe = isSubscribe;
		}

		public void setMoveTime(int moveTime) {
			this.moveTime = moveTime;
		}

		public void setPeopleNum(int peopleNum) {
			this.peopleNum = peopleNum;
		}

		public void setPictureUrl(String pictureUrl) {
			this.pictureUrl = pictureUrl;
		}

		public void setPlanName(String planName) {
			this.planName = planName;
		}

	}

}
