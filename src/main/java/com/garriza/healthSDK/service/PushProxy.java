/*
 * Starts and stops the push SDK's PushManager service, using the application context captured at
 * construction.
 */
package com.garriza.healthSDK.service;

import android.content.Context;

import com.garriza.healthSDK.app.BaseApp;
import com.igexin.sdk.PushManager;
import com.lorrivex.mtk.log.Logger;

import java.util.List;

public class PushProxy {
  
  private Context mContext;
  
  PushProxy() {
    mContext = BaseApp.getApp();
  }
  
  public void start() {
    Logger.beginInfo().p("start push server").end();
    // The application context from BaseApp is passed here and in stop().
    PushManager.getInstance().initialize(mContext);
  }
  
  public void setTags(List<String> tags) {
  }
  
  public void deleteTag(List<String> tags) {
  }

  public void stop() {
    PushManager.getInstance().stopService(mContext);
  }
}
