/*
 * Posts a logout request and only logs how it ended. Success, timeout and error all leave login
 * state unchanged.
 */
package com.garriza.healthSDK.login;

import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.LogoutAck;
import com.garriza.healthSDK.network.model.LogoutArg;
import com.lorrivex.mtk.log.Logger;

class LogoutRequest extends IRequest {

  final LoginManager loginManager;
  LogoutRequest(LoginManager loginManager, LogoutArg arg, LogoutAck ack) {
    super(arg, ack);
    this.loginManager  =loginManager;
  }

  @Override
  public void onAck(AckMsg msg) {
    onLogoutAck((LogoutAck) msg);
  }

  /**
   * The ack's fields are not read, so any reply is logged as success.
   */
  public void onLogoutAck(LogoutAck ack) {
    Logger.beginWarn().p("Logout success").end();
  }

  @Override
  public void onRequestTimeOut() {
    Logger.beginWarn().p("Logout failed").end();
  }

  @Override
  public void onRequestError(int num) {
    Logger.beginWarn().p("Logout failed").end();
  }
};
