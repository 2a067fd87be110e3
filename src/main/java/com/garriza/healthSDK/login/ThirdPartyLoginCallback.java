/*
 * Handles the server's reply to a third-party login. On code 1 it stores the platform type and
 * hands the reply to LoginManager.handleLoginAck; on any other code it reports -1.
 */
package com.garriza.healthSDK.login;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.service.AckCallback;
import com.lorrivex.mtk.log.Logger;

class ThirdPartyLoginCallback implements AckCallback {
  final LoginManager loginManager;
  final int loginType;
  final LoginResultCallback callback;
  ThirdPartyLoginCallback(LoginManager loginManager, int loginType, LoginResultCallback callback) {
    this.loginManager = loginManager;
    this.loginType = loginType;
    this.callback = callback;
  }

  @Override
  public void onMsg(AckMsg ack) {
    onThirdPartyLoginAck((LoginAck) ack);
  }

  /**
   * The type is stored before handleLoginAck so that a later autoLogin can rebuild this platform.
   * handleLoginAck may still report -1 if isLoggedIn fails.
   */
  public void onThirdPartyLoginAck(LoginAck ack) {
    Logger.beginInfo().p("Third party login ack=").p(ack).end();
    if (ack.getRecode() == 1) {
      AppPrefs.getInstance().setThirdPartyType(loginType);
      loginManager.handleLoginAck(ack, callback);
    } else {
      if(null != callback){
        callback.onResult(-1);
      }
    }
  }
}
