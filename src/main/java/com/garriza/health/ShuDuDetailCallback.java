package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetModelHomePageDetailAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理数独模块详情页面的数据
 */
class ShuDuDetailCallback implements AckCallback {

	final ModuleShuDuActivity activity;

	ShuDuDetailCallback(ModuleShuDuActivity activity) {
		this.activity = activity;
	}

/**
 * @param getmodelhomepagedetailack 从服务器返回的结果消息
 */
	public void handleShuDuDetail(GetModelHomePageDetailAck getmodelhomepagedetailack) {
		// Only a non-null ack with code 1 and data posts an update. Anything else is dropped
		// silently and the count stays as it was.
		if(getmodelhomepagedetailack != null && getmodelhomepagedetailack.getRecode() == 1 && getmodelhomepagedetailack.getData() != null) {
			GetModelHomePageDetailAck.DtailData dtaildata = getmodelhomepagedetailack.getData();
			AppContext.getAppContext().getMainHandler().post(new ShuDuSubscribeUpdater(this, dtaildata));
			return;
		} else
		{
			return;
		}
	}

	@Override
	public void onMsg(AckMsg ackmsg) {
		handleShuDuDetail((GetModelHomePageDetailAck)ackmsg);
	}
}
