/*
 * Request argument carrying a scheme id and a stage id for the scheme stage deblock path. Both are
 * int and read as 0 until their setters run.
 */
package com.garriza.healthSDK.network.model;

/** 解锁章节(运动) **/
public class UnlockSchemeStageArg extends ArgMsg {

	private int schemeId;

	private int stageId;

	public int getSchemeId() {
		return schemeId;
	}

	public int getStageId() {
		return stageId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/scheme/scheme!deblockSchemeStage.action";
	}

	public void setSchemeId(int schemeId) {
		this.schemeId = schemeId;
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}

}
