/*
 * Request holding one module ID; relativePath returns the hai-module action path for sharing to
 * fans.
 */
package com.garriza.healthSDK.network.model;

public class ShareHabitToFansArg extends ArgMsg {
	/**
	 * 模块id
	 */
	private int modelId;

	public int getModelId() {
		return modelId;
	}


	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/haimodule/hai-module!shareToMyFans.action";
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

}
