/*
 * Handles the reply to SMS code verification. It hides loading and logs the message and result
 * code. Result code 1 binds the phone given at construction, but only if the activity still has a
 * code entered and the network is up; otherwise it shows a message. Any other code shows the
 * server message as a toast.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.VerifySMSAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;

class VerifySmsCallback implements AckCallback
{
	final ModifyPersonalInfoActivity activity;
	final String phone;
	
	VerifySmsCallback(ModifyPersonalInfoActivity activity, String phone)
	{
		super();
		this.activity = activity;
		this.phone = phone;
	}
	
	public void handleAck(VerifySMSAck verifySMSAck)
	{
		activity.dismissLoading();

		Logger.beginInfo()
			  .p(" doVerifySMS ")
			  .p(verifySMSAck.getMsg() + verifySMSAck.getRecode())
			  .end();
		if (verifySMSAck.getRecode() == 1) // 验证成功，绑定手机
		{
			// The code is read from the activity when the reply arrives, not when the request was
			// sent.
			if (StringUtils.isEmpty(activity.code))
			{
				activity.showMessage(activity.getString(R.string.code_null));
			}
			else if (!NetworkUtils.isNetworkAvailable(activity))
			{
				activity.showMessage(activity.getString(R.string.network_not_available));
			}
			else
			{
				activity.bindPhone(phone);
			}
		}
		else
		{
			AppContext.getInstance().showToast(verifySMSAck.getMsg());
		}
	}

	@Override
	public void onMsg(AckMsg ack)
	{
		handleAck((VerifySMSAck)ack);
	}

}
