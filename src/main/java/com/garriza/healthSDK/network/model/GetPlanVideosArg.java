package com.garriza.healthSDK.network.model;

/**
 * 获取视频列表
 */
public class GetPlanVideosArg extends ArgMsg {

	/**
	 * The null return is all this class provides; it declares no parameters.
	 */
	@Override
	public String relativePath() {
		// No endpoint is defined for this request
		return null;
	}

}
