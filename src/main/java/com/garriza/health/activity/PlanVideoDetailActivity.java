/*
 * Shows one exercise at a time from parallel lists of names, action texts, cover pictures and
 * video URLs passed in by start, and plays that exercise's video on a SurfaceView. The lists share
 * one index: showItem fills the screen for the current index, the left and right arrows move the
 * index and call playCurrent, and the play button calls playOrDownload. Videos play only from a
 * local file whose path is built from planId and the last URL segment. When that file is absent,
 * playOrDownload starts an xUtils download into that path, and a tap while downloading is true
 * cancels it instead. The MediaPlayer exists only between surfaceCreated and surfaceDestroyed, and
 * surfaceCreated also tries playback right away when Wi-Fi is connected.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.util.FileUtils;
import com.garriza.health.widget.ArcView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlanVideoDetailActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    private ImageView backButton;
    private ImageView bgView;
    private ImageView playButton;
    ImageView errorView;
    private TextView titleView;
    private TextView detailView;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView curView;
    private TextView lengthView;
    private SurfaceView videoSurface;
    private SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    ArcView arcView;

    private int planId; //计划ID
    private int index = 1; //当前序号

    /**
     * Parallel lists: entry i of each belongs to the same exercise, and showItem takes nameList's
     * size as the item count for all four.
     */
    private List<String> picList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private List<String> actionList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();

    /**
     * Decides in playOrDownload whether a tap starts a download or cancels the running one; it is
     * package-visible, and this class only reads it.
     */
    boolean downloading = false;
    /**
     * Handle of the running request, kept so cancelDownload and onDestroy can stop it; null until
     * the first download starts.
     */
    private org.xutils.common.Callback.Cancelable downloader;


    /**
     * The extra keys written here must match the ones readIntent reads, and the four lists must be
     * in the same order because one index selects from all of them.
     */
    public static void start(Context context, int id, int index, ArrayList<String> nameList, ArrayList<String> actionList,
                             ArrayList<String> picList, ArrayList<String> videoList) {
        Intent intent = new Intent();
        intent.setClass(context, PlanVideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("namelist", nameList);
        intent.putStringArrayListExtra("actionlist", actionList);
        intent.putStringArrayListExtra("piclist", picList);
        intent.putStringArrayListExtra("videolist", videoList);
        context.startActivity(intent);
    }

    /**
     * Reuses the single MediaPlayer: reset clears any previous source so a new path can be set,
     * and prepare runs synchronously, so an unreadable file surfaces here as an IOException.
     * Before trying, the cover, play button and progress arc are hidden and the arc is set to 0;
     * on failure the cover and play button come back and the error icon is shown.
     */
    private void playVideo(String path) {
        bgView.setVisibility(View.INVISIBLE);  // 隐藏视频背景色
        playButton.setVisibility(View.INVISIBLE);
        arcView.setProgress(0);
        arcView.setVisibility(View.INVISIBLE);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();// 准备
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            bgView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Auto-resume is on and the body is saved straight to filePath, the same path that
     * playOrDownload and playCurrent check, so a finished download is found on the next play tap.
     */
    private void download(String videoUrl, String filePath) {
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(videoUrl);
        request.setAutoResume(true);
        request.setSaveFilePath(filePath);
        downloader = org.xutils.x.http().get(request, new VideoDownloadListener(this));
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        bgView = (ImageView) findViewById(R.id.bg);
        playButton = (ImageView) findViewById(R.id.play);
        errorView = (ImageView) findViewById(R.id.error);
        titleView = (TextView) findViewById(R.id.title);
        detailView = (TextView) findViewById(R.id.detail);
        leftButton = (ImageView) findViewById(R.id.left);
        rightButton = (ImageView) findViewById(R.id.right);
        curView = (TextView) findViewById(R.id.cur);
        lengthView = (TextView) findViewById(R.id.length);

        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);


        videoSurface = (SurfaceView) findViewById(R.id.video_player_view);
        surfaceHolder = videoSurface.getHolder();
        surfaceHolder.addCallback(this);

        arcView = (ArcView) findViewById(R.id.arcview);
    }

    /**
     * Resets the screen for the current index: cover and play button visible, arc and error icon
     * hidden, then title, action text and a 1-based counter. The left arrow hides at index 0 and
     * the right arrow at the last index; with 5 names and index 4 the right arrow hides and the
     * counter reads 5 of 5. Invisible views get no clicks, so this keeps onClick's index changes
     * inside the lists.
     */
    private void showItem() {
        bgView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        arcView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        String picUrl = picList.get(index);
        // An empty picture entry skips the image load, so the cover view keeps whatever image it
        // already held.
        if (!StringUtils.isEmpty(picUrl)) {
            picUrl = StringUtils.getFullUrl(picUrl);
            ImageLoader.getInstance().displayImage(picUrl, bgView, AppContext.imageOptions, null);
        }
        titleView.setText(nameList.get(index));
        int length = nameList.size();
        if (index == 0) {
            leftButton.setVisibility(View.INVISIBLE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }
        if (index == length - 1) {
            rightButton.setVisibility(View.INVISIBLE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }
        detailView.setText(actionList.get(index));
        curView.setText(Integer.toString(index + 1));
        lengthView.setText(Integer.toString(length));
    }

    /**
     * Must run before showItem, which indexes these lists; a missing index extra falls back to 1
     * and a missing id to 0.
     */
    private void readIntent() {
        planId = getIntent().getIntExtra("id", 0);
        index = getIntent().getIntExtra("index", 1);
        picList = getIntent().getStringArrayListExtra("piclist");
        nameList = getIntent().getStringArrayListExtra("namelist");
        actionList = getIntent().getStringArrayListExtra("actionlist");
        videoList = getIntent().getStringArrayListExtra("videolist");
    }

    /**
     * Unlike playOrDownload, this plays only a file already on disk and never starts a download,
     * so moving to an item whose video is absent just shows its cover. mediaPlayer is null until
     * the surface exists, hence the null check before stopping.
     */
    private void playCurrent() {
        showItem();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        String videoUrl = videoList.get(index);
        // A URL without a slash is rejected here, because lastIndexOf would return -1 and the
        // substring below would throw.
        if (!videoUrl.contains("/")) {
            showToast("视频链接错误");
        } else {
            String videoPath = BaseApp.getVideoPath();
            // Example: planId 7 and a URL ending in /v/squat.mp4 cut at the final slash, giving
            // the name 7/squat.mp4, which is appended to getVideoPath().
            String videoFileName = Integer.toString(planId) + videoUrl.substring(videoUrl.lastIndexOf("/"), videoUrl.length());
            String filePath = videoPath + videoFileName;
            boolean exist = FileUtils.fileExists(filePath);
            if (exist) {
                playVideo(filePath);
            }
        }
    }

    /**
     * Hides the play button first; when the file exists it plays, otherwise the same tap starts
     * the download, or cancels it while downloading is true.
     */
    final void playOrDownload() {
        playButton.setVisibility(View.INVISIBLE);
        String videoUrl = videoList.get(index);
        if (!videoUrl.contains("/")) {
            showToast("视频链接错误");
        } else {
            String videoPath = BaseApp.getVideoPath();
            String videoFileName = Integer.toString(planId) + videoUrl.substring(videoUrl.lastIndexOf("/"), videoUrl.length());
            String filePath = videoPath + videoFileName;
            boolean exist = FileUtils.fileExists(filePath);
            if (exist) {
                playVideo(filePath);
            } else {
                if (!downloading) {
                    download(videoUrl, filePath);
                } else {
                    cancelDownload();
                }
            }
        }
    }

    /**
     * Reached only from playOrDownload when downloading is true.
     */
    private void cancelDownload() {
        downloader.cancel();
    }

    /**
     * Starts playback on its own only while the Wi-Fi network is connected; on any other network
     * nothing happens until the user taps play.
     */
    private void checkNetworkAndPlay() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
            playOrDownload();
        }
    }

    /**
     * The arrows shift the index by one and call playCurrent; back finishes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right:
                index = index + 1;
                playCurrent();
                break;
            case R.id.left:
                index = index - 1;
                playCurrent();
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.play:
                playOrDownload();
                break;
            default:
                break;
        }
    }

    /**
     * readIntent must come before initViews and showItem because showItem reads the lists and the
     * index; playback waits for surfaceCreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_video_detail);
        readIntent();
        initViews();
        showItem();
    }

    @Override
    protected void onDestroy() {
        // Null until a download has been started; cancelling stops a transfer that would otherwise
        // keep writing to the file after the screen is gone.
        if (downloader != null) {
            downloader.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * The player is created here rather than in onCreate because setDisplay needs the surface, and
     * it must exist before checkNetworkAndPlay can reach playVideo.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(surfaceHolder);
        checkNetworkAndPlay();
    }

    /**
     * Stops and releases the player each time the surface goes away; surfaceCreated builds a fresh
     * one when the surface returns.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
