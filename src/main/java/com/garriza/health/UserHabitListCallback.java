/*
 * Handles the habit list reply for the chosen day on ModuleHabitHomePageActivity. It hides
 * loading, gives the list to the adapter and posts a HabitDateLabelUpdater with the day and week.
 * It then sets the refresh state from whether the list is empty.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.service.AckCallback;

import java.util.List;

/**
 * 处理用户习惯数据的返回
 */
class UserHabitListCallback implements AckCallback {

	final ModuleHabitHomePageActivity activity;

	UserHabitListCallback(ModuleHabitHomePageActivity activity) {
		this.activity = activity;
	}

/**
 *  处理用户的习惯返回，根据用户选择的日期的不同，页面处理是不同的；
 * <p>当天，天数显示“今天”；
 * <p>昨天，天数显示“昨天”；
 * <p>其它，显示返回的星期。
 * @param ack 用户的习惯
 */
	public void handleUserHabitList(GetUserHabitListAck ack) {
		activity.hideLoading();
		if(ack != null && ack.getRecode() == 1)
		{
			// Code 1 with null data changes nothing after hideLoading, so neither the list nor the
			// date labels update.
			if(ack.getData() != null)
			{
				List<GetUserHabitListAck.UserHabitListData> list = ack.getData();
				String day = ack.getDay();
				String week = ack.getWeek();
				// The adapter is updated on the calling thread; only the date labels are posted.
				activity.adapter.updateHabits(list);
				AppContext.getInstance().getMainHandler().post(new HabitDateLabelUpdater(this, day, week));
				if(list.isEmpty())
				{
					activity.postRefreshState(false);
				} else
				{
					activity.postRefreshState(true);
				}
			}
		} else
		{
			// A null reply or failing code passes true, the same as a non-empty list.
			activity.postRefreshState(true);
		}
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleUserHabitList((GetUserHabitListAck)ackMsg);
	}
}
