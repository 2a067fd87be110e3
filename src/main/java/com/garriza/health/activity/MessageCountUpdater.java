/*
 * Runnable posted to the main handler by MessageCountCallback. It passes the reply's
 * unread-message count to the activity's updateBadge.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetMessageCountAck;

class MessageCountUpdater implements Runnable {
  final MessageCountCallback parent;
  final GetMessageCountAck ack;

  MessageCountUpdater(MessageCountCallback parent, GetMessageCountAck ack) {
    this.parent = parent;
    this.ack = ack;
  }

  @Override
  public void run() {
    parent.activity.updateBadge(ack.data.getUnReadMessage());
  }
}
