/*
 * Saves the server's sensitive-word list and its update time into AppPrefs.
 */
package com.garriza.healthSDK.login;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SensitiveWordsAck;
import com.garriza.healthSDK.service.AckCallback;

class SensitiveWordsCallback implements AckCallback {
  final LoginManager loginManager;

  SensitiveWordsCallback(LoginManager loginManager) {
    this.loginManager = loginManager;
  }

  @Override
  public void onMsg(AckMsg ack) {
    onSensitiveWordsAck((SensitiveWordsAck) ack);
  }

  /**
   * Saves only a non-null reply with code 1 and data. Otherwise the old list and time stay, and
   * the next LoginArg still carries the old time.
   */
  public void onSensitiveWordsAck(SensitiveWordsAck ack) {
    if (ack != null && ack.getRecode() == 1 && ack.getData() != null) {
      SensitiveWordsAck.AllSensitiveWords words = ack.getData();
      AppPrefs.getInstance().setLastUpdateTime(words.getLastUpdateTime());
      AppPrefs.getInstance().setSensitiveWords(words.getSensitiveWords());
    }
  }
}
