/*
 * Plays a video inside an inflated layout. A tap on the cover or start button calls startPlayback,
 * which either asks the MediaDownloader to fetch the file or prepares and starts the MediaPlayer
 * on the SurfaceView. The downloader reports back through the DownloadView methods: progress,
 * download start, and the pause, resume and cancel requests. Listener objects built with this view
 * handle player events, seeking, touches and timed hiding through the shared package-visible
 * fields. Callers must call initViews before any method that touches child views, setDataLogic to
 * create the player, and setUri before playback. onPause records state that onResume and
 * onPauseRequested read back.
 */
package com.garriza.health.plan.mediaplay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.widget.RoundProgressBar;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.ListFormatter;
import com.lorrivex.mtk.log.Logger;

/**
 * 视频播放器主要的类
 */
public class HFMediaView extends LinearLayout implements View.OnClickListener, DownloadView {

    private Context context;
    /**
     * Assigned through setDataLogic, which also links the downloader back to this view and creates
     * a fresh player.
     */
    public MediaDownloader dataLogic;
    private LinearLayout controllerLayout;
    private ReplayListener controllerClickListener;
    private DataReadyListener fullScreenListener;
    ReplayListener unclickListener;
    private String videoPath;
    private String fullScreenTitle;
    /**
     * These six flags and fullScreenButtonVisible are private and read only in initViews, so they
     * decide the initial visibility of the controls.
     */
    private boolean controllerVisible = true;
    private boolean startVisible = true;
    private boolean fullScreenVisible = true;
    private boolean playedVisible = true;
    private boolean durationVisible = true;
    private boolean seekBarVisible = true;
    /**
     * Flipped by togglePlayPause and copied into wasPlaying by onPause.
     */
    boolean playing = false;
    /**
     * Set by showController and hideController and returned by isControlclickable.
     */
    boolean controllerShown = true;
    private boolean fullScreenButtonVisible = true;
    /**
     * Cleared by onPause; nothing in this class sets it back to true.
     */
    boolean playbackEnabled = true;
    /**
     * When true, startPlayback skips prepare and only reattaches the display and starts;
     * resetPreparedFlag clears it.
     */
    boolean preparedAgain = false;
    boolean initialized = false;
    private boolean wasControllerHidden = false;
    private boolean wasPlaying = false;
    /**
     * Set by onPause and cleared by onResume; while it is true, a finished download shows the
     * covers instead of starting playback.
     */
    private boolean paused = false;
    private boolean downloading = false;
    /**
     * Last position read from the player, returned again if a later read throws
     * IllegalStateException.
     */
    private int currentPosition;
    private Animation hideAnimation;
    private Animation showAnimation;
    private LayoutInflater inflater;
    private PopupWindow titlePopup;
    private ImageView fullScreenButton;
    private ImageView startButton;
    private ImageView beginVideoImage;
    private TextView titleText;
    SurfaceView surfaceView;
    SeekBar seekBar;
    TextView playedText;
    ImageView coverImage;
    ImageView backgroundImage;
    TextView durationText;
    TextView fullScreenTime;
    RoundProgressBar progressBar;
    LinearLayout errorLayout;
    LinearLayout timeLayout;
    /**
     * These listener objects are built during field initialisation, before the constructor body
     * runs, each holding a reference to this view.
     */
    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
    MediaPlayer mediaPlayer = null;
    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    /**
     * Message what 1 is the auto-hide used by scheduleHide and cancelHide; release removes only
     * what 0.
     */
    Handler handler = new PlaybackHandler(this);
    MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);


    public HFMediaView(Context context) {
        this(context, null);
    }

    /**
     * Only inflates the layout into this view. The child views are looked up later by initViews,
     * so every member that uses them depends on initViews having run.
     */
    public HFMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_hf_mediaview, this);
    }

    /**
     * 5秒没有动作时的自动消失
     */
    final void scheduleHide() {
        // Each call queues one more what-1 message 5 seconds later; cancelHide removes all pending
        // ones at once.
        handler.sendEmptyMessageDelayed(1, 5000L);
    }

    /**
     * 取消自动隐藏
     */
    final void cancelHide() {
        handler.removeMessages(1);
    }

    /**
     * 显示播放控制器
     */
    final void showController() {
        controllerLayout.setVisibility(View.VISIBLE);
        // Called after setVisibility(VISIBLE), so updatePopupForOrientation sees the layout as
        // visible and shows the title popup in landscape.
        controllerLayout.startAnimation(hideAnimation);
        updatePopupForOrientation(true);
        controllerShown = true;
    }

    /**
     * 显示头部
     */
    private void showTitlePopup() {
        if (titlePopup != null && !titlePopup.isShowing()) {
            // The title is set again on each show, so a setFullScreenTitle call after initViews
            // takes effect the next time the popup appears.
            titleText.setText(fullScreenTitle);
            titlePopup.showAtLocation(surfaceView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 隐藏头部
     */
    private void hideTitlePopup() {
        if (titlePopup != null && titlePopup.isShowing()) {
            titlePopup.dismiss();
        }
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        // With no downloader the path is the empty string, which always leads to the download
        // branch below.
        String localPath = dataLogic != null ? dataLogic.getValidLocalPath(videoPath) : "";
        Logger.beginInfo().append("onMainStartClick localPath =").end();
        coverImage.setVisibility(View.GONE);
        timeLayout.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.GONE);
        // No local copy: the progress ring appears only if the network is up; otherwise a
        // network-error toast is shown. The download is requested in both cases, provided a
        // downloader exists.
        if (ListFormatter.isEmpty(localPath)) {
            // 执行开始下载动作
            if (StringUtils.isNetworkAvailable(context)) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                BaseApp.getInstance().showToast("网络异常，请检查手机网络");
            }
            if (dataLogic != null) {
                dataLogic.requestDownload(videoPath);
            }
        } else {
            // With a local copy, a player already prepared once is reattached and started;
            // otherwise it is prepared synchronously first, and then the ring is hidden.
            if (preparedAgain) {
                attachDisplay();
                startPlayerAfterReset();
            } else {
                prepareMedia();
                startPlayer();
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    private void prepareMedia() {
        try {
            Logger.beginInfo().append("MediaPlay_").append("START player ").end();
            // The data source comes from MediaDownloader.getLocalPath, not from the validated path
            // that startPlayback computed.
            String localPath = MediaDownloader.getLocalPath(videoPath);
            mediaPlayer.setDataSource(context, Uri.parse(localPath));
            mediaPlayer.setDisplay(surfaceView.getHolder());
            Logger.beginInfo().append("MediaPlay_").append("display surfaceView ").end();
            // prepare() blocks until the file is ready; any exception is logged and not rethrown,
            // so startPlayback still goes on to startPlayer.
            mediaPlayer.prepare();
        } catch (Exception e) {
            Logger.beginError().append("MediaPlay_").append(e).end();
        }
    }

    final void attachDisplay() {
        if (mediaPlayer != null) {
            try {
                Logger.beginInfo().append("MediaPlay_").append("display surfaceView ").end();
                mediaPlayer.setDisplay(surfaceView.getHolder());
            } catch (Exception e) {
                Logger.beginError().append("MediaPlay_").append(e).end();
            }
        }
    }

    final void clearSurface() {
        Logger.beginInfo().append("here is lockCanvas =").end();
        try {
            // 用黑色填充surface
            if (surfaceView != null && surfaceView.getHolder() != null) {
                // lockCanvas can return null when the surface is not ready; in that case nothing
                // is drawn or posted.
                Canvas canvas = surfaceView.getHolder().lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                    surfaceView.getHolder().unlockCanvasAndPost(canvas);
                }
            }
        } catch (Exception e) {
            Logger.beginError().append(e).end();
        }
    }

    /**
     * 切换播放和暂停的状态
     */
    private boolean togglePlayPause() {
        // Trace: with playing false, the call shows the play icon, pauses and leaves playing true;
        // the next call shows the pause icon, starts and leaves it false. The returned value is
        // the new flag.
        if (playing) {
            startButton.setImageResource(R.drawable.pause);
            startPlayer();
        } else {
            startButton.setImageResource(R.drawable.play_btn);
            pausePlayer();
        }
        playing = !playing;
        return playing;
    }

    final boolean isControllerHidden() {
        // Decided by the cover image alone: the controller is reported hidden whenever the cover
        // view is GONE.
        return coverImage.getVisibility() == GONE;
    }

    private void createPlayer() {
        Logger.beginInfo().append("MediaPlay_").append("create player ").end();
        mediaPlayer = new MediaPlayer();
        // Music stream, the shared listener objects and keep-screen-on are set on every new
        // player, because setDataLogic replaces the player on each call.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    void seekTo(int msec) {
        // Seeks are dropped silently when no player exists.
        if (mediaPlayer != null)
            mediaPlayer.seekTo(msec);
    }

    private void updatePopupForOrientation(boolean showController) {
        // Acts only in landscape, and goes by the controller layout's current visibility; in
        // portrait the popup is left as it is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (controllerLayout.getVisibility() == View.VISIBLE) {
                showTitlePopup();
            } else {
                hideTitlePopup();
            }
        }
    }


    final int getCurrentPosition() {
        if (mediaPlayer != null) {
            try {
                // If the player is in a state where the position cannot be read, the last cached
                // value is returned; with no player the result is 0.
                currentPosition = mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            return currentPosition;
        }
        return 0;
    }

    final void startPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void startPlayerAfterReset() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    final void resumePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void pausePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    private void initTitlePopup() {
        View view = inflater.inflate(R.layout.layout_video_top, null);
        // The popup spans the full width with content height and uses videoAnimation for its show
        // and hide transitions.
        titlePopup = new PopupWindow(view, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleText = (TextView) view.findViewById(R.id.title_tv);
        ImageView layoutLeft = (ImageView) view.findViewById(R.id.left_iv);
        titleText.setText(fullScreenTitle);
        // The popup's left icon gets a ControlClickListener built with this view.
        layoutLeft.setOnClickListener(new ControlClickListener(this));
        titlePopup.setAnimationStyle(R.style.videoAnimation);
    }

    private void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));
    }

    private void initSurfaceTouch() {
        surfaceView.setOnTouchListener(new TouchListener(this));
    }


    public void onResume() {
        // Read before the player check, from the cover visibility at resume time.
        wasControllerHidden = isControllerHidden();
        paused = false;
        Logger.beginInfo().append("MediaPlay_").append(" videoView onResume").end();
        if (mediaPlayer != null) {
            Logger.beginInfo().append("MediaPlay_").append(" videoView onResume displayData").end();
            // The player is restarted only when the cover is gone and the pre-pause value of
            // playing was false.
            if (wasControllerHidden && !wasPlaying) {
                resumePlayer();
            }
        }
    }

    public void onPause() {
        if (mediaPlayer != null) {
            // The player is paused directly, without changing the play/pause icon or the playing
            // flag.
            playbackEnabled = false;
            mediaPlayer.pause();
        }
        // Recorded even when no player exists; onResume compares it on the next resume.
        wasPlaying = playing;
        paused = true;
    }

    public void pausePlayback() {
        pausePlayer();
    }

    public void resumePlayback() {
        startPlayer();
    }

    public void release() {
        // The player is stopped, released and nulled; afterwards every player call in this class
        // is skipped until setDataLogic creates a new one.
        handler.removeMessages(0);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public HFMediaView initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.video_body_zoomin);
        // The surface callback is registered here, so surface events reach SurfaceCallback only
        // after initViews.
        surfaceView.getHolder().addCallback(surfaceCallback);
        controllerLayout = (LinearLayout) findViewById(R.id.controler_linear);
        controllerLayout.setVisibility(controllerVisible ? VISIBLE : GONE);
        fullScreenButton = (ImageView) findViewById(R.id.video_controller_full_screen);
        fullScreenButton.setVisibility(fullScreenVisible ? VISIBLE : GONE);
        progressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
        progressBar.setCricleColor(getResources().getColor(R.color.trans_black_54));
        progressBar.setCricleProgressColor(getResources().getColor(R.color.skyblue));
        // This second setVisibility on the full-screen button overrides the one above, so
        // fullScreenButtonVisible decides its final state.
        fullScreenButton.setVisibility(fullScreenButtonVisible ? VISIBLE : GONE);
        startButton = (ImageView) findViewById(R.id.video_controller_start);
        startButton.setVisibility(startVisible ? VISIBLE : GONE);
        playedText = (TextView) findViewById(R.id.has_played);
        playedText.setVisibility(playedVisible ? VISIBLE : GONE);
        durationText = (TextView) findViewById(R.id.duration);
        durationText.setVisibility(durationVisible ? VISIBLE : GONE);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setVisibility(seekBarVisible ? VISIBLE : GONE);
        initSeekBar();
        backgroundImage = (ImageView) findViewById(R.id.videobackground_img);
        // coverImage and beginVideoImage are the same view, found by the same id, so a click on
        // the cover reaches onClick as begin_video_img.
        coverImage = (ImageView) findViewById(R.id.begin_video_img);
        beginVideoImage = (ImageView) findViewById(R.id.begin_video_img);
        errorLayout = (LinearLayout) findViewById(R.id.video_error);
        timeLayout = (LinearLayout) findViewById(R.id.videoTimeLinear);
        fullScreenTime = (TextView) findViewById(R.id.fullScreanTime);

        beginVideoImage.setOnClickListener(this);
        startButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        initTitlePopup();
        initSurfaceTouch();
        hideAnimation = AnimationUtils.loadAnimation(context,
                R.anim.show_controler_out);
        showAnimation = AnimationUtils.loadAnimation(context,
                R.anim.show_controler_in);
        // With controllerVisible true the layout starts visible, so this call hides it and sets
        // controllerShown to false; with it false the layout is GONE and nothing changes.
        hideController();
        return this;
    }

    public boolean isLoading() {
        // The progress ring's visibility doubles as the loading state.
        return progressBar.getVisibility() == VISIBLE;
    }

    public void hideController() {
        if (controllerLayout.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the controller's space in the layout; the visibility check makes
            // repeated calls no-ops.
            controllerLayout.setVisibility(View.INVISIBLE);
            controllerLayout.startAnimation(showAnimation);
            updatePopupForOrientation(false);
            controllerShown = false;
        }
    }

    /**
     * download data interfact implementation
     */
    @Override
    public void onDownloadStart() {
        // Covers and the time row are hidden so that only the progress ring shows while the file
        // downloads.
        coverImage.setVisibility(GONE);
        backgroundImage.setVisibility(GONE);
        timeLayout.setVisibility(GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onPlayButtonClick() {
        togglePlayPause();
    }

    @Override
    public void onPauseRequested() {
        // The covers are first restored as after a cancel.
        setDownLoading(false);
        progressBar.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        // paused is set in onPause and cleared in onResume, so a download finishing while paused
        // shows the covers instead of playing.
        if (!paused) {
            progressBar.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            startPlayback();
            paused = false;
        }
    }

    @Override
    public void onResumeRequested() {
        // The HideControlsTask is posted to the main handler, so it runs on the UI thread
        // whichever thread reports the request.
        AppContext.getInstance().getMainHandler().post(new HideControlsTask(this));
    }

    public void hideErrorLayout() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    public void detachDataLogic() {
        if (dataLogic != null) {
            dataLogic.setView(null);
        }
    }

    public void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_controller_start:
                // The display is reattached before toggling, in case the surface was recreated
                // since the last attach.
                attachDisplay();
                togglePlayPause();
                break;
            case R.id.video_controller_full_screen:
                // The full-screen button only notifies the registered listener; with none set, the
                // tap does nothing.
                if (fullScreenListener != null) {
                    fullScreenListener.onDataReady();
                }
                break;
            case R.id.begin_video_img:
                startPlayback();
                // The pause icon is set directly here, without touching the playing flag.
                startButton.setImageResource(R.drawable.pause);
                break;
        }
    }

    /** True while the player fills the screen (landscape). */
    public boolean isFullScreenShown() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The controls take taps while they are shown. */
    public boolean isControlclickable() {
        return controllerShown;
    }

    public void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    /** Stops the download feeding this view and drops its progress ring. */
    public void stopDownload() {
        // The downloading flag and the ring are cleared even when there is no downloader.
        if (dataLogic != null) {
            dataLogic.stopDownload();
        }
        setDownLoading(false);
        progressBar.setVisibility(View.GONE);
    }

    public void showCoverImages() {
        backgroundImage.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.VISIBLE);
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void resetPreparedFlag() {
        preparedAgain = false;
    }

    @Override
    public void onCancelRequested() {
        coverImage.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        // Restores the cover, background and time row after a cancelled download.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setControllerUnclick(ReplayListener controllerClickListener) {
        this.unclickListener = controllerClickListener;
    }

    public void setDataLogic(MediaDownloader dataLogic) {
        this.dataLogic = dataLogic;
        // A non-null downloader is linked to this view, and any existing player is released and
        // replaced by a new one. A null downloader leaves the current player as it is.
        if (null != this.dataLogic) {
            this.dataLogic.setView(this);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            createPlayer();
        }
    }

    public void setDownLoading(boolean downLoading) {
        this.downloading = downLoading;
    }

    public void setFullScreenTitle(String fullScreenTitle) {
        this.fullScreenTitle = fullScreenTitle;
    }


    public void setOnFullScreenListener(DataReadyListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void setProgressChange(int progress) {
        // Any progress report marks the view as downloading; only setDownLoading(false) from
        // stopDownload or onPauseRequested clears it.
        setDownLoading(true);
        progressBar.setProgress(progress);
    }

    @Override
    public void setProgressMax(int progressMax) {
        progressBar.setMax(progressMax);
    }

    public void setUri(String path) {
        this.videoPath = path;
        // Besides storing the path, the file name derived from it is saved in AppPrefs.
        AppPrefs.getInstance().setVideoName(MediaDownloader.getFileName(path));
    }

}
