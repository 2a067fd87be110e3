/*
 * Handles the rating-status reply. It ignores a null reply, a result code other than 1, or missing
 * data. Otherwise it posts a RateStatusUpdater to the main handler, which decides whether to show
 * the comment dialog.
 */
package com.garriza.health.activity;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.RateAck;
import com.garriza.healthSDK.service.AckCallback;

class RateCallback implements AckCallback {
  final MainActivity activity;

  RateCallback(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMsg(AckMsg msg) {
    handleRateAck((RateAck) msg);
  }

  public void handleRateAck(final RateAck ack) {
    if (ack == null || ack.getRecode() != 1 || ack.getData() == null) {
      return;
    }

    AppContext.getAppContext().getMainHandler().post(new RateStatusUpdater(this, ack));
  }

}
