package com.garriza.health.mediaplayer;

import com.garriza.healthSDK.network.model.GetPlanDetailAck.PlanInfo;

import java.util.ArrayList;

/**
 * The player screen, driven by MediaPlayerPresenter.
 */
public interface MediaPlayerView extends BaseView<MediaPlayerPresenter> {

    /**
     * 显示总时长
     *
     * @param seconds
     */
    void showTotalTime(int seconds);

    /**
     * 显示已用时
     *
     * @param seconds             已用时
     * @param enabled             true-显示 false-不显示
     */
    void showElapsedTime(boolean enabled, long seconds);

    /**
     * 显示播放进度
     * @param percent
     * @param speed
     * @param currentMills
     */
    void showProgress(int percent, float speed, long currentMills);

    /**
     * 显示动作详情
     *
     * @param planInfo
     * @param num
     */
    void showActionDetail(PlanInfo planInfo, int num);

    /**
     * 显示心率、目标心率、连接状态
     *
     * @param bpm                 心率
     * @param historicHintRate    目标心率
     * @param operationHintRate   目标心率
     * @param mConnectState       连接状态
     */
    public void showHeartRate(int bpm, int historicHintRate, int operationHintRate, ConnectionState mConnectState);

    /**
     * 统计
     *
     * @param duration_m
     * @param duration
     * @param hrStatistics           心率统计
     * @param totalCalories          总耗能
     * @param totalHeatIndex         总心脏负荷
     * @param distance               距离
     */
    public void showSummary(int duration_m, int duration, ArrayList<String> hrStatistics, ArrayList<String> totalCalories, ArrayList<String> totalHeatIndex, ArrayList<String> distance);

    /**
     * 显示连接状态
     *
     * @param playing
     * @param state
     */
    public void showConnectionState(ConnectionState state, boolean playing);

    /**
     * 显示播放/暂停按钮
     *
     * @param showPlay 显示播放
     */
    public void showPlayButton(boolean showPlay);

    void showSoundButton(boolean showSound);

    /**
     * 显示速度
     *
     * @param showSpeed            是否显示速度
     * @param speed                显示的速度
     */
    void showSpeed(boolean showSpeed, float speed);

    /**
     * 显示休息阶段
     *
     * @param showTime
     * @param countDown
     */
    void showRestState(boolean showTime, int countDown);

    /**
     * 显示下一个要做的动作
     *
     * @param planInfo
     * @param mediaCountDown
     */
    void showNextAction(PlanInfo planInfo, int mediaCountDown);

    /**
     * @param resultSpeed
     */
    void showRepeatCount(int resultSpeed);

    void clearScreen();

    void showStageIndex(int stage);

    /**
     * Returns the index currently selected in the view; showSelectedIndex sets it.
     */
    int getSelectedIndex();

    void showSelectedIndex(int index);

    void dismissDialog();

    /**
     * 跳转总结页
     */
    void showReport(MediaFinishInfo infoBean);

    void showWaitingIndicator();

    /**
     * Closes the player screen from the view side.
     */
    void finishView();

    /**
     * 倒计时显示
     */
    void showCountDown(int seconds);

    /**
     * 显示重新开始按钮
     */
    void showRestartButton();

    /**
     * showMessage
     * @param message
     */
    void showMessage(String message);

    void showLoading();

    void hideControls();
}
