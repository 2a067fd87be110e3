/*
 * Handles the server reply to the delete request sent by MomentAdapter.deleteMoment. It first
 * hides the progress UI that deleteMoment showed, using the same BaseToolBarActivity test, so each
 * kind of activity gets its own hide call. On result code 1 it posts TimelineClearTask with this
 * callback to the main handler. Any other code shows the reply's message as a toast.
 */
package com.garriza.health.adapter;

import com.garriza.health.AppContext;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.DelWeiboAck;
import com.garriza.healthSDK.service.AckCallback;

class DeleteWeiboCallback implements AckCallback {
	final int position;
	final MomentAdapter adapter;

	DeleteWeiboCallback(MomentAdapter momentAdapter, int pos) {
		adapter = momentAdapter;
		position = pos;
	}

	@Override
	public void onMsg(AckMsg msg) {
		// The cast expects the reply to a DelWeiboArg request to be a DelWeiboAck; any other type
		// throws ClassCastException.
		onDeleteResult((DelWeiboAck) msg);
	}

	public void onDeleteResult(DelWeiboAck ack) {
		if (adapter.context instanceof BaseToolBarActivity) {
			((BaseToolBarActivity) adapter.context).dismissLoadingDialog();
		} else {
			((BaseActivity) adapter.context).hideProgress();
		}

		if (ack.getRecode() == 1) {
			AppContext.getAppContext().getMainHandler().post(new TimelineClearTask(this));
		} else {
			AppContext.getAppContext().showToast(ack.getMsg());
		}
	}
}
