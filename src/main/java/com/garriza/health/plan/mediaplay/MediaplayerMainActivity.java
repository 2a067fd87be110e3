/*
 * Exercise player screen that shows one action at a time, a video in HFMediaView for type 3 or a
 * GIF for type 2, with arrows stepping through a list of actions. startWithActions passes that
 * list and an index; start passes a type and id, and onCreate then fetches the exercise and wraps
 * it as a one-item list. refreshActionView redraws for selectPosition; for GIFs, prepareVideo
 * either reads the local copy and posts its bytes to handler as message 3, or asks MediaDownloader
 * for a download. Rotation swaps between a sized portrait box and a full-screen layout, and
 * leaving while loading asks for confirmation.
 */
package com.garriza.health.plan.mediaplay;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.util.FileUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.garriza.healthSDK.network.model.getSubSchemeSportByIdAck;
import com.garriza.healthSDK.util2.ListFormatter;
import com.garriza.healthSDK.util2.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Handed to the downloader as its trigger in onCreate and, only while a GIF action is shown, as
 * its state listener.
 */
public class MediaplayerMainActivity extends BaseActivity implements View.OnClickListener, DownloadStateListener, DownloadTrigger {

    /**
     * 入口1 选择锻炼项
     * 入口2 选择具体某个动作
     */
    private int exerciseType;
    /**
     * Actions being browsed; null until the list extra is read or, for the type-and-id start,
     * until the fetch callback sets a one-item list. refreshActionView and the arrow clicks do
     * nothing while it is null.
     */
    private List<GetSeniorPlanActionsAck.ActionInfo> actionList;
    /**
     * Index into actionList; an arrow step past either end is clamped back into range by
     * refreshActionView.
     */
    private int selectPosition;
    private int exerciseId;//锻炼项ID

    /**
     * Address of the current action's media; it keys the local-copy lookup, the download requests
     * and message 3, and refreshActionView sets it.
     */
    private String videoUrl;
    private RelativeLayout topBar;
    private TextView titleText;
    private ImageView leftIcon;
    private ScrollView bottomScrollView;


    private ImageView videoBackgroundImage;

    private TextView videoTitleText;
    private TextView leftText;
    private TextView rightText;
    private TextView curText;
    private TextView totalText;
    private TextView gifText;
    ImageView gifImage;
    private ImageView beginGifImage;
    private TextView actionText;

    /**
     * GIF currently decoded from disk; stopped when the action changes, recycled when a newer one
     * replaces it and in onDestroy.
     */
    GifDrawable gifDrawable = null;


    private TextView videoTimeText;
    private TextView fullScreenTimeText;
    private TextView hasPlayedText;
    private ImageView fullScreenButton;
    private RelativeLayout controllerLayout;

    GifImageView gifView;

    LinearLayout leftLayout;
    LinearLayout rightLayout;
    private LinearLayout middleLayout;
    private LinearLayout videoLayout;
    private FrameLayout gifFrame;

    /**
     * Created in onCreate before initViews, which passes it to the video view through
     * setDataLogic.
     */
    private MediaDownloader dataLoader;
    /** Fetches the exercise of 入口1 by type and id. */
    private MediaViewDataLogic sportLoader;
    /**
     * Message 3 carries the bytes of the local file for videoUrl, or null if nothing could be
     * read. Any other type, and null bytes, go to showLoadFailed().
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Message 2 only relabels the title text.
                case 2:
                    videoTitleText.setText("下载完成");
                    break;
                case 3:
                    // Bytes read by prepareVideo or onPause2; they are used according to the type
                    // of the action at selectPosition when the message runs.
                    byte[] bt = (byte[]) msg.obj;
                    if (bt != null) {
                        if (actionList.get(selectPosition).getType() == 3) {
                            // Video actions play from the address itself, so the bytes are not
                            // passed on; the downloader's state listener is cleared, as
                            // refreshActionView does for videos.
                            videoView.setUri(videoUrl);
                            dataLoader.setStateListener(null);
                        } else if (actionList.get(selectPosition).getType() == 2) {
                            gifText.setText("GIF");
                            // Fewer than 4000 bytes counts as a failed GIF without decoding, e.g.
                            // a 3000-byte file shows the toast and the failure label; return ends
                            // handling of this message.
                            if (bt.length < 4000) {
                                BaseApp.getInstance().showToast("Gif加载失败");
                                showLoadFailed();
                                return;
                            }
                            final GifDrawable mGifDrawable;
                            try {
                                mGifDrawable = new GifDrawable(bt);
                                // Tapping the start image shows this same drawable and hides the
                                // start image; the drawable is also set at once below.
                                beginGifImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        gifImage.setImageDrawable(mGifDrawable);
                                        gifImage.setVisibility(View.VISIBLE);
                                        gifFrame.setVisibility(View.VISIBLE);
                                        v.setVisibility(View.GONE);
                                    }
                                });
                                gifImage.setImageDrawable(mGifDrawable);
                                gifFrame.setVisibility(View.VISIBLE);
                                // The old drawable is recycled only after gifImage has been given
                                // the new one, so gifImage is no longer showing it.
                                if (gifDrawable != null) {
                                    gifDrawable.recycle();
                                }
                                gifDrawable = mGifDrawable;

                            } catch (IOException | LinkageError e) {
                                // LinkageError: the native GIF decoder could not load.
                                e.printStackTrace();
                                // The undecodable local copy is deleted so a later prepareVideo
                                // does not read the same bytes again.
                                String valid = dataLoader.getValidLocalPath(videoUrl);
                                if (!ListFormatter.isEmpty(valid)) {
                                    File file = new File(valid);
                                    file.delete();
                                }
                                BaseApp.getInstance().showToast("Gif加载失败");
                                showLoadFailed();
                            }
                        } else {
                            showLoadFailed();
                        }

                    } else {
                        showLoadFailed();
                    }
                    break;

                default:
                    break;
            }
        };
    };

    /**
     * Receives only the two actions added in registerHabitReceiver: showHabitDialog drops a
     * full-screen video back to portrait, and closedialog finishes the screen.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("showHabitDialog".equals(intent.getAction())) {
                if (videoView != null && videoView.isFullScreenShown()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                finish();
            }
        }
    };

    /**
     * Taken from the layout in initViews and then replaced by the view that its own initViews()
     * returns.
     */
    HFMediaView videoView;

    /**
     * Reads the local copy for videoUrl again and posts it as message 3, the same route
     * prepareVideo takes when a copy exists; with no downloader an empty path is read.
     */
    @Override
    public void onPause2() {
        String valid = dataLoader != null ? dataLoader.getValidLocalPath(videoUrl) : "";
        byte[] bt = FileUtils.readFileBytes(valid);
        handler.obtainMessage(3, bt).sendToTarget();
    }

    @Override
    public void onResume2() {
        // Shows a download-failure toast, then hands off to showLoadFailed().
        BaseApp.getInstance().showToast("下载失败，请稍后重试");
        showLoadFailed();
    }

    @Override
    public void trigger() {
        // Sensor portrait lets the device turn between the two portrait directions while staying
        // out of landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

    }


    /**
     * The action code goes to the dialog's single-button listener together with this activity; the
     * right button gets a listener that dismisses the dialog.
     */
    private void showConfirmDialog(final int action, int messageResId) {
        final CommonDialog mDialog = new CommonDialog(this, R.string.title, getString(messageResId), R.string.cancel, R.string.ok);
        mDialog.setSingleButtonListener(new ActivityRetryClickListener(this, mDialog, action));

        mDialog.setRightButtonListener(new DismissClickListener(this, mDialog));
        mDialog.show();
    }

    /**
     * Opens the screen by exercise type and id; onCreate fetches the exercise.
     */
    public static void start(Context context, int type, int id) {
        Intent intent = new Intent(context, MediaplayerMainActivity.class);
        intent.putExtra("extra_exercise_type", type);
        intent.putExtra("extra_exercise_id", id);
        context.startActivity(intent);
    }

    /**
     * The list is cast to Serializable for the extra, so the List passed must implement it or the
     * cast throws ClassCastException; selectPosition is the index shown first.
     */
    public static void startWithActions(Context context, List<GetSeniorPlanActionsAck.ActionInfo> actionInfoList, int selectPosition) {
        Intent intent = new Intent(context, MediaplayerMainActivity.class);
        intent.putExtra("extra_action_list", (Serializable) actionInfoList);
        intent.putExtra("extra_select_action_position", selectPosition);
        context.startActivity(intent);
    }

    /**
     * Code 1 deletes the downloaded file before finishing, code 2 only finishes, and any other
     * code does nothing.
     */
    void handleConfirmAction(final int action) {
        switch (action) {
            case 1:
                deleteDownloadedFile();
                finish();
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    private void refreshActionView() {
        // Pending message 3 is removed first so bytes read for the previous action are not applied
        // to the new one.
        handler.removeMessages(3);
        if (actionList == null) return;
        // The player is reset and the covers shown even when the index then turns out to be out of
        // range.
        videoView.resetPlayer();
        videoView.showCoverImages();
        videoView.resetPreparedFlag();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        // An out-of-range index is clamped to the nearest end and the method returns without
        // redrawing, e.g. an index of -1 becomes 0.
        if (selectPosition < 0 || selectPosition >= actionList.size()) {
            if (selectPosition < 0) selectPosition = 0;
            else if (selectPosition >= actionList.size()) selectPosition = actionList.size() - 1;
            return;
        }
        GetSeniorPlanActionsAck.ActionInfo info = actionList.get(selectPosition);
        if (info == null) return;
        // The duration becomes text and is parsed back, so a value that is not a plain integer
        // throws NumberFormatException at the formatDuration call.
        String duration = info.getDuration() + "";
        String coverImgUrl = info.getPicAddr();
        if (!StringUtils.isEmpty(coverImgUrl)) {
            ImageLoader.getInstance().displayImage(StringUtils.buildImageUrl(coverImgUrl), videoBackgroundImage, AppContext.imageOptions, null);
        }
        videoTitleText.setText(info.getTitle());
        actionText.setText(info.getDetail());
        videoTimeText.setText(formatDuration(Integer.parseInt(duration)));
        // Arrows hide at the ends; otherwise each is labelled with the neighbouring action's
        // title, e.g. at index 2 of 5 the left shows item 1 and the right shows item 3.
        if (selectPosition == 0) {
            leftLayout.setVisibility(View.GONE);
        } else if (selectPosition != 0) {
            if (leftLayout.getVisibility() == View.GONE) {
                leftLayout.setVisibility(View.VISIBLE);
            }
            leftText.setText(actionList.get(selectPosition - 1).getTitle());
        }
        if (selectPosition == actionList.size() - 1) {
            rightLayout.setVisibility(View.GONE);
        } else if (selectPosition != actionList.size() - 1) {
            if (rightLayout.getVisibility() == View.GONE) {
                rightLayout.setVisibility(View.VISIBLE);
            }
            rightText.setText(actionList.get(selectPosition + 1).getTitle());
        }
        // Video actions play through the view from their address; only GIF actions make this
        // activity the downloader's state listener.
        if (actionList.get(selectPosition).getType() == 3) {
            videoView.setVisibility(View.VISIBLE);
            gifFrame.setVisibility(View.GONE);
            videoUrl = info.getVideoAddr();
            videoView.setUri(info.getVideoAddr());
            dataLoader.setStateListener(null);
        } else if (actionList.get(selectPosition).getType() == 2) {
            gifImage.setVisibility(View.VISIBLE);
            gifFrame.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            gifText.setText("GIF");
            if (!StringUtils.isEmpty(coverImgUrl)) {
                ImageLoader.getInstance().displayImage(StringUtils.buildImageUrl(coverImgUrl), gifImage, AppContext.imageOptions, null);
            }
            videoUrl = info.getVideoAddr();
            dataLoader.setStateListener(this);
            videoView.stopDownload();
            prepareVideo();
        }
        // The counter is 1-based: index 0 of a 4-item list shows 1 and 4.
        curText.setText(selectPosition + 1 + "");
        totalText.setText(actionList.size() + "");
    }

    /**
     * Binds the views, wires the video view to the downloader and the full-screen callback, and
     * sizes the media boxes; dataLoader must exist first.
     */
    private void initViews() {
        topBar = (RelativeLayout) findViewById(R.id.topbar_linear);
        leftIcon = (ImageView) findViewById(R.id.left_iv);
        leftIcon.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText(R.string.activety_title);
        videoView = (HFMediaView) findViewById(R.id.video_view);
        videoView = videoView.initViews();
        videoTimeText = (TextView) findViewById(R.id.videoTime);
        fullScreenTimeText = (TextView) findViewById(R.id.fullScreanTime);
        hasPlayedText = (TextView) findViewById(R.id.has_played);
        actionText = (TextView) findViewById(R.id.action_txt);
        fullScreenButton = (ImageView) findViewById(R.id.video_controller_full_screen);
        videoView.setDataLogic(dataLoader);
        videoView.setFullScreenTitle(titleText.getText().toString());
        videoView.setOnFullScreenListener(new MainActivityCallback(this));
        videoTitleText = (TextView) findViewById(R.id.video_title);
        videoBackgroundImage = (ImageView) findViewById(R.id.videobackground_img);
        gifView = (GifImageView) findViewById(R.id.gif_view);
        leftLayout = (LinearLayout) findViewById(R.id.left_layout);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        leftText = (TextView) findViewById(R.id.left_tv);
        rightText = (TextView) findViewById(R.id.video_right_tv);
        curText = (TextView) findViewById(R.id.cur_tv);
        totalText = (TextView) findViewById(R.id.total_tv);

        gifImage = (ImageView) findViewById(R.id.gif_img);
        beginGifImage = (ImageView) findViewById(R.id.begin_gif_img);
        gifFrame = (FrameLayout) findViewById(R.id.gif_frame);
        controllerLayout = (RelativeLayout) findViewById(R.id.controler_relative);
        middleLayout = (LinearLayout) findViewById(R.id.middle_linear);

        videoLayout = (LinearLayout) findViewById(R.id.video_linearlayout);
        LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        LinearLayout.LayoutParams gifFrameParams = (LinearLayout.LayoutParams) gifFrame.getLayoutParams();
        FrameLayout.LayoutParams gifViewParams = (FrameLayout.LayoutParams) gifView.getLayoutParams();

        // Boxes keep a 718:390 width-to-height ratio using integer division, e.g. a 1080-pixel
        // width gives 1080 * 390 / 718 = 586.
        videoParams.height = AppContext.getScreenWidth() * 390 / 718;
        videoLayoutParams.height = AppContext.getScreenWidth() * 390 / 718;
        gifFrameParams.height = AppContext.getScreenWidth() * 390 / 718;
        gifViewParams.height = AppContext.getScreenWidth() * 390 / 718;
        videoLayout.setLayoutParams(videoLayoutParams);
        videoView.setLayoutParams(videoParams);
        gifFrame.setLayoutParams(gifFrameParams);
        gifView.setLayoutParams(gifViewParams);
        bottomScrollView = (ScrollView) findViewById(R.id.bottom_scrollview);
        gifText = (TextView) findViewById(R.id.gif_txt);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        beginGifImage.setOnClickListener(this);
        // When the view asks to play and its controls are clickable, the media is prepared again
        // and the error layout shown.
        videoView.setControllerUnclick(new ReplayListener() {
            @Override
            public void onPlayRequested() {
                if (videoView.isControlclickable()) {
                    prepareVideo();
                    videoView.showErrorLayout();
                }
            }
        });
    }

    /** A download of the current action's media is starting. */
    private void showDownloading() {
        gifText.setText(R.string.video_downloading);
    }

    /** The current action's media could not be shown. */
    private void showLoadFailed() {
        gifText.setText(R.string.video_load_failed);
    }

    /**
     * Flips between landscape and sensor portrait; any other reported orientation leaves the
     * request unchanged.
     */
    final void toggleOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Leaves full screen: the video box returns to the 718:390 height, and the top bar, controls
     * and lower panels come back.
     */
    private void showPortraitLayout() {
        LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();

        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = AppContext.getScreenWidth() * 390 / 718;
        videoView.setLayoutParams(videoLayoutParams);
        topBar.setVisibility(View.VISIBLE);
        controllerLayout.setVisibility(View.VISIBLE);
        middleLayout.setVisibility(View.VISIBLE);
        bottomScrollView.setVisibility(View.VISIBLE);
        // The GIF frame returns unless the current action is a video; with no list or a bad index
        // it is shown too.
        if (actionList == null || selectPosition < 0 || selectPosition >= actionList.size()
                || actionList.get(selectPosition).getType() != 3) {
            gifFrame.setVisibility(View.VISIBLE);
        }
        fullScreenTimeText.setVisibility(View.GONE);
        hasPlayedText.setVisibility(View.VISIBLE);
        fullScreenButton.setVisibility(View.VISIBLE);
        topBar.setBackgroundResource(R.color.theme_white_trans_90);
        // View.VISIBLE is 0, the value of SYSTEM_UI_FLAG_VISIBLE, so the system bars come back;
        // the window then drops its full-screen and no-limits flags.
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        final WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    /**
     * Fills the screen with the video box, hides everything else including the GIF frame, and
     * switches the window to full screen without layout limits.
     */
    private void showFullscreenLayout() {
        // View.INVISIBLE equals SYSTEM_UI_FLAG_FULLSCREEN, so this hides the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        middleLayout.setVisibility(View.GONE);
        bottomScrollView.setVisibility(View.GONE);
        gifFrame.setVisibility(View.GONE);
        videoView.setLayoutParams(videoLayoutParams);
        controllerLayout.setVisibility(View.GONE);
        topBar.setVisibility(View.GONE);
        fullScreenTimeText.setVisibility(View.VISIBLE);
        hasPlayedText.setVisibility(View.GONE);
        fullScreenButton.setVisibility(View.GONE);
        final WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Missing extras leave the id, type and position at 0 and the list null. The downloader
        // and its trigger are set before initViews, which hands the downloader to the view;
        // refreshActionView then does nothing with a null list, and loadExercise fetches one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mediaplayer_main);
        if (getIntent() != null) {
            exerciseId = getIntent().getIntExtra("extra_exercise_id", 0);
            exerciseType = getIntent().getIntExtra("extra_exercise_type", 0);
            actionList = (List<GetSeniorPlanActionsAck.ActionInfo>) getIntent().getSerializableExtra("extra_action_list");
            selectPosition = getIntent().getIntExtra("extra_select_action_position", 0);
        }
        registerHabitReceiver();
        dataLoader = new MediaDownloader(this);
        dataLoader.setTrigger(this);
        initViews();
        refreshActionView();
        if (actionList == null) {
            loadExercise();
        }
    }

    /**
     * 入口1: the exercise is fetched by type and id and shown as the only action.
     */
    private void loadExercise() {
        sportLoader = new MediaViewDataLogic(this);
        sportLoader.setOutsideActivityNotify(new MediaViewDataLogic.OutsideActivityListener() {
            @Override
            public void setDataInActivity(getSubSchemeSportByIdAck.VideoData video) {
                GetSeniorPlanActionsAck.ActionInfo info = new GetSeniorPlanActionsAck.ActionInfo();
                info.setType(video.getType());
                info.setTitle(video.getName());
                info.setDuration(video.getDuration());
                info.setPicAddr(video.getPicAddr());
                info.setDetail(video.getIntroduce());
                info.setVideoAddr(video.getVideoAddr());
                actionList = Collections.singletonList(info);
                refreshActionView();
            }

            @Override
            public void onFullScreenTitle() {
            }
        });
        sportLoader.getSubSchemeSportById(exerciseType, exerciseId);
    }

    /**
     * With no local copy, an offline device gets a toast, otherwise showDownloading() runs. A download is
     * requested in both cases. With a local copy, its bytes are posted as message 3.
     */
    private void prepareVideo() {
        String valid = "";
        if (dataLoader != null) {
            valid = dataLoader.getValidLocalPath(videoUrl);
        } else {
            valid = "";
        }
        if (ListFormatter.isEmpty(valid)) {
            if (!StringUtils.isNetworkAvailable(this)) {
                BaseApp.getInstance().showToast("网络异常，请检查手机网络");
            } else {
                showDownloading();
            }
            dataLoader.requestDownload(videoUrl);
        } else {
            // The whole file is read into memory here and handed to handler as message 3.
            byte[] bt = FileUtils.readFileBytes(valid);
            handler.obtainMessage(3, bt).sendToTarget();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view first, then stops both downloads and recycles the GIF; the fetch
        // callback is cleared so the loader no longer holds this activity's listener, and the
        // receiver from onCreate is unregistered.
        videoView.release();
        releaseVideo();
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
        if (sportLoader != null) {
            sportLoader.setOutsideActivityNotify(null);
        }
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Clears the downloader's trigger before stopping downloads in the downloader and in the view;
     * it can run twice, once from a close and again from onDestroy.
     */
    public void releaseVideo() {
        if (dataLoader != null) {
            dataLoader.setTrigger(null);
            dataLoader.stopDownload();
        }
        if (videoView != null) {
            videoView.stopDownload();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back leaves full screen rather than the screen; in portrait it asks for
        // confirmation with code 1 while the view is loading, and otherwise releases and finishes.
        // Other orientations ignore back.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.hideController();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (videoView.isLoading()) {
                showConfirmDialog(1, R.string.video_downing_out);
            } else {
                releaseVideo();
                finish();
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                onCloseRequested();
                break;
            case R.id.left_layout:
                videoView.hideErrorLayout();
                if (actionList == null) break;
                // Arrows are refused while a video action is downloading; a step past either end
                // is clamped by refreshActionView.
                if (actionList.get(selectPosition).getType() == 3 && videoView.isDownloading()) {
                    BaseApp.getInstance().showToast("正在下载，请稍候切换");
                } else if (selectPosition >= 0) {
                    selectPosition = selectPosition - 1;
                    refreshActionView();
                }

                break;
            case R.id.right_layout:
                videoView.hideErrorLayout();
                if (actionList == null) break;
                if (actionList.get(selectPosition).getType() == 3 && videoView.isDownloading()) {
                    BaseApp.getInstance().showToast("正在下载，请稍候切换");
                } else if (selectPosition < actionList.size()) {
                    selectPosition = selectPosition + 1;
                    refreshActionView();
                }
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showFullscreenLayout();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitLayout();
        }
    }

    private void onCloseRequested() {
        // Same as back in portrait: loading asks for confirmation with code 1, and otherwise
        // downloads are released and the screen finishes.
        if (videoView.isLoading()) {
            showConfirmDialog(1, R.string.video_downing_out);
        } else {
            releaseVideo();
            finish();
        }
    }

    private void deleteDownloadedFile() {
        // The file path comes from the stored video address for the saved video name, not from
        // videoUrl; the download is paused before the delete.
        File file = new File(MediaDownloader.getLocalPath(PreferenceStore.getVideoUrl(this, AppPrefs.getInstance().getVideoName())));
        dataLoader.pauseDownload();
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onPause() {
        // The view pauses before super.onPause, then the analytics page view ends.
        videoView.onPause();
        super.onPause();
        MobclickAgent.onPageEnd("MediaplayerMainActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        videoView.onResume();
        // Resuming in landscape hides the status bar again, as showFullscreenLayout does.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        }
        super.onResume();
        MobclickAgent.onPageStart("MediaplayerMainActivity");
        MobclickAgent.onResume(this);

    }

    /**
     * Turns seconds into minutes'seconds" without zero padding, e.g. 95 gives 1'35" and 65 gives
     * 1'5". Above 3600 only the remainder after whole hours is shown, e.g. 3725 gives 2'5", while
     * 3600 itself takes the else branch and gives 60'0".
     */
    public String formatDuration(int time) {
        int minute = 0;
        int second = 0;
        if (time > 3600) {
            int left = time % 3600;
            if (left == 0) {
                minute = 0;
            } else {
                if (left >= 60) {
                    minute = left / 60;
                    if (left % 60 != 0) {
                        second = left % 60;
                    }
                } else {
                    minute = 0;
                    second = left;
                }
            }
        } else {
            minute = time / 60;
            if (time % 60 != 0) {
                second = time % 60;
            }
        }
        return minute + "'" + second + "\"";
    }

    private void registerHabitReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("showHabitDialog");
        filter.addAction("closedialog");
        // Registered with the permission name from AppConfig, so only senders holding it reach the
        // receiver; a null scheduler runs onReceive on the main thread.
        registerReceiver(receiver, filter, AppConfig.broadcastReceiverName, null);

    }


}
