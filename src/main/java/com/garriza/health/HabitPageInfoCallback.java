/*
 * Handles the habit page reply for ModuleHabitActivity. On code 1 with data, it logs the reply and
 * gives the habit list to the adapter on the calling thread. It then posts a HabitPageViewUpdater
 * carrying the empty-list flag and the subscription count as text.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.garriza.healthSDK.service.AckCallback;
import com.lorrivex.mtk.log.Logger;

import java.util.List;

/**
 * 处理用户习惯列表页面数据的返回
 */
class HabitPageInfoCallback implements AckCallback {

	final ModuleHabitActivity activity;

	HabitPageInfoCallback(ModuleHabitActivity activity) {
		this.activity = activity;
	}

/**
 * @param ack 服务器返回的消息
 */
	public void handleHabitPage(GetLoadHabitPageAck ack) {
		// A null reply, any other code or missing data is dropped with no message, so the page
		// stays as it was.
		if(ack != null && ack.getRecode() == 1 && ack.getData() != null)
		{
			Logger.beginInfo().p(ack).end();
			GetLoadHabitPageAck.LoadHabitPageData data = ack.getData();
			List<GetLoadHabitPageAck.UserHabitListData> list = data.userHabitList;
			// The adapter receives the list before the view update is posted, even when the list
			// is null.
			activity.habitAdapter.setHabits(list);
			// 只有列表不为null且为空时才显示无习惯的布局
			boolean emptyHabit = list != null && list.isEmpty();
			// Prepending an empty string gives the count's text form, e.g. 5 becomes "5".
			String countText = "" + data.getSubsciptionCount();
			AppContext.getAppContext().getMainHandler().post(new HabitPageViewUpdater(this, emptyHabit, countText));
		}
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleHabitPage((GetLoadHabitPageAck)ackMsg);
	}
}
