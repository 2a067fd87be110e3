package com.garriza.health;

import android.content.Intent;
import android.text.TextUtils;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

class BindAckCallback implements AckCallback
{
	final ModifyPersonalInfoActivity activity;
	
	BindAckCallback(ModifyPersonalInfoActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public void handleAck(BindAck bindAck)
	{
		if (bindAck.getRecode() == 1) // 绑定成功，发送广播，更新绑定手机显示
		{
			// On success, the bound number is stored and a userinfo broadcast is sent to
			// permission holders. Then the screen closes.
			activity.userInfo.setMobile(activity.phone);
			AppContext.getInstance().sendBroadcast(new Intent("com.garriza.health.userinfo"), AppConfig.broadcastReceiverName);
			activity.finish();
		}
		else
		{
			// On failure, the unbinding text is stored as the mobile value only when no number
			// is bound yet, and the screen stays open.
			if (TextUtils.isEmpty(activity.userInfo.getMobile()))
			{
				activity.userInfo.setMobile(activity.getString(R.string.unbinding));
			}
		}
	}

	@Override
	public void onMsg(AckMsg ack)
	{
		handleAck((BindAck)ack);
	}

}
