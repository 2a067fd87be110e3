package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetHomePageInfoAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理个人主页信息请求的返回：成功时在主线程中显示，失败时提示消息
 */
class PersonalHomeInfoCallback implements AckCallback {

	final PersonalHomePageActivity activity;

	PersonalHomeInfoCallback(PersonalHomePageActivity activity1) {
		activity = activity1;
	}

/**
 * @param gethomepageinfoack 返回信息
 */
	public void handleHomePageInfo(GetHomePageInfoAck gethomepageinfoack) {
		// A null ack does nothing and a failure code shows the message. A success with null data
		// is ignored without any message.
		if(gethomepageinfoack != null)
		{
			if(gethomepageinfoack.getRecode() == 1)
			{
				if(gethomepageinfoack.getData() != null)
				{
					GetHomePageInfoAck.Data data = gethomepageinfoack.getData();
					AppContext.getAppContext().getMainHandler().post(new PersonalHomeInfoBinder(this, data));
				}
			} else
			{
				AppContext.getAppContext().showToast(gethomepageinfoack.getMsg());
			}
		}
	}

	@Override
	public void onMsg(AckMsg ackmsg) {
		handleHomePageInfo((GetHomePageInfoAck)ackmsg);
	}
}
