/*
 * Sends three habit requests through the app's main proxy, each with a newly built argument object
 * and an anonymous callback. getLoadHabitPage passes the reply on to the caller's notifier, while
 * getLoadHabitList and deleteHabit only log it. The methods are static and share no state, and the
 * constructor keeps none of its arguments.
 */
package com.garriza.health.ui.haimodule;

import android.content.Context;
import android.widget.GridView;
import android.widget.ListView;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.DeleteHabitAck;
import com.garriza.healthSDK.network.model.DeleteHabitArg;
import com.garriza.healthSDK.network.model.GetLoadHabitListAck;
import com.garriza.healthSDK.network.model.GetLoadHabitListArg;
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.garriza.healthSDK.network.model.GetLoadHabitPageArg;
import com.garriza.healthSDK.service.MainProxy.RequestNotify;
import com.lorrivex.mtk.log.Logger;

public class HabitModule_DataLogic {

	public HabitModule_DataLogic(Context con,ListView listView,GridView gridView) {
		
	}
	public static void getLoadHabitPage(final RequestNotify<GetLoadHabitPageAck> notify){
		// No fields are set on the argument before it is sent.
		GetLoadHabitPageArg arg = new GetLoadHabitPageArg();
		Logger.beginInfo().p("get LoadHabitPageAck data ").end();
		BaseApp.getProxy().getMainProxy().getLoadHabitPage(arg, new RequestNotify<GetLoadHabitPageAck>() {

			@Override
			public void onMsg(GetLoadHabitPageAck t) {
				// The acknowledgement reaches the caller unchanged; the notifier runs on whatever
				// thread the proxy uses for its callback.
				notify.onMsg(t);
			}
		});
	}
	public static void getLoadHabitList(){
		GetLoadHabitListArg arg = new GetLoadHabitListArg();
		Logger.beginInfo().p("get LoadHabitList data ").end();
		BaseApp.getProxy().getMainProxy().getLoadHabitList(arg, new RequestNotify<GetLoadHabitListAck>() {

			@Override
			public void onMsg(GetLoadHabitListAck t) {
				// The reply is only logged, so callers of getLoadHabitList get nothing back.
				Logger.beginInfo().p(t).end();
			}
		});
	}
	public static void deleteHabit(){
		DeleteHabitArg arg = new DeleteHabitArg();
		Logger.beginInfo().p(" deleteHabit data ").end();
		BaseApp.getProxy().getMainProxy().getDeleteHabit(arg, new RequestNotify<DeleteHabitAck>() {

			@Override
			public void onMsg(DeleteHabitAck t) {
				// As with the list request, the delete reply is only logged.
				Logger.beginInfo().p(t).end();
			}
		});
	}
}
