/*
 * Request argument sending a step count for a date within a scheme to the run steps record insert
 * path.
 */
package com.garriza.healthSDK.network.model;

/** 坚持跑打点arg **/
public class insertRunStepsRecordArg extends ArgMsg {

	/** 锻炼日期 **/
	private String date;

	/**
	 * Reads as 0 until setSchemeId is called, as step does.
	 */
	private int schemeId;

	/** 步数 **/
	private int step;

	public String getDate() {
		return date;
	}

	public int getSchemeId() {
		return schemeId;
	}

	public int getStep() {
		return step;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/scheme/sub-scheme-run!insertRunStepsRecord.action";
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setSchemeId(int schemeId) {
		this.schemeId = schemeId;
	}

	public void setStep(int step) {
		this.step = step;
	}

}
