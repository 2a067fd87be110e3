/*
 * Request describing one meal record, made of day, meal type, operation type, scheme ID and a
 * picture address. Every setter stores its value unchecked, and unset ints stay at 0. relativePath
 * returns the meals save action path.
 */
package com.garriza.healthSDK.network.model;

public class SaveMealInfoArg extends ArgMsg {
	private int day;

	private int mealType;

	private int operateType;

	/**
	 * Plain string stored as given; nothing here uploads or checks the picture it names.
	 */
	private String picAddr;

	private int schemeId;

	public int getDay() {
		return day;
	}

	public int getMealType() {
		return mealType;
	}

	public int getOperateType() {
		return operateType;
	}

	public String getPicAddr() {
		return picAddr;
	}

	public int getSchemeId() {
		return schemeId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/scheme/meals!saveUserMeals.action";
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setMealType(int mealType) {
		this.mealType = mealType;
	}

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	public void setPicAddr(String picAddr) {
		this.picAddr = picAddr;
	}

	public void setSchemeId(int schemeId) {
		this.schemeId = schemeId;
	}

}
