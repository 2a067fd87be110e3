/*
 * Drives the workout as a chain of timed stages on a main-thread Handler. enterStage shows the
 * current exercise, tells the stage listener, and either posts this Runnable with the stage's
 * delay or starts the exercise's file; run then moves to stage.next(). The current exercise is the
 * plan data's current index, which startPlayback, nextAction and previousAction move; passing the
 * last exercise builds a MediaFinishInfo and hands it to the view. The PlaybackController is
 * shared with the fragment, and after releasePlayer the released flag keeps the surface, volume
 * and isPlaying calls away from its player.
 */
package com.garriza.health.mediaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetPlanDetailAck.PlanInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Leads through the plan: each exercise goes through its stages (name, preview, ready, count-down)
 * and then plays its file from the unpacked exercise pack (video path + plan id + the file name of
 * its video url). After the last exercise the summary is shown.
 */
class PlanPlayerPresenter implements MediaPlayerPresenter, Runnable {

    /**
     * Delays in milliseconds for the three fixed stages; the count-down length comes from the
     * plan's config instead.
     */
    private static final long NAME_MS = 1500, PREVIEW_MS = 3000, READY_MS = 1500;

    private final MediaPlayerView view;
    private final PlaybackController controller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by loadPlanData; until then start, startPlayback and every stage change would fail on
     * null.
     */
    private PlayerPlanData data;
    private StageListener stageListener;
    private SurfaceHolder holder;
    private PlayStage stage = PlayStage.ACTION_NAME;
    /**
     * Wall-clock time of startPlayback, used to work out how long the workout took.
     */
    private long startMillis;
    private boolean released;

    PlanPlayerPresenter(MediaPlayerFragment fragment) {
        this.view = fragment;
        // The same controller is stored in the fragment, so getController returns the one this
        // presenter drives.
        this.controller = new PlaybackController(this);
        fragment.mPlayerManager = controller;
    }

    @Override
    public void start(Context context) {
        view.showTotalTime(data.getDurationSeconds());
        setSoundEnabled(data.getConfig().isSoundEnabled());
    }

    @Override
    public void loadPlanData(PlayerPlanData data) {
        this.data = data;
    }

    @Override
    public PlayerPlanData getPlanData() {
        return data;
    }

    @Override
    public void setStageListener(StageListener listener) {
        this.stageListener = listener;
    }

    private List<PlanInfo> actions() {
        return data.getPlanInfoList();
    }

    private PlanInfo current() {
        // The index must lie inside the exercise list; an empty plan makes get throw at the first
        // stage.
        return actions().get(data.getCurrentIndex());
    }

    @Override
    public void startPlayback() {
        startMillis = System.currentTimeMillis();
        // Playback always starts again from the first exercise.
        data.setCurrentIndex(0);
        data.setPlaying(true);
        enterStage(PlayStage.ACTION_NAME);
    }

    private void enterStage(PlayStage next) {
        // The pending timer is removed so that a stage entered by a button does not also get the
        // old stage's timeout, which would skip a stage.
        handler.removeCallbacks(this);
        stage = next;
        view.showStageIndex(stage.ordinal());
        view.showActionDetail(current(), data.getCurrentIndex() + 1);
        if (stageListener != null) {
            stageListener.onStageChanged(stage, current());
        }
        // PLAY_MEDIA posts no timer, so that stage is left only through calls such as
        // skipToNextStage or nextAction.
        switch (stage) {
            case ACTION_NAME:
                handler.postDelayed(this, NAME_MS);
                break;
            case PREVIEW:
                handler.postDelayed(this, PREVIEW_MS);
                break;
            case READY:
                handler.postDelayed(this, READY_MS);
                break;
            case COUNT_DOWN:
                view.showCountDown(data.getConfig().getCountDownSeconds());
                // With a count-down of 3 the view shows 3 and run fires after 3000 ms; 1000L keeps
                // the product in long arithmetic.
                handler.postDelayed(this, data.getConfig().getCountDownSeconds() * 1000L);
                break;
            case PLAY_MEDIA:
                playCurrentFile();
                break;
        }
    }

    private void playCurrentFile() {
        String url = current().getVideoUrl();
        // For plan id 12 and a url ending in /squat.mp4 the path is the video path, then 12, the
        // separator and squat.mp4; a url with no slash is used whole, since lastIndexOf gives -1.
        String path = BaseApp.getVideoPath() + data.getPlanId() + File.separator + url.substring(url.lastIndexOf('/') + 1);
        try {
            controller.prepare(path, holder);
            controller.play();
            view.showPlayButton(false);
        } catch (IOException e) {
            view.showMessage("无法播放 " + current().getPlanVideoName());
            nextAction();
        }
    }

    /** The stage timer ran out: on to the next stage. */
    @Override
    public void run() {
        skipToNextStage();
    }

    @Override
    public void skipToNextStage() {
        enterStage(stage.next());
    }

    @Override
    public void nextAction() {
        handler.removeCallbacks(this);
        controller.pause();
        // With five exercises and index 4, 4 + 1 >= 5, so the summary is shown instead of moving
        // on.
        if (data.getCurrentIndex() + 1 >= actions().size()) {
            finishPlanStage();
        } else {
            data.setCurrentIndex(data.getCurrentIndex() + 1);
            enterStage(PlayStage.ACTION_NAME);
        }
    }

    @Override
    public void previousAction() {
        controller.pause();
        // The index is clamped at 0, so previous on the first exercise restarts it.
        data.setCurrentIndex(Math.max(0, data.getCurrentIndex() - 1));
        enterStage(PlayStage.ACTION_NAME);
    }

    @Override
    public void restartCurrentAction() {
        controller.pause();
        enterStage(PlayStage.ACTION_NAME);
    }

    @Override
    public void startCountDown() {
        enterStage(PlayStage.COUNT_DOWN);
    }

    @Override
    public void showPreview() {
        enterStage(PlayStage.PREVIEW);
    }

    @Override
    public void hidePreview() {
        enterStage(PlayStage.READY);
    }

    @Override
    public void pausePlayback() {
        handler.removeCallbacks(this);
        controller.pause();
        data.setPlaying(false);
        view.showPlayButton(true);
    }

    @Override
    public void resumePlayback() {
        data.setPlaying(true);
        view.showPlayButton(false);
        // In the media stage the player continues where it paused; any other stage is entered
        // again, restarting its full delay rather than the time left.
        if (stage == PlayStage.PLAY_MEDIA) {
            controller.play();
        } else {
            enterStage(stage);
        }
    }

    @Override
    public void stopPlayback() {
        handler.removeCallbacks(this);
        controller.pause();
        data.setPlaying(false);
    }

    @Override
    public boolean isPlayingMedia() {
        return !released && controller.getPlayer().isPlaying();
    }

    /** All exercises done: the summary with the time spent (no heart-rate band readings here). */
    @Override
    public void finishPlanStage() {
        stopPlayback();
        MediaFinishInfo info = new MediaFinishInfo();
        info.setPlanId(data.getPlanId());
        // Elapsed wall-clock seconds including pauses, truncated, go into planSecond, while the
        // plan's own duration goes into totalSecond.
        info.setPlanSecond((int) ((System.currentTimeMillis() - startMillis) / 1000));
        info.setTotalSecond(data.getDurationSeconds());
        view.showReport(info);
    }

    @Override
    public void exitPlayback() {
        stopPlayback();
        releasePlayer();
        // Stop, release and then finish, so no timer or player work outlives the screen.
        view.finishView();
    }

    @Override
    public void bindSurface(SurfaceHolder holder) {
        this.holder = holder;
        if (!released) {
            controller.getPlayer().setDisplay(holder);
        }
    }

    @Override
    public void unbindSurface(SurfaceHolder holder) {
        this.holder = null;
        if (!released) {
            controller.getPlayer().setDisplay(null);
        }
    }

    @Override
    public void releasePlayer() {
        if (!released) {
            // The flag is set first, so later calls from exitPlayback or onDestroyView release the
            // controller only once.
            released = true;
            handler.removeCallbacks(this);
            controller.release();
        }
    }

    @Override
    public void toggleSound() {
        setSoundEnabled(!data.getConfig().isSoundEnabled());
    }

    @Override
    public void setSoundEnabled(boolean opened) {
        data.getConfig().setSoundEnabled(opened);
        if (!released) {
            // Both channels go to full or silent volume; the config flag and button still change
            // after release, so the choice is kept.
            controller.getPlayer().setVolume(opened ? 1f : 0f, opened ? 1f : 0f);
        }
        view.showSoundButton(opened);
    }
}
