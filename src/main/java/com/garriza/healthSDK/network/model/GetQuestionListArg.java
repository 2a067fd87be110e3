/*
 * Request whose only parameter, healthThemeType, picks which test's questions are fetched. The
 * setter stores any int, so values other than 1 or 2 go through unchecked.
 */
package com.garriza.healthSDK.network.model;

/**
 * 获取科学减肥和个性能力测试的问题和答案列表（新接口）
 */
public class GetQuestionListArg extends ArgMsg {

	/**
	 * 测试的模块类型，1健康评估\个人能力测试，2科学减肥方案测试
	 */
	private int healthThemeType;

	public int getHealthThemeType() {
		return healthThemeType;
	}

	public void setHealthThemeType(int healthThemeType) {
		this.healthThemeType = healthThemeType;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/mobile/common/test/health-test!getQuestionList.action";
	}

}
