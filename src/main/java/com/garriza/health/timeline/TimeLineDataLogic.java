/*
 * Holds the timeline entries fetched from the server in a shared instance and pages through them.
 * A top refresh sends direction 0, starting from 0 or from latestId. A bottom load sends direction
 * 1 with the last held id. Each reply is converted into TimeLineItem objects and merged into items
 * without duplicates, newest at the front. activities and items are then joined into a new list,
 * each entry gets its time tip, and the list goes to the registered TimeDateNotify. refresh and
 * clearAndRefresh fetch only for a logged-in user. Deletions are sent to the server and removed
 * from items only when it accepts.
 */
package com.garriza.health.timeline;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.DeletTimeLineMsgAck;
import com.garriza.healthSDK.network.model.DeletTimeLineMsgArg;
import com.garriza.healthSDK.network.model.GetListUserModelAck;
import com.garriza.healthSDK.network.model.GetListUserModelArg;
import com.garriza.healthSDK.network.model.TimeLineAck;
import com.garriza.healthSDK.network.model.TimeLineArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.tool.Utils;
import com.garriza.healthSDK.user.LoginLogic;
import com.lorrivex.mtk.log.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeLineDataLogic {

	private final static String T = "[TimeLine]";

	/**
	 * Taken from the first entry of a non-empty direction-0 reply; getNewPage starts from it.
	 */
	private long latestId;

	private List<TimeLineItem> activities = new ArrayList<TimeLineItem>();
	private List<TimeLineItem> items = new ArrayList<TimeLineItem>();
	private List<TimeLineItem> tempItems = new ArrayList<TimeLineItem>();

	private TimeDateNotify notify;

	static final TimeLineDataLogic timeDate = new TimeLineDataLogic();

	public static TimeLineDataLogic getTimeDataLogic() {
		return timeDate;
	}

	public TimeLineDataLogic() {
	}

	/**
	 * Empties both lists without notifying the listener, so the UI keeps its last rows until the
	 * next fetch.
	 */
	public void clear(){
		items.clear();
		activities.clear();
	}
	
	public void refresh() {
		initData();
	}

	/**
	 * Keeps activities and refetches the timeline from id 0.
	 */
	public void clearAndRefresh() {
		items.clear();
		initData();
	}

	private void initData() {
		if (LoginLogic.getIns().getUser().isLogined()) {
			initTimeLineMsg();
		} else {
			Logger.beginInfo().p(TimeLineDataLogic.T)
					.p("User is not login , retrun").end();
		}

	}

	private void notifyDataChange(boolean fromBottom) {
		// This empties the list handed to the listener on the previous call before a new list
		// replaces it. A listener must therefore copy the entries rather than keep that list, as
		// resetDataInUI does.
		tempItems.clear();
		tempItems = new ArrayList<TimeLineItem>();
		tempItems.addAll(activities);
		tempItems.addAll(getStartedHabit(items));
		if (notify != null) {
			notify.onDataChange(fromBottom, tempItems);
		}

	}

	public void getUserMoudle(MainProxy.RequestNotify<GetListUserModelAck> notify) {
		GetListUserModelArg arg = new GetListUserModelArg();
		BaseApp.getProxy().getMainProxy().getListUserModel(arg, notify);
	}
	
	/**
	 * The server gets only the message id; on success the item is removed by equality from items.
	 */
	public void deletTimeLineMsg(final TimeLineItem timeLineItem) {
		DeletTimeLineMsgArg arg = new DeletTimeLineMsgArg();
		arg.setMessageId(timeLineItem.getId());
		BaseApp.getProxy().getMainProxy()
				.deletTimeLineMsg(arg, new MainProxy.RequestNotify<DeletTimeLineMsgAck>() {

					@Override
					public void onMsg(DeletTimeLineMsgAck deletTimeLineMsgAck) {
						// Runs once the reply arrives; the item is dropped only when the server accepts.
						if (deletTimeLineMsgAck != null && deletTimeLineMsgAck.getRecode() == 1) {
							items.remove(timeLineItem);
						}
					}

				});
	}
	
	public void initTimeLineMsg() {
		getTimeLineMsgByID(0, 0);
	}

	public void getNewPage(long id) {
		// The id argument is not used; the request always starts from latestId.
		getTimeLineMsgByID(latestId, 0);
	}

	public void getOldPage(long id) {
		// An empty timeline sends 0 as the starting id.
		long msgid = 0;
		if (!items.isEmpty()) {
			msgid = items.get(items.size() - 1).getId();
		}
		getTimeLineMsgByID(msgid, 1);
	}

	public void getTimeLineMsgByID(long id, int direction) {

		final TimeLineArg arg = new TimeLineArg();
		arg.setId(id);
		arg.setDirection(direction);

		Logger.beginInfo().p("get timeline data ").end();

		BaseApp.getProxy()
				.getMainProxy()
				.getTimeLineMsg(arg, new MainProxy.RequestNotify<TimeLineAck>() {

					@Override
					public void onMsg(TimeLineAck ack) {
						Logger.beginInfo().p(ack).end();
						if (ack == null || ack.getData() == null
								|| ack.getRecode() != 1) {
							Logger.beginInfo().p(TimeLineDataLogic.T)
									.p("get timeline data return empty ").end();
						} else {

							// Direction 1 appends the reply at the end. Direction 0 updates
							// latestId and puts the reply at the front. Any other direction leaves
							// items unchanged but still notifies.
							if (arg.getDirection() == 1) {
								addItemCheckExit(changeList(ack.getData()), false);
							} else if (arg.getDirection() == 0) {
								// 0 代表是顶部刷新
								if (!ack.getData().isEmpty()) {
									latestId = ack.getData().get(0).getId();
								}
								addItemCheckExit(changeList(ack.getData()), true);
							}
						}
						// The listener is notified even when the reply failed or was empty, so the
						// UI always gets the current list; fromBottom is true only for direction
						// 1.
						notifyDataChange(arg.getDirection() == 1 ? true : false);
					}

				});

	}

	/**
	 * Entries already present by equals are skipped. For top inserts the reply is reversed and
	 * each entry is inserted at index 0, which keeps reply order: items [C] with reply [A, B]
	 * becomes [B, C] and then [A, B, C].
	 */
	private void addItemCheckExit(List<TimeLineItem> newItems,
			boolean atTop) {
		if (atTop)
			Collections.reverse(newItems);
		for (TimeLineItem i : newItems) {
			if (!items.contains(i)) {
				if (atTop)
					items.add(0, i);
				else
					items.add(i);
			}
		}

	}

	/**
	 * Converts each reply entry field by field; a null data list gives an empty list.
	 */
	public List<TimeLineItem> changeList(List<TimeLineAck.Data> data) {
		List<TimeLineItem> list = new ArrayList<TimeLineItem>();
		if (data != null) {
			for (TimeLineAck.Data d : data) {
				TimeLineItem item = new TimeLineItem();
				ArrayList<String> picAddrList = new ArrayList<String>();
				// Picture slots are numbered 1 to 9; empty addresses are skipped, so the list
				// holds 0 to 9 URLs in slot order.
				for (int j = 0; j < 9; j++) {
					String url = d.getPicAddr(j + 1);
					if (!Tools.isStrEmpty(url))
						picAddrList.add(url);
				}

				item.setType(MsgType.getMsgTypeByResource(d.getSource()));

				item.setContent(d.getContent());
				item.setCreateTimeUTC(d.getCreateTimeUTC());
				item.setOperator(d.getOperator());
				item.setOperatorId(d.getOperatorId());
				item.setFlag(d.getFlag());
				item.setGoalId(d.getGoalId());
				item.setId(d.getId());
				item.setUserId(d.getUserId());
				item.setModelName(d.getModelName());
				item.setModelId(d.getModelId());
				item.setPicAddrList(picAddrList);
				item.setHeadPortraitUrl(d.getHeadPortraitUrl());
				item.setRemark(d.getRemark());
				item.setWeiboType(d.getWeiboType());
				item.setGoalContent(d.getGoalContent());
				item.setPraiseNum(d.getPraiseNum());
				item.setCommentNum(d.getCommentNum());
				
				// Values other than 0 or 1 leave bPraised unset.
				if(d.getIsPraise() == 0)
					item.setbPraised(false);
				else if(d.getIsPraise() == 1)
					item.setbPraised(true);
				list.add(item);
			}

		}
		return list;
	}

	/**
	 * The copy is shallow, so the time tips are written onto the same items held in items. HABIT
	 * entries show the clock time from the UTC seconds times 1000, for example 3600 seconds
	 * becoming 3,600,000 ms. Other types show an interval text.
	 */
	private List<TimeLineItem> getStartedHabit(List<TimeLineItem> items) {
		List<TimeLineItem> newItems = new ArrayList<TimeLineItem>();
		newItems.addAll(items);
		for (TimeLineItem ti : newItems) {

			if (ti.getType().value() == MsgType.HABIT.value()) {
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				ti.setTimeTip(sdf.format((long) 1000 * ti.getCreateTimeUTC()));
			} else {
				ti.setTimeTip(Utils.getInterval(ti.getCreateTimeUTC()));
			}

		}
		return newItems;
	}

	/**
	 * Receives whether the change came from a bottom load, together with the newly built list.
	 */
	public interface TimeDateNotify {
		public void onDataChange(boolean fromBottom, List<TimeLineItem> items);
	}

	public TimeDateNotify getNotify() {
		return notify;
	}

	public void setNotify(TimeDateNotify notify) {
		this.notify = notify;
	}
}
