/*
 * Reply model for the plan list: data holds a List of Data beans, one per plan, each with int
 * counts and flags plus crowd, picture URL and plan name strings. Every nested accessor reads or
 * writes exactly one private field with no checks.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class GetAllPlanAck extends AutoJsonAck {

	/**
	 * Public and also reachable through getData and setData; it is null until assigned, so check
	 * it before iterating.
	 */
	public List<Data> data;

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * One plan entry; isNew, isNewPlan and isSubscribe are plain ints rather than booleans, so any
	 * value a setter receives is kept unchanged, and unset ints read as 0.
	 */
	public static class Data {
		private int actionsNum;
		private String crowd;
		private int daysCount;
		private int id;
		private int isNew;
		private int isNewPlan;
		private int isSubscribe;
		private int moveTime;
		private int peopleNum;
		private String pictureUrl;
		private String planName;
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
