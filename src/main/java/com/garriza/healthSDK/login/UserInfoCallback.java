/*
 * Applies the user record from a user-info query to LoginManager's shared UserInfo.
 */
package com.garriza.healthSDK.login;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.service.AckCallback;

class UserInfoCallback implements AckCallback {
  final LoginManager loginManager;

  UserInfoCallback(LoginManager loginManager) {
    this.loginManager = loginManager;
  }

  @Override
  public void onMsg(AckMsg ack) {
    onUserInfoAck((LoginAck) ack);
  }

  /**
   * A reply without a user record changes nothing. Unlike handleLoginAck, this leaves login status
   * and description alone.
   */
  public void onUserInfoAck(LoginAck ack) {
    if (ack.getUser() != null) {
      loginManager.mUserInfo.setIsNewUser(ack.getIsFirst());
      loginManager.updateUserInfo(ack.getUser());
    }
  }
}
