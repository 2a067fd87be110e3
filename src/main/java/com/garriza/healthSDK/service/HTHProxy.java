/*
 * Holds the SDK's service proxies in one place. Most are created together with the holder and
 * returned by plain getters. The band proxy is chosen on demand from a band type: getBandProxy
 * replaces it whenever the requested type differs from the current one. The heart-rate proxy is
 * cached in its own field so that switching away and back reuses the same instance.
 */
package com.garriza.healthSDK.service;

/**
 * 统一的代理对外接口 包含主要功能模块 增加新的功能需要在这里添加接口
 */
public final class HTHProxy {
  private MainProxy main = new MainProxy();
  private PushProxy push = new PushProxy();
  private HabitAlarmProxy alarm = new HabitAlarmProxy();
  private LocalDBProxy localDB = new LocalDBProxy();
  private StepProxy step = new StepProxy();
  private BaseBandProxy band;
  private HeartBandProxy heartBandProxy;
  private ActionStepProxy actionStepProxy = new ActionStepProxy();
  
  
  public MainProxy getMainProxy() {
    return this.main;
  }

  public PushProxy getPushProxy() {
    return push;
  }
  
  public HabitAlarmProxy getHabitAlarmProxy() {
    return alarm;
  }
  
  public LocalDBProxy getLocalDBProxy() {
    return localDB;
  }
  
  public StepProxy getStepProxy() {
    return step;
  }
  
  public ActionStepProxy getActionStepProxy(){
    return actionStepProxy;
  }
  
  /**
   * 获取手环代理类 用来控制手环
   * 类型与当前代理不同时重新创建
   * @return 控制指定类型手环的代理实例
   */
  public BaseBandProxy getBandProxy(int lastBandType) {
    // Example: with a type 2 proxy held, requesting 3 installs the HeartBandProxy, while
    // requesting 2 again returns the existing instance. A type other than 0 to 3 leaves band
    // unchanged, which is null if none was created before.
    if (band == null || band.type != lastBandType) {
      if (lastBandType == 0 || lastBandType == 1) {
        band = new BaseBandProxy();
        
      } else if (lastBandType == 2) {
        // A new GuanZhongBandProxy is built each time the type changes to 2; the previous band
        // object is simply replaced.
        band = new GuanZhongBandProxy();
      } else if (lastBandType == 3) {
        // 心率手环代理只创建一次
        if (heartBandProxy == null) {
         heartBandProxy = new HeartBandProxy();
        }
        band = heartBandProxy;
      }
    }
    return band;
  }
}
