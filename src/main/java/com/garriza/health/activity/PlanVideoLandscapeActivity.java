/*
 * Full-screen player for a single exercise. onCreate reads the plan id, title, action text and
 * video URL extras and shows the text. surfaceCreated builds the local file path from planId and
 * the URL's last segment and plays that file. The MediaPlayer lives only between surfaceCreated
 * and surfaceDestroyed. There is no existence check and no download here; a missing or unreadable
 * file just prints the IOException.
 */
package com.garriza.health.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.ArcView;
import com.garriza.healthSDK.app.BaseApp;

import java.io.IOException;

public class PlanVideoLandscapeActivity extends BaseActivity implements SurfaceHolder.Callback {

    private ImageView backButton;
    private TextView titleView;
    private TextView detailView;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    private ArcView arcView;

    private int planId;
    private String title;
    private String action;
    private String videoUrl;

    /**
     * reset lets the reused player take a new source, and prepare runs synchronously; both
     * listeners receive this activity.
     */
    private void playVideo(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();// 准备
            mediaPlayer.setOnPreparedListener(new PlanVideoLandscapePreparedListener(this));
            mediaPlayer.setOnCompletionListener(new PlanVideoLandscapeCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        detailView = (TextView) findViewById(R.id.detail);
        // The back button is handled by a separate listener class that receives this activity, not
        // by this class.
        backButton.setOnClickListener(new PlanVideoLandscapeCloseListener(this));
        surfaceView = (SurfaceView) findViewById(R.id.video_player_view);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        arcView = (ArcView) findViewById(R.id.arcview);
    }

    private void bindText() {
        titleView.setText(title);
        detailView.setText(action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_video_landscape);
        // Extras are read before initViews and bindText, which display the title and action text.
        planId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        action = getIntent().getStringExtra("action");
        videoUrl = getIntent().getStringExtra("videoUrl");
        initViews();
        bindText();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(surfaceHolder);
        String videoPath = BaseApp.getVideoPath();
        // Same naming as the detail screen: id 7 and a URL ending in /squat.mp4 give 7/squat.mp4,
        // appended to getVideoPath(). videoUrl must contain a slash, otherwise substring(-1)
        // throws.
        String videoFileName = Integer.toString(planId) + videoUrl.substring(videoUrl.lastIndexOf("/"), videoUrl.length());
        String filePath = videoPath + videoFileName;
        playVideo(filePath);
    }

    /**
     * Stops the player if it is playing, then releases it; the next surfaceCreated creates a new
     * one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
