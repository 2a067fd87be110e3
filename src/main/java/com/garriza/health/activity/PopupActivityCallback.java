/*
 * Handles the popup-activity reply. A null reply, a result code other than 1, or missing data
 * makes the activity fall back to its rating request. A valid reply is posted to the main handler,
 * where PopupActivityUpdater shows the popup or keeps it for later.
 */
package com.garriza.health.activity;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetPopupActivityAck;
import com.garriza.healthSDK.service.AckCallback;

class PopupActivityCallback implements AckCallback {
  final MainActivity activity;

  PopupActivityCallback(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMsg(AckMsg msg) {
    handlePopupActivity((GetPopupActivityAck) msg);
  }

  public void handlePopupActivity(GetPopupActivityAck ack) {
    if (ack == null || ack.getRecode() != 1 || ack.getData() == null) {
      activity.maybeRequestRate();
      return;
    }

    AppContext.getAppContext().getMainHandler().post(new PopupActivityUpdater(this, ack));
  }
}
