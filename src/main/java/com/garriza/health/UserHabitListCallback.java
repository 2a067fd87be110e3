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
 * @param getuserhabitlistack 用户的习惯
 */
	public void handleUserHabitList(GetUserHabitListAck getuserhabitlistack) {
		// Loading is hidden first, whatever the result.
		activity.hideLoading();
		// A null or failed ack posts true. A successful ack with null data changes nothing more.
		if(getuserhabitlistack != null && getuserhabitlistack.getRecode() == 1)
		{
			if(getuserhabitlistack.getData() != null)
			{
				List<GetUserHabitListAck.UserHabitListData> list = getuserhabitlistack.getData();
				String day = getuserhabitlistack.getDay();
				String week = getuserhabitlistack.getWeek();
				activity.adapter.updateHabits(list);
				AppContext.getInstance().getMainHandler().post(new HabitDateLabelUpdater(this, day, week));
				// Only an empty successful list posts false; every other outcome posts true.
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
			activity.postRefreshState(true);
		}
	}

	@Override
	public void onMsg(AckMsg ackmsg) {
		handleUserHabitList((GetUserHabitListAck)ackmsg);
	}
}
