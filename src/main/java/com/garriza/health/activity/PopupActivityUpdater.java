/*
 * Runs on the main thread with a valid popup reply. It shows the popup data at once when
 * MainActivity is the top activity, and otherwise stores it in the activity's popupData field.
 */
package com.garriza.health.activity;

import com.garriza.health.common.ActivityStack;
import com.garriza.healthSDK.network.model.GetPopupActivityAck;

class PopupActivityUpdater implements Runnable {
  final PopupActivityCallback parent;
  final GetPopupActivityAck ack;

  PopupActivityUpdater(PopupActivityCallback parent, GetPopupActivityAck ack) {
    this.parent = parent;
    this.ack = ack;
  }

  @Override
  public void run() {
    // Checking the activity stack keeps the popup from being shown while another screen is on top.
    if (ActivityStack.getInstance().getTopActivity() instanceof MainActivity) {
      parent.activity.showPopup(ack.getData());
    } else {
      parent.activity.popupData = ack.getData();
    }
  }
}
