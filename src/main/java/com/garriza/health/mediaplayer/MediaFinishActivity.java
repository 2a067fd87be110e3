/*
 * Completion screen shown after a training plan's media finishes. initialize registers a finish
 * receiver and broadcasts a senior-plan update. It then reports the session's duration and
 * heart-rate figures to the server and prepares a bundled audio clip. Last, it gives the presenter
 * six statistics taken from the MediaFinishInfo in the intent. onDestroy unregisters the receiver
 * and releases the player.
 */
package com.garriza.health.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.mvp.model.DataBindActivity;
import com.garriza.healthSDK.mvp.model.DataSubmitter;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.MediFinishReportArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;

import java.io.IOException;

/**
 * 训练课程播放完成
 */

public class MediaFinishActivity extends DataBindActivity<MediaFinishDelegate> implements View.OnClickListener {
    private MediaPlayer mediaPlayer;
    private MediaFinishInfo infoBean;

    BroadcastReceiver finishReceiver = new MediaFinishReceiver(this);

    /**
     * 根据比率获取心率强度
     *
     * @return
     */
    private int getIntensityLevel(double validRatio) {
        // Maps the ratio onto three bands: (0, 1/3] gives 5, (1/3, 2/3] gives 10, and (2/3, 1]
        // gives 20, so 0.5 gives 10. Zero, negative, above 1 and NaN all fall through to 0.
        int intensityLevel = 0;
        if (validRatio > 0 && validRatio <= 1 / 3.0) {
            intensityLevel = 5;
        } else if (validRatio > 1 / 3.0 && validRatio <= 2 / 3.0) {
            intensityLevel = 10;
        } else if (validRatio > 2 / 3.0 && validRatio <= 1) {
            intensityLevel = 20;
        }
        return intensityLevel;
    }

    // =======业务相关

    private Handler playbackHandler = new MediaFinishHandler(this);

    /**
     * 准备播放
     *
     */
    private void preparePlayer(Context context) {
        mediaPlayer = new MediaPlayer();
        try {
            Resources resources = context.getApplicationContext().getResources();
            // The clip lives inside the package file, so setDataSource takes the descriptor plus
            // its start offset and length; the descriptor is closed after setDataSource and before
            // prepare.
            AssetFileDescriptor afd = resources.openRawResourceFd(R.raw.misc_audio_3_38);
            long start = afd.getStartOffset();
            long end = afd.getLength();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), start, end);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            afd.close();
            mediaPlayer.prepare();
            // Message 1 is sent only after prepare succeeds; an IOException skips it and is only
            // printed.
            playbackHandler.sendEmptyMessage(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开界面
     * context
     */
    public static void start(Context context, MediaFinishInfo bean) {
        // The info travels as a Serializable extra under "infoBean", the key getInfoBean reads
        // back.
        Intent intent = new Intent(context, MediaFinishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("infoBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 获取心率统计数据
     *
     * @return
     */
    private int[] getHeartRateStats() {
        // The positions are fixed: 0 plan seconds, 1 valid seconds, 2 intensity level, 3 maximum,
        // 4 minimum and 5 average heart rate. initInfo receives them by index.
        int[] stats = new int[6];

        // 训练总时长
        stats[0] = getInfoBean().getPlanSecond();
        // 有效心率时长
        stats[1] = getInfoBean().getPlanValidSecond();
        // 心率强度
        stats[2] = getIntensityLevel(calcValidRatio());
        // 最大心率
        stats[3] = getInfoBean().getMaxHeartRate();
        // 最小心率
        stats[4] = getInfoBean().getMinHeartRate();
        // 平均心率
        stats[5] = getInfoBean().getAvgHeartRate();
        return stats;
    }

    private MediaFinishInfo getInfoBean() {
        // Each call re-reads the extra and overwrites infoBean; a new empty MediaFinishInfo is
        // used only when there is no intent.
        if (getIntent() != null) {
            infoBean = (MediaFinishInfo) getIntent().getSerializableExtra("infoBean");
        } else {
            infoBean = new MediaFinishInfo();
        }
        return infoBean;
    }

    /**
     * 返回训练时长与总时长之比
     *
     * @return
     */
    private double calcValidRatio() {
        double ratio = 0.0;
        try {
            // The division is done in double, so 450 of 900 seconds gives 0.5, and a zero total
            // yields Infinity or NaN instead of an exception; getIntensityLevel maps both to 0.
            ratio = getInfoBean().getPlanSecond() / (double) getInfoBean().getTotalSecond();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ArithmeticException e) {
            e.printStackTrace();
        }
        return ratio;
    }

    /**
     * 上报训练课程完成情况
     */
    private void reportFinish() {
        checkNetwork();
        MediFinishReportArg arg = new MediFinishReportArg();
        arg.setPlanId(getInfoBean().getPlanId());
        arg.setPlanSecond(getInfoBean().getPlanSecond());
        arg.setAvgHeartRate(getInfoBean().getAvgHeartRate());
        arg.setMaxHeartRate(getInfoBean().getMaxHeartRate());
        arg.setMinHeartRate(getInfoBean().getMinHeartRate());
        arg.setPlanValidSecond(getInfoBean().getPlanValidSecond());
        BaseApp.getService().getApi().reportMediaFinish(arg, new MediaFinishReportCallback(this));
    }

    /**
     * 检查网络状态
     */
    private void checkNetwork() {
        if (!StringUtils.isNetworkConnected(this)) {
        }
    }


    /**
     * 注册广播
     */
    private void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.health.media.finish.mediafinish");
        // Only senders holding the AppConfig.broadcastReceiverName permission reach
        // finishReceiver, and the null handler runs it on the main thread. The update broadcast
        // sent next only reaches receivers holding that same permission.
        registerReceiver(finishReceiver, filter, AppConfig.broadcastReceiverName, null);
        // 通知更新高级计划
        BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.updateSeniorPlan"), AppConfig.broadcastReceiverName);
    }

    /**
     * 重放
     */
    final void replayAudio() {
        if (mediaPlayer != null) {
            // A playing clip is paused before seeking to 0 and restarting; once releasePlayer has
            // nulled the player, this does nothing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // ================== OVERRIDE ==================

    @Override
    protected void bindEvents() {
        presenter.setBindViewListener(this, presenter.viewGroup);
    }

    @Override
    protected void initWindow() {
        // 隐藏状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar; requestWindowFeature only takes effect if it runs
        // before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected Class<MediaFinishDelegate> getPresenterClass() {
        return MediaFinishDelegate.class;
    }

    @Override
    public void initialize() {
        // MediaPlayer.prepare blocks, so the statistics are bound only after the report is sent
        // and the clip is prepared.
        registerFinishReceiver();
        reportFinish();
        preparePlayer(this);
        // 统计显示布局初始化
        presenter.initInfo(getHeartRateStats());
        bindData();
    }

    @Override
    public DataSubmitter createModel() {
        return new MediaFinishModel();
    }

    @Override
    public AckMsg getAckMsg() {
        return createModel().getAck();
    }

    // ================== VIEW相关 ==================

    @Override
    public void onClick(View view) {
        presenter.clickListener(view.getId(), new MediaFinishClickCallback(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//当前为横屏
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister pairs with the registration in initialize; releasing here keeps the audio
        // from outliving the screen.
        unregisterReceiver(finishReceiver);
        releasePlayer();
    }
}
