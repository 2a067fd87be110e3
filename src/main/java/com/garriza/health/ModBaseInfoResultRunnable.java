/*
 * Runnable that finishes a base-info update. On code 1 it marks base info as filled in the login
 * user info, asks for the base info again and opens the main page. On any other code it toasts the
 * server message.
 */
package com.garriza.health;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;

/**
 * 在主线程中处理修改基本信息的结果：成功时刷新用户信息并进入主页面，失败时提示消息
 */
class ModBaseInfoResultRunnable implements Runnable {

	final ModBaseInfoCallback owner;
	final ModBaseInfoAck ack;

	ModBaseInfoResultRunnable(ModBaseInfoCallback callback, ModBaseInfoAck ack) {
		owner = callback;
		this.ack = ack;
	}

	@Override
	public void run() {
		owner.activity.hideLoading();
		if(ack.getRecode() == 1) {
			// State 1 is set locally before queryUserBaseInfo is called.
			LoginManager.getInstance().getUserInfo().setBaseInfoState(1);
			LoginManager.getInstance().queryUserBaseInfo();
			owner.activity.goToMain();
			return;
		} else
		{
			AppContext.getAppContext().showToast(ack.getMsg());
			return;
		}
	}
}
