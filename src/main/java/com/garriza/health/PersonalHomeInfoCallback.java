/*
 * Handles the home page info reply for PersonalHomePageActivity. Code 1 with data posts a
 * PersonalHomeInfoBinder to fill the page, and any other code toasts the server message.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetHomePageInfoAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理个人主页信息请求的返回：成功时在主线程中显示，失败时提示消息
 */
class PersonalHomeInfoCallback implements AckCallback {

	final PersonalHomePageActivity activity;

	PersonalHomeInfoCallback(PersonalHomePageActivity activity) {
		this.activity = activity;
	}

/**
 * @param ack 返回信息
 */
	public void handleHomePageInfo(GetHomePageInfoAck ack) {
		// A null reply is ignored with no message.
		if(ack != null)
		{
			if(ack.getRecode() == 1)
			{
				// Code 1 with null data does nothing and shows no message.
				if(ack.getData() != null)
				{
					GetHomePageInfoAck.Data data = ack.getData();
					AppContext.getAppContext().getMainHandler().post(new PersonalHomeInfoBinder(this, data));
				}
			} else
			{
				AppContext.getAppContext().showToast(ack.getMsg());
			}
		}
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleHomePageInfo((GetHomePageInfoAck)ackMsg);
	}
}
