/*
 * Hosts the media player fragment for a plan. onCreate keeps the screen on in fullscreen, reads
 * the PlayerPlanData extra, reuses or creates the fragment, wires a presenter to it and starts
 * TimeService. The back key opens a confirmation dialog instead of leaving, and onExit asks the
 * presenter to end playback.
 */
package com.garriza.health.mediaplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.garriza.health.R;
import com.garriza.health.ble.TimeService;
import com.garriza.health.common.app.BaseAppCompatActivity;
import com.garriza.health.util.FragmentHelper;
import com.garriza.healthSDK.widget.dialog.CommonDialog;

public class MediaPlayerActivity extends BaseAppCompatActivity {

    private PlayerPlanData planData;
    private MediaPlayerFragment playerFragment;
    private MediaPlayerPresenter presenter;

    public static void start(Context context, PlayerPlanData data) {
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra("extra_data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("MediaPlayerActivity", "onCreate: ");

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN     // 全屏
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);          // 屏幕常亮
        setContentView(R.layout.activity_media_player);

        // The key matches the extra written by start.
        planData = (PlayerPlanData) getIntent().getSerializableExtra("extra_data");
        // After recreation the fragment manager restores the fragment in content_frame, so a new
        // one is added only when none is found, which keeps two players from stacking.
        playerFragment = (MediaPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(playerFragment == null) {
            playerFragment = MediaPlayerFragment.newInstance(planData);
            FragmentHelper.addFragment(getSupportFragmentManager(), playerFragment, R.id.content_frame);
        }
        // 生成MVP组件
        presenter = MediaPlayerInjector.createPresenter(playerFragment);
        // 启动服务
        startService(new Intent(this, TimeService.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes the back press. The right button finishes the activity,
            // while the single button only dismisses the dialog.
            CommonDialog dialog = new CommonDialog(this, getString(R.string.dialog_over_plan_video_content), R.string.stage_over, R.string.btn_continue);
            dialog.setRightButtonListener(new MediaPlayerBackListener(this, dialog));
            dialog.setSingleButtonListener(new MediaPlayerCancelListener(this, dialog));
            dialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void onExit() {
        presenter.exitPlayback();
    }
}
