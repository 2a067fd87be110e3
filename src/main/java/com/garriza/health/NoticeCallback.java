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

	NoticeCallback(NoticeActivity activity) {
		this.activity = activity;
	}

/**
 * @param ack 服务器发来的通知
 */
	public void handleNotice(NoticeAck ack) {
		// A null ack is ignored. A failing code or missing data shows the server message instead
		// of updating the notices, and ends the scroll load that asked for them.
		if(ack != null)
			if(ack.getRecode() == 1 && ack.getData() != null) {
				BaseApp.getInstance().getMainHandler().post(new NoticeUpdateRunnable(this, ack));
				return;
			} else
			{
				BaseApp.getInstance().getMainHandler().post(new Runnable() {
					@Override
					public void run() {
						activity.showLoadFailed();
					}
				});
				BaseApp.getInstance().showToast(ack.getMsg());
				return;
			}
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleNotice((NoticeAck)ackMsg);
	}
}
