/*
 * Screen shown while a resting heart rate test runs. onCreate sets the activity as listener on the
 * band proxy for the user's band type and starts a background thread running a ProgressRunnable,
 * which, like ProgressHandler, is built around this activity. Band state changes are stored as the
 * heart rate, and openResultDialog stops measuring and shows that value. The stop button and
 * onDestroy end the run, and the back key is swallowed.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.HeartRateLoadingView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.service.BandListener;
import com.garriza.healthSDK.service.HeartBandProxy;
import com.garriza.healthSDK.login.LoginManager;

import java.util.List;

public class TestingStaticHeartRateActivity extends BaseActivity implements View.OnClickListener, BandListener {
    HeartRateLoadingView loadingView;// 圆形进度条
    private TextView stopText;// 停止按钮
    int maxProgress = 100;// 最大进度
    int progress = 0;// 当前进度
    /**
     * Cleared by the stop button and in onDestroy; it stays package-private alongside progress and
     * maxProgress.
     */
    boolean running = true;
    Handler handler = new ProgressHandler(this);
    private Thread thread;
    private int heartRate;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestingStaticHeartRateActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        loadingView = (HeartRateLoadingView) findViewById(R.id.heart_rate_circle_progress);
        stopText = (TextView) findViewById(R.id.stop_txt);
        BaseApp.getService().getBandProxy(
                LoginManager.getInstance().getUserInfo().getBandType()).setListener(this);
        stopText.setOnClickListener(this);
    }

    /**
     * Measurement is stopped before the dialog opens, and this screen is not finished here.
     */
    final void openResultDialog() {
        stopHeartBand();
        StaticHeartRateDialog.start(this, heartRate);
    }

    final void finishTesting() {
        finish();
        overridePendingTransition(0, R.anim.activity_out_to_up);
    }

    private void stopHeartBand() {
        // Stopping always uses the proxy for type 3, cast to HeartBandProxy, whatever proxy the
        // listener was set on.
        HeartBandProxy bandProxy = (HeartBandProxy) BaseApp.getService().getBandProxy(3);
        bandProxy.stopHeartRateMeasure();
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
    }

    @Override
    public void onStepsUpdated(int steps) {
    }

    @Override
    public void onDataReceived(List<Integer> dataList) {
    }

    @Override
    public void onSynced() {
    }

    @Override
    public void onStateChanged(int state) {
        // The listener's state value is kept as the latest heart rate; the last value received
        // before openResultDialog is the one shown.
        heartRate = state;
    }

    @Override
    public void onBatteryChanged(int battery) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stop_txt:
                stopHeartBand();
                finishTesting();
                // The flag is cleared after finish is requested; finish does not end the activity
                // at once, so this line still runs.
                running = false;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_heart_rate_testing);
        initViews();
        thread = new Thread(new ProgressRunnable(this));
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }
        running = false;
        // Passing null replaces this activity as the proxy's listener.
        BaseApp.getService().getBandProxy(
                LoginManager.getInstance().getUserInfo().getBandType()).setListener(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it cannot leave the test screen; the stop button ends the test.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
    }
}
