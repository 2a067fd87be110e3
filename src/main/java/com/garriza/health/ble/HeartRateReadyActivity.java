/*
 * Shows a countdown from 3 before the heart-rate session. onCreate shows the starting number, then
 * either shows a note dialog when the note preference is on or starts the countdown at once. The
 * countdown handler receives message 1 after one second and reports through updateCountdown.
 * goToHeartRateMonitor opens the monitor and closes this screen.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.widget.dialog.HeartRateNoteDialog;
import com.garriza.healthSDK.util.PreferenceUtils;

public class HeartRateReadyActivity extends BaseActivity {

    private static final int DEFAULT_COUNT_DOWN = 3;
    TextView timerText;

    HeartRateReadyCountdownHandler countdownHandler;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HeartRateReadyActivity.class));
    }

    private void checkPrerequisites() {
        if (PreferenceUtils.isHeartRateNoteEnabled(this)) {
            HeartRateNoteDialog dialog = new HeartRateNoteDialog(HeartRateReadyActivity.this);
            dialog.setRightButtonListener(new HeartRateReadyDisableListener(this, dialog));
            dialog.setSingleButtonListener(new HeartRateReadyStartListener(this, dialog));
            // Not cancelable, so the dialog can be left only through its buttons.
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        startCountdown();
    }

    private void initCountdownView() {
        timerText = (TextView) findViewById(R.id.timer_tv);
        timerText.setText(String.valueOf(DEFAULT_COUNT_DOWN));
    }

    protected void updateCountdown(int countdown) {
        timerText.setText(String.valueOf(countdown));
    }

    /**
     * Finishing after the launch keeps this screen off the back stack.
     */
    protected void goToHeartRateMonitor() {
        HeartRateMonitorActivity.launch(HeartRateReadyActivity.this);
        finish();
    }

    protected void startCountdown() {
        countdownHandler = new HeartRateReadyCountdownHandler(this);
        // The first tick is posted one second after the start, so the initial 3 stays on screen
        // for that second.
        countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(1),
                1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_ready);
        initCountdownView();
        checkPrerequisites();
    }

    /**
     * Back is consumed without calling super, so the default back handling does not run during the
     * countdown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
