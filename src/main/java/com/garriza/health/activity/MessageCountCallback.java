/*
 * Receives the message-count reply and drops it unless its result code is 1. Any other reply is
 * posted to the main handler, where MessageCountUpdater writes the unread count into the main
 * screen's badge.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMessageCountAck;
import com.garriza.healthSDK.service.AckCallback;

class MessageCountCallback implements AckCallback {
  final MainActivity activity;

  MessageCountCallback(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMsg(AckMsg ackMsg) {
    handleMessageCount((GetMessageCountAck) ackMsg);
  }

  public void handleMessageCount(final GetMessageCountAck ack) {
    if (ack.getRecode() != 1) {
      return;
    }

    BaseApp.getInstance().getMainHandler().post(new MessageCountUpdater(this, ack));
  }
}
