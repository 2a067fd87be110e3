package com.garriza.health;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.NoticeAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 通知返回数据处理；成功时交给{@link NoticeActivity} 显示，失败时提示消息
 */
class NoticeCallback implements AckCallback {

	final NoticeActivity activity;

	NoticeCallback(NoticeActivity activity1) {
		activity = activity1;
	}

/**
 * @param noticeack 服务器发来的通知
 */
	public void handleNotice(NoticeAck noticeack) {
		// A null ack is ignored. A failing code or missing data shows the server message instead
		// of updating the notices.
		if(noticeack != null)
			if(noticeack.getRecode() == 1 && noticeack.getData() != null) {
				BaseApp.getInstance().getMainHandler().post(new NoticeUpdateRunnable(this, noticeack));
				return;
			} else
			{
				BaseApp.getInstance().showToast(noticeack.getMsg());
				return;
			}
	}

	@Override
	public void onMsg(AckMsg ackmsg) {
		handleNotice((NoticeAck)ackmsg);
	}
}
