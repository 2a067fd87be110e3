/*
 * Receives the mood-list reply for one page and posts an AckDispatchTask, holding this callback
 * (with its page index) and the reply, to the app's handler, so the reply is processed in a later
 * message.
 */
package com.garriza.health;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 数据分发任务异步执行
 *
 */
class MoodListCallback implements AckCallback
{
	final ModuleActivity activity;
	final int pageIndex;
	
	MoodListCallback(ModuleActivity activity, int pageIndex)
	{
		super();
		this.activity = activity;
		this.pageIndex = pageIndex;
	}
	
	public void handleAck(final GetMoodListAck getMoodListAck)
	{
		BaseApp.getApp().getHandler().post(new AckDispatchTask(this, getMoodListAck));
	}

	@Override
	public void onMsg(AckMsg ack)
	{
		// The cast expects this callback to be registered only for GetMoodListAck replies; any
		// other type throws ClassCastException.
		handleAck((GetMoodListAck)ack);
	}
}
