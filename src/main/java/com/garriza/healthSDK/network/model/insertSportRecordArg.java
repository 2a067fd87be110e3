/*
 * Request argument sending one sport record to the sport record insert path: scheme id, sport id,
 * day number and type.
 */
package com.garriza.healthSDK.network.model;

/** 运动计划单个运动打点 **/
public class insertSportRecordArg extends ArgMsg {

	/** 第几天 **/
	private int day;

	/**
	 * All four fields are int and read as 0 until set. Nothing here checks that day or type fall
	 * in any range.
	 */
	private int schemeId;

	/** 锻炼计划运动id **/
	private int sportId;

	/** 类型 **/
	private int type;

	public int getDay() {
		return day;
	}

	public int getSchemeId() {
		return schemeId;
	}

	public int getSportId() {
		return sportId;
	}

	public int getType() {
		return type;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/scheme/sub-sport-record!insertSportRecord.action";
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setSchemeId(int schemeId) {
		this.schemeId = schemeId;
	}

	public void setSportId(int sportId) {
		this.sportId = sportId;
	}

	public void setType(int type) {
		this.type = type;
	}

}
