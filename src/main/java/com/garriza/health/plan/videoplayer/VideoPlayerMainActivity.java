/*
 * Plays an exercise video with its title, description and duration, and switches between an inline
 * portrait player and full screen on rotation. Data flows from the intent extras through initData
 * into the views; VideoDataLogic then fetches the details into them and, from the completed
 * button, records the exercise. Leaving while the round progress bar shows asks whether to give up
 * the download, and confirming deletes the local video file. Playback pauses and resumes from
 * lifecycle callbacks, the UserConfig flags and the two dialog broadcasts.
 */
package com.garriza.health.plan.videoplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.plan.mediaplay.MediaplayerMainActivity;
import com.garriza.health.widget.RoundProgressBar;
import com.garriza.healthSDK.common.lib.dialog.ConfirmTitleDialog;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;
import com.garriza.healthSDK.user.UserConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class VideoPlayerMainActivity extends Activity implements View.OnClickListener, HFVideoView.showTopbar {
    private static final String EXTRA_EXERCISE_SPORT_ID = "extra_exercise_id";
    private static final String EXTRA_EXERCISE_TYPE = "extra_exercise_type";
    private static final String EXTRA_SCHEME_ID = "extra_scheme_id";
    private static final String EXTRA_TITLE_RES_ID = "extra_title_res_id";
    private static final String EXTRA_CURRENT_DAY = "extra_current_day";
    private static final String EXTRA_NEED_OPERATE = "extra_is_operated";

    private RelativeLayout mTopBar;
    private PopupWindow popWindow;
    private TextView mVideoTitle;
    private TextView actionIntroduce;
    private TextView mTitleTv;
    private TextView videoTime;
    private TextView mActionTxt;
    private TextView fullScreanTime;
    private TextView hasPlayed;
    private TextView mCompletedBtn;
    private ImageView mCloseBtn;
    private ImageView mFullScreenBtn;
    private HFVideoView myVideoView;
    private RoundProgressBar mRoundProgressBar;
    private VideoDataLogic dataLogic;

    private int sportId;
    private int schemeId;
    private int type;
    private int position;
    private int currentDay;
    private int titleResId;
    private boolean needOperate;


    /**
     * Broadcast actions sent around a dialog: the first pauses the player and clears its state
     * flag, and the second sets the flag and resumes playback.
     */
    private static final String SHOWDIALOG = "showHabitDialog";
    private static final String CLOSEDIALOG = "closedialog";
    /**
     * Selects the confirm action in isGiveUpDownload: GIVEUP_DOWNLOAD is 1 and LEAVEOUT is 1 << 1
     * = 2. The first stops the download and deletes the local file before closing; the second only
     * closes.
     */
    private static final int GIVEUP_DOWNLOAD = 0x01;
    private static final int LEAVEOUT = GIVEUP_DOWNLOAD << 1;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(SHOWDIALOG)) {
                myVideoView.setState(false);
                myVideoView.toPause();
            } else if (action.equals(CLOSEDIALOG)) {
                myVideoView.setState(true);
                myVideoView.play();
            }
        }
    };

    /**
     * @param context     上下文
     * @param schemeId    方案id
     * @param currentDay  当前天数
     * @param type        类型
     * @param sportId     运动id
     * @param titleResId  标题
     */
    public static void start(Context context, int schemeId, int currentDay, int type, int sportId, int titleResId) {
        // Same as the seven-argument start with needOperate false.
        start(context, schemeId, currentDay, type, sportId, titleResId, false);
    }

    /**
     * @param context
     * @param schemeId
     * @param currentDay
     * @param type
     * @param sportId
     * @param titleResId
     * @param needOperate 是否需要记录运动信息
     */
    public static void start(Context context, int schemeId, int currentDay, int type, int sportId, int titleResId, boolean needOperate) {
        // Opens MediaplayerMainActivity with only the type and sport id.
        MediaplayerMainActivity.start(context, type, sportId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_videoplayer_main);
        registerBoradcastReceiver();
        // dataLogic must exist before initView, because initVideoView passes it to the video view.
        dataLogic = new VideoDataLogic(this);
        // initData runs first so that titleResId and needOperate are set before initTopBar and
        // initVideoInfo read them.
        initData();
        initView();
        // The detail views are handed over only after initView has found them, and the request
        // comes last so its reply has views to write into.
        dataLogic.initView(mVideoTitle, mActionTxt, actionIntroduce, videoTime);
        dataLogic.getSubSchemeSportById(type, sportId);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Missing extras fall back to sportId 0, type 0, scheme 1, day 1, no completed button and
        // the default exercise title.
        if (getIntent() != null) {
            this.sportId = getIntent().getIntExtra(EXTRA_EXERCISE_SPORT_ID, 0);
            this.type = getIntent().getIntExtra(EXTRA_EXERCISE_TYPE, 0);
            this.schemeId = getIntent().getIntExtra(EXTRA_SCHEME_ID, 1);
            this.currentDay = getIntent().getIntExtra(EXTRA_CURRENT_DAY, 1);
            this.needOperate = getIntent().getBooleanExtra(EXTRA_NEED_OPERATE, false);
            this.titleResId = getIntent().getIntExtra(EXTRA_TITLE_RES_ID, R.string.plan_vertebra_exercise_btn);

        }
    }


    /**
     * 初始化控件
     */
    public void initView() {
        initTopBar();
        initVideoView();
        initVideoInfo();
        // landOrPort is called last because it reads mTopBar, mCompletedBtn and the video view,
        // which the three calls before it set.
        landOrPort();
    }


    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        mTopBar = (RelativeLayout) findViewById(R.id.topbar_linear);
        mCloseBtn = (ImageView) findViewById(R.id.left_iv);
        mCloseBtn.setOnClickListener(this);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mTitleTv.setText(titleResId);
    }


    /**
     * 播放器
     */
    private void initVideoView() {
        myVideoView = (HFVideoView) findViewById(R.id.vv);
        myVideoView.getTopBar(this);
        // Builds the popup title bar used in full screen; it reads titleResId, which initData set.
        this.initPopWindow();
        videoTime = (TextView) findViewById(R.id.videoTime);
        fullScreanTime = (TextView) findViewById(R.id.fullScreanTime);
        hasPlayed = (TextView) findViewById(R.id.has_played);
        mFullScreenBtn = (ImageView) findViewById(R.id.video_controller_full_screen);
        myVideoView.initView(dataLogic);
        // The full screen button only requests the other orientation. The layout is then switched
        // by onConfigurationChanged, or by landOrPort if the rotation recreates the activity.
        myVideoView.setOnFullScreenListener(new HFVideoView.FullScreenListener() {
            @Override
            public void onFullScreenClick() {
                //屏幕切换.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
    }

    /**
     * 详情信息
     */
    private void initVideoInfo() {
        //视屏标题回显
        mVideoTitle = (TextView) findViewById(R.id.Video_title);

        //文本描述回显
        mActionTxt = (TextView) findViewById(R.id.action_txt);
        actionIntroduce = (TextView) findViewById(R.id.actionIntroduce);

        //圆形进度条
        mRoundProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);

        //完成按钮
        mCompletedBtn = (TextView) findViewById(R.id.bottom_btn);
        // The completed button appears only when the caller asked for the exercise to be recorded.
        mCompletedBtn.setVisibility(needOperate ? View.VISIBLE : View.GONE);
        mCompletedBtn.setOnClickListener(this);
    }

    /**
     * Applies the layout for the orientation the activity starts in: landscape fills the screen
     * with the player and hides the top bar and button, while portrait keeps the layout's player
     * size.
     */
    private void landOrPort() {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) myVideoView.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            param.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            myVideoView.setLayoutParams(param);
            mTopBar.setVisibility(View.GONE);
            mCompletedBtn.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTopBar.setVisibility(View.VISIBLE);
            mCompletedBtn.setVisibility(needOperate ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                // A visible round progress bar is treated as a download in progress, so closing
                // first asks whether to abandon it.
                if (mRoundProgressBar.getVisibility() == View.VISIBLE) {
                    //确认是否放弃下载对话框
                    isGiveUpDownload(GIVEUP_DOWNLOAD, R.string.video_downing_out);
                } else {
                    finish();
                }
                // The button state is cleared whether the dialog opens or the activity finishes;
                // onResume keeps the player paused only while it is true.
                UserConfig.getConfig().setButtonState(false);
                break;
            case R.id.bottom_btn:
                MobclickAgent.onEvent(this, "click_169");
                // On success, insertSportRecord broadcasts a refresh and finishes this activity
                // through the context cast to Activity.
                dataLogic.insertSportRecord(schemeId, type, sportId, currentDay);
                break;
            default:
                break;
        }
    }


    /**
     * Portrait layout: the player width fills the parent and its height comes from the video_hight
     * dimension, and the full-screen time label gives way to the played time and the full screen
     * button.
     */
    private void videoReduce() {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) myVideoView.getLayoutParams();
        param.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        int width = (int) getResources().getDimension(R.dimen.video_hight);
        param.height = width;
        myVideoView.setLayoutParams(param);
        mTopBar.setVisibility(View.VISIBLE);
        fullScreanTime.setVisibility(View.GONE);
        hasPlayed.setVisibility(View.VISIBLE);
        mFullScreenBtn.setVisibility(View.VISIBLE);
        mTopBar.setBackgroundResource(R.color.skyblue);
        mCompletedBtn.setVisibility(needOperate ? View.VISIBLE : View.GONE);
    }

    /**
     * Landscape layout: the player fills the screen, the top bar, completed button and full screen
     * button are hidden, and the played time label is swapped for the full screen time label.
     */
    private void videoFullScreen() {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) myVideoView.getLayoutParams();
        param.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        param.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        myVideoView.setLayoutParams(param);
        mTopBar.setVisibility(View.GONE);
        mCompletedBtn.setVisibility(View.GONE);
        myVideoView.hideWindow();
        fullScreanTime.setVisibility(View.VISIBLE);
        hasPlayed.setVisibility(View.GONE);
        mFullScreenBtn.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
    }


    /**
     * keyValue picks the confirm action; cancel only dismisses the dialog, leaving the activity
     * and player as they were.
     */
    private void isGiveUpDownload(final int keyValue, int dialogContent) {
        final ConfirmTitleDialog dialog = new ConfirmTitleDialog(this, R.string.title, this.getString(dialogContent), R.string.cancel, R.string.ok);
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (keyValue) {
                    case GIVEUP_DOWNLOAD:
                        // The path is rebuilt from the saved name: the URL stored with it gives
                        // the file name, or, if that URL is empty, getVideoLocalPath uses the
                        // saved name itself.
                        File file = new File(VideoDataLogic.getVideoLocalPath(SharedPreferencesUtils.getVideoURL(VideoPlayerMainActivity.this, UserConfig.getConfig().getVideoName())));
                        // The download is stopped before the file is checked and deleted, and the
                        // activity closes either way.
                        myVideoView.stopDownLoad();
                        if (file.exists()) {
                            file.delete();
                        }
                        finish();
                        break;
                    case LEAVEOUT:
                        finish();
                        break;

                    default:
                        break;
                }
            }
        });
        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reached only when the activity handles the orientation change itself; landscape switches
        // to full screen, and portrait switches back to the inline size.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoFullScreen();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoReduce();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back leaves full screen by hiding the popup title bar and requesting
        // portrait; only in portrait does it close, with the same download check as the close
        // button.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideTop();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            UserConfig.getConfig().setButtonState(false);
            if (mRoundProgressBar.getVisibility() == View.VISIBLE) {
                //确认是否放弃下载对话框
                isGiveUpDownload(GIVEUP_DOWNLOAD, R.string.video_downing_out);
            } else {
                finish();
            }
        }
    }

    /**
     * The popup repeats the title and close button over the video in full screen; its close
     * button, like Back in landscape, returns to portrait.
     */
    private void initPopWindow() {
        View videoTop = getLayoutInflater().inflate(R.layout.layout_video_top, null);
        this.popWindow = new PopupWindow(videoTop, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView TitleTv = (TextView) videoTop.findViewById(R.id.title_tv);
        ImageView CloseBtn = (ImageView) videoTop.findViewById(R.id.left_iv);
        TitleTv.setText(titleResId);
        CloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTop();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        });
        this.popWindow.setAnimationStyle(R.style.videoAnimation);
    }

    /**
     * 注册广播接收器
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(SHOWDIALOG);
        myIntentFilter.addAction(CLOSEDIALOG);

        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void showTop() {
        // The isShowing checks keep repeated calls from showing the popup twice or dismissing it
        // when it is already hidden.
        if (popWindow != null && !popWindow.isShowing()) {
            popWindow.showAtLocation(myVideoView, Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void hideTop() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate, so released here.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Playback pauses whenever the activity leaves the foreground.
        myVideoView.toPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // While the button state is set, the player stays paused; otherwise it plays, then pauses
        // again if getConsumState is true.
        if (UserConfig.getConfig().getButtonState()) {
            myVideoView.toPause();
        } else {
            myVideoView.play();
            if (UserConfig.getConfig().getConsumState()) {
                myVideoView.toPause();
            }
        }
        super.onResume();
    }

}
