/*
 * Handles the server's reply to an account-and-password login. It resets the stored third-party
 * type to 0 and passes the reply on to LoginManager.handleLoginAck.
 */
package com.garriza.healthSDK.login;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.service.AckCallback;

class LoginCallback implements AckCallback {
  final LoginManager loginManager;
  final LoginResultCallback callback;

  LoginCallback(LoginManager loginManager, LoginResultCallback callback) {
    this.loginManager = loginManager;
    this.callback = callback;
  }

  @Override
  public void onMsg(AckMsg ack) {
    onLoginAck((LoginAck) ack);
  }

  /**
   * A null reply is dropped, so the caller's LoginResultCallback is never invoked in that case.
   */
  public void onLoginAck(LoginAck ack) {
    if (ack != null) {
      AppPrefs.getInstance().setThirdPartyType(0);
      loginManager.handleLoginAck(ack, callback);
    }
  }
}
