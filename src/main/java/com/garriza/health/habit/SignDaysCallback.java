/*
 * Handles a sign-days reply. It hides the loading indicator first. When recode is 1 and data is
 * present, it copies the subscription, day counts, subscriber count and habit details into the
 * activity, then posts a RefreshSignDaysTask to the main handler so the views redraw on the UI
 * thread. Any other reply only toasts the server message.
 */
package com.garriza.health.habit;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSignDaysAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 获取打卡习惯天数回调
 * 
 */
class SignDaysCallback implements AckCallback {

	final HabitHomePageActivity activity;

	SignDaysCallback(HabitHomePageActivity activity) {
		this.activity = activity;
	}

	public void handleSignDaysAck(GetSignDaysAck signDaysAck) {
		activity.dismissLoading();
		if (signDaysAck.getRecode() == 1 && signDaysAck.getData() != null) {

			// Only a subscribe status of exactly 1 darkens the header; any other value, 0
			// included, clears it.
			if (signDaysAck.getData().getSubscribeStatus() == 1) {
				activity.darkHeader = true;
			} else {
				activity.darkHeader = false;
			}

			activity.signCount = signDaysAck.getData().getTotalDay(); // 累计打卡天数
			activity.continuousSignCount = signDaysAck.getData().getContinueDay(); // 连续打卡天数
			activity.signStatus = signDaysAck.getData().getSignStatus(); // 今日是否有打卡
			activity.subscribeCount = signDaysAck.getData().getSubscribeNum(); // 订阅人数
			activity.habitName = signDaysAck.getData().getHabitName();
			activity.habitIconUrl = signDaysAck.getData().getHabitIconUrl();
			activity.habitBrief = signDaysAck.getData().getHabitNote();

			AppContext.getInstance().getMainHandler().post(new RefreshSignDaysTask(this));
		} else {
			AppContext.getInstance().showToast(signDaysAck.getMsg());
		}
	}

	@Override
	public void onMsg(AckMsg ack) {
		handleSignDaysAck((GetSignDaysAck) ack);

	}

}
