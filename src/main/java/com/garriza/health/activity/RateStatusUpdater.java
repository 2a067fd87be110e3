/*
 * Runs on the main thread and shows the activity's comment dialog only when the reply data's
 * status is 1; any other status does nothing.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.RateAck;

class RateStatusUpdater implements Runnable {
  final RateCallback parent;
  final RateAck ack;

  RateStatusUpdater(RateCallback parent, RateAck ack) {
    this.parent = parent;
    this.ack = ack;
  }

  @Override
  public void run() {
    if (ack.getData().getStatus() == 1) {
      parent.activity.showCommentDialog();
    }
  }
}
