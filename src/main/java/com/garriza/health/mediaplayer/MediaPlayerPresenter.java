/*
 * Control contract between the player view and its playback logic. It covers starting, pausing,
 * resuming, stopping and releasing the player, binding it to and from a surface holder, moving
 * between actions and stages, sound, and loading or reading the PlayerPlanData. setStageListener
 * registers the callback given stage changes with their plan item.
 */
package com.garriza.health.mediaplayer;

import android.view.SurfaceHolder;

public interface MediaPlayerPresenter extends BasePresenter {

    void toggleSound();

    /**
     * 停止播放
     */
    void stopPlayback();

    /**
     * 开始播放
     */
    void startPlayback();

    /**
     * 暂停播放
     */
    void pausePlayback();

    /**
     * 将MediaPlayer和SurfaceView绑定
     *
     * @param holder
     */
    void bindSurface(SurfaceHolder holder);

    /**
     * 断开MediaPlayer和SurfaceView的绑定
     *
     * @param holder
     */
    void unbindSurface(SurfaceHolder holder);

    /**
     * 释放MediaPlayer播放器
     */
    void releasePlayer();

    void showPreview();

    void exitPlayback();

    void hidePreview();

    /**
     * 开启计时器
     */
    void startCountDown();

    /**
     * 恢复播放
     */
    void resumePlayback();

    void nextAction();

    void previousAction();

    boolean isPlayingMedia();

    PlayerPlanData getPlanData();

    void loadPlanData(PlayerPlanData data);

    void skipToNextStage();

    /**
     * 重新执行当前动作
     */
    void restartCurrentAction();

    /**
     * 设置Stage回调监听
     * @param listener
     */
    void setStageListener(StageListener listener);

    void finishPlanStage();

    void setSoundEnabled(boolean opened);
}
