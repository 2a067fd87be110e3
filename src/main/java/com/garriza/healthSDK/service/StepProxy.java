/*
 * Turns the running step count kept by BaseStepProxy into local saves and server reports.
 * doStepLogic saves the count every 100 steps. It reports through uploadBandDataToServer when the
 * count reaches a multiple of 191, when half an hour has passed since the last timed report, or
 * when the count equals the target, but only for users whose band type is 1. configStepProxy
 * fetches today's count from the server and passes it to the inherited config.
 */
package com.garriza.healthSDK.service;

import android.annotation.TargetApi;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordArg;
import com.garriza.healthSDK.network.model.SaveBandStepsAck;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;
import com.garriza.healthSDK.network.model.insertRunStepsRecordAck;
import com.garriza.healthSDK.network.model.insertRunStepsRecordArg;
import com.garriza.healthSDK.tool.DeviceUtils;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserConfig;
import com.lorrivex.mtk.log.Logger;

@TargetApi(3)
public class StepProxy extends BaseStepProxy {
  
  private static final int REPORT_THRESHOLD = 191;
  private static final int SAVE_THRESHOLD = 100; // 步数积攒到100步保存一次

  /**
   * Set by doStepLogic and read by the walkViewUpload callback before it calls
   * notify.onStepCompleted.
   */
  boolean isStepCompleted = false;
  /**
   * Starts at 0, so the first doStepLogic call always passes the half-hour check and reports.
   */
  private long mCurTimeStamp;
  private int schemeId = 1;

  public StepProxy configStepProxy() {
    getStepsFromServer();
    return this;
  }
  @Override
  public void doStepLogic() {
    // Example: a count of 300 is saved and 350 is not; a count of 0 is never saved.
    if (currentDayStepCount > 0 && (currentDayStepCount % SAVE_THRESHOLD == 0)) {
      // 每 SAVE_THRESHOLD 保存一次
      UserConfig.getConfig().saveStep(System.currentTimeMillis(), currentDayStepCount);
    }

    // Only exact equality counts, so a count that skips past the target never sets this, and the
    // next call recomputes it.
    isStepCompleted = (currentDayStepCount == targetStepCount);
    boolean isReport = false;
    // Example: a count of 382 (2 × 191) reports and 383 does not.
    if (currentDayStepCount > 0 && (currentDayStepCount % REPORT_THRESHOLD == 0)) {
      // 每 REPORT_THRESHOLD 上传一次
      isReport = true;
    }

    // 距上次上传超过半小时也上传一次步数
    long tempTime = System.currentTimeMillis();
    // The window is 1,800,000 ms. Only this timed path moves mCurTimeStamp, so reports triggered
    // by the step count do not restart the half-hour window.
    if (tempTime - mCurTimeStamp > 30 * 60 * 1000) {
      mCurTimeStamp = tempTime;
      isReport = true;
    }

    // 达到上传条件或已完成目标步数时上传至服务器
    if ((isReport || isStepCompleted)  && LoginLogic.getIns().getUser().getBandDeviceType() == 1) {
      Logger.beginInfo().p("StepProxy Report step count to server  step = ").p(currentDayStepCount).end();
      reportToServer();
    }
  }

  @Override
  public void reportToServer() {
    uploadBandDataToServer(currentDayStepCount);
  }

  private void walkViewUpload () {
    final insertRunStepsRecordArg arg = new insertRunStepsRecordArg();
    arg.setDate(currentDate);
    arg.setStep(currentDayStepCount);
    arg.setSchemeId(schemeId);
    insertRunStepsRecordAck ack = new insertRunStepsRecordAck();
    new BaseRequestImpl<insertRunStepsRecordArg, insertRunStepsRecordAck>
        (arg, ack, new MainProxy.RequestNotify() {
      @Override
      public void onMsg(AckMsg msg) {
        // step complete
        if (msg != null && 1 == msg.getRecode() && isStepCompleted && notify != null) {
          isStepCompleted = false;
          notify.onStepCompleted();
        }
        Logger.beginInfo().p("StepProxy Report step count success  step = ").p(arg.getStep()).end();
      }
    }) {}.sendPostRequest();
  }

  private void uploadBandDataToServer(int stepCount) {
    SaveBandStepsArg arg = new SaveBandStepsArg();
    arg.setStep(stepCount);
    // Integer division: 3900 steps give 100, and anything under 39 gives 0.
    arg.setCalorie(stepCount / 39); // 按每39步消耗1卡路里估算
    arg.setCreateDate(currentDate); // the counted day, still the old one when a day change reports
    arg.setManufacturer(0); // 无手环为0
    arg.setProductModel(DeviceUtils.getBuildModel());
    BaseApp.getProxy().getMainProxy().saveBandSteps(arg , new MainProxy.RequestNotify<SaveBandStepsAck>() {
      @Override
      public void onMsg(SaveBandStepsAck msg) {

      }
    });
  }

  /**
   * 从服务器拿回目前的计步数据
   */
  private void getStepsFromServer()  {
    GetStepHistoryRecordArg arg = new GetStepHistoryRecordArg();
    arg.setStartDay(currentDate);
    arg.setEndDay(currentDate);
    BaseApp.getProxy().getMainProxy().getStepHistoryRecords(arg, new MainProxy.RequestNotify<GetStepHistoryRecordAck>() {
      @Override
      public void onMsg(GetStepHistoryRecordAck msg) {
        int stepFromServer = 0;
        if (msg.getRecode() == 1 && msg.getData() != null) {
         // Only the first element of the returned steps array is used, because the query covers a
         // single day.
         stepFromServer = msg.getData().getSteps()[0];
        }
        // A failed or empty reply passes 0 steps to config.
        StepProxy.this.config(LoginLogic.getIns().getUser().getUserId(),
            stepFromServer, Integer.MAX_VALUE);
      }
    });
  }
}
