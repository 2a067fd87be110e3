/*
 * Handles the reply to a code request. It always hides the loading indicator and shows the server
 * message as a toast. Only result code 9 also posts a ResendCodeRunnable to the app handler, which
 * starts the resend countdown.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.RegisterAck;
import com.garriza.healthSDK.service.AckCallback;

class RegisterAckCallback implements AckCallback
{
	final ModifyPersonalInfoActivity activity;
	
	RegisterAckCallback(ModifyPersonalInfoActivity activity)
	{
		this.activity = activity;
	}
	
    public void handleAck(RegisterAck registerAck)
    {
    	activity.dismissLoading();
    	if (registerAck.getRecode() == 9)
        {
            AppContext.getInstance().getHandler().post(new ResendCodeRunnable(this));
            AppContext.getInstance().showToast(registerAck.getMsg());
        }
        else
        {
        	AppContext.getInstance().showToast(registerAck.getMsg());
        }
    }
    
	@Override
	public void onMsg(AckMsg ack)
	{
		handleAck((RegisterAck)ack);
	}

}
