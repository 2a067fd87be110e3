/*
 * Shows today's steps and calories, taken either from the phone step counter or from a paired
 * band, depending on the user's saved step-counter type, and drives the band connection from this
 * screen. onCreate starts TimeService, registers a refresh broadcast receiver and requests unread
 * medals. onResume re-reads the type, fetches the band manager for it, attaches this activity
 * through setSettings, checks the connection and redraws. refreshViews is the shared redraw used
 * by resume, refresh, timer ticks and loadData. For band types it needs bandDevice, which is first
 * set in onResume. Delayed runnables posted to the main handler carry this activity so that later
 * UI steps run on the main thread.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.StepShareMainActivity;
import com.garriza.health.activity.StepDisplayActivity;
import com.garriza.health.activity.StepRankActivity;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.AchievementDialog;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.service.BandDeviceManager;
import com.garriza.healthSDK.service.BandListener;
import com.garriza.healthSDK.service.StepCounter;
import com.garriza.healthSDK.service.StepListener;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.tool.DeviceUtils;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 描述：手环首页Activity
 */
public class BraceletHomeActivity extends BaseActivity implements View.OnClickListener, BandListener, StepListener {

    private RelativeLayout topBar;
    private ImageView leftIcon;
    private TextView titleText;
    private TextView braceletLine;
    private ImageView rightIcon;

    private TextView stepInfo;
    TextView stepCount;
    TextView calorieCount;

    private ImageView heartRateIcon;

    /**
     * Band manager for the current deviceType. It is null until the first onResume and is fetched
     * again on every resume, so it follows type changes.
     */
    BandDeviceManager bandDevice;
    CommonDialog bleDialog;
    /**
     * Phone step source from the app service. This activity is added as its listener only while
     * deviceType is neither 2 nor 3.
     */
    StepCounter phoneStepSource;

    private TextView deviceTypeText;
    private LinearLayout bindLayout;

    LinearLayout bottomLayout;
    private LinearLayout solutionLayout;

    /**
     * Step source in use: 1 is the phone and 2 or 3 are band types, with 3 labelled as the
     * heart-rate band. Any other value falls through to the default branches.
     */
    int deviceType;

    AchievementDialog achievementDialog;
    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy, so it lives
     * exactly as long as this screen.
     */
    BroadcastReceiver bandRefreshReceiver = new BandRefreshReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bracelet_home_layout);

        phoneStepSource = BaseApp.getInstance().getService().getStepCounter();

        Intent serviceIntent = new Intent(this, TimeService.class);
        // startService on a service that is already running only delivers another start command to
        // it.
        startService(serviceIntent);

        initViews();

        // The step screen has been seen: the Mine tab's badge (keyed by user) and the Mine list's
        // "new" mark (keyed by version) no longer show for it.
        SharedPreferencesUtils.setFirstStepCounts(this, NetworkUtils.getUserId(this), true);
        SharedPreferencesUtils.setFirstStepCounts(this, DeviceUtils.getVersionCode(this), true);

        // Reading the type here means the first onResume sees no change and skips the step-source
        // progress indicator.
        deviceType = LoginManager.getInstance().getUserInfo().getStepCounterType();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.ble.bandhomerefresh");
        // The permission argument limits delivery to broadcasters holding
        // AppConfig.broadcastReceiverName. The null scheduler runs onReceive on the main thread.
        registerReceiver(bandRefreshReceiver, filter, AppConfig.broadcastReceiverName, null);

        // Requests the user's unread medals from the API; UnreadMedalsCallback handles the answer.
        registerBleListener();
    }

    private void initViews() {

        topBar = (RelativeLayout) findViewById(R.id.topbar);
        braceletLine = (TextView) findViewById(R.id.bracelet_line);
        braceletLine.setVisibility(View.GONE);
        topBar.setBackgroundColor(getResources().getColor(R.color.white));

        leftIcon = (ImageView) findViewById(R.id.left_iv);
        leftIcon.setImageResource(R.drawable.icon_back_black);
        leftIcon.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText("今日活动");
        titleText.setTextColor(getResources().getColor(R.color.black));

        rightIcon = (ImageView) findViewById(R.id.right_iv);
        rightIcon.setImageResource(R.drawable.icon_step_setting);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setOnClickListener(this);

        stepInfo = (TextView) findViewById(R.id.step_info);
        stepCount = (TextView) findViewById(R.id.step_count);
        calorieCount = (TextView) findViewById(R.id.calorie_count);
        deviceTypeText = (TextView) findViewById(R.id.device_type_tv);
        bindLayout = (LinearLayout) findViewById(R.id.bind_layout);

        findViewById(R.id.bind_tv).setOnClickListener(this);

        findViewById(R.id.step_history).setOnClickListener(this);
        findViewById(R.id.step_rank).setOnClickListener(this);
        findViewById(R.id.step_share).setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        findViewById(R.id.reconnect_tv).setOnClickListener(this);
        solutionLayout = (LinearLayout) findViewById(R.id.solution_layout);
        solutionLayout.setOnClickListener(this);
        heartRateIcon = (ImageView) findViewById(R.id.heart_rate_iv);
        heartRateIcon.setOnClickListener(this);
    }

    // Run after the step-source or connecting indicator has been shown: ends it and shows the data.
    void loadData() {
        hideProgress();
        refreshViews();
    }

    /**
     * Redraws in two passes. The first sets the solution and bottom layout visibility and the text
     * colours. The second sets the source label and the numbers. For types 2 and 3 it dereferences
     * bandDevice, so it must run after onResume has assigned it.
     */
    final void refreshViews() {
        if (deviceType == 1) {
            // When checkStepSensor returns -1, the solution layout appears; it links to the
            // walking help page in onClick. The text switches to the false colour set.
            if (StringUtils.checkStepSensor(this) == -1) {
                solutionLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                updateTextColors(false);
            } else {
                solutionLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                updateTextColors(true);
            }
        } else if (deviceType == 2 || deviceType == 3) {
            // While the band is disconnected, bottomLayout keeps whatever visibility
            // checkBandConnection or the reconnect button last gave it.
            if (bandDevice.isConnected()) {
                bottomLayout.setVisibility(View.GONE);
                updateTextColors(true);
            }
            solutionLayout.setVisibility(View.GONE);
        } else {
            updateTextColors(true);
            solutionLayout.setVisibility(View.GONE);
        }

        // Text is set only for types 1 to 3. Any other type leaves the previous text in place.
        if (deviceType == 1) {
            deviceTypeText.setText("运动数据来自手机");
            bindLayout.setVisibility(View.VISIBLE);
            stepCount.setText(Integer.toString(phoneStepSource.getStepCount()));
            // Calories are integer steps divided by 39. For example, 3900 steps show "100大卡", and
            // anything under 39 steps shows 0.
            calorieCount.setText(phoneStepSource.getStepCount() / 39 + "大卡");
        } else if (deviceType == 2) {
            deviceTypeText.setText("运动数据来自手环");
            bindLayout.setVisibility(View.GONE);
            stepCount.setText(Integer.toString(bandDevice.getBatteryLevel()));
            calorieCount.setText(bandDevice.getRssi() + "大卡");
        } else if (deviceType == 3) {
            deviceTypeText.setText("运动数据来自手环");
            bindLayout.setVisibility(View.GONE);
            stepCount.setText(Integer.toString(bandDevice.getSteps()));
            calorieCount.setText(bandDevice.getCalories() + "大卡");
        }
    }

    /**
     * Runs from onResume for band types. With no adapter or with Bluetooth off, it reveals the
     * reconnect bar and asks the user to enable Bluetooth. Otherwise it starts a silent connect
     * only when the band is neither connected nor tracking.
     */
    private void checkBandConnection() {
        if (!bandDevice.isAdapterAvailable() || !bandDevice.isBluetoothEnabled()) {
            bottomLayout.setVisibility(View.VISIBLE);
            showBleNotFoundDialog();
        } else if (!bandDevice.isConnected() && !bandDevice.isTrackingEnabled()) {
            connectBand(false);
        }
    }

    /**
     * Starts a band connection attempt. manualConnect is true only from the reconnect button, and
     * it adds a loading indicator. Without Bluetooth it falls back to the same bar and dialog as
     * checkBandConnection.
     */
    private void connectBand(boolean manualConnect) {
        // Returns quietly when no band manager has been fetched yet.
        if (bandDevice == null) {
            return;
        }

        if (bandDevice.isAdapterAvailable() && bandDevice.isBluetoothEnabled()) {
            LoginManager.getInstance().getUserInfo().getBandMac();
            if (manualConnect) {
                showLoading(R.string.connecting);
            }
            // Only type 3 is told it is connected and starts scanning here. Other types rely on
            // the delayed refresh alone.
            if (deviceType == 3) {
                bandDevice.onConnected();
                bandDevice.startScan();
            }
            // After 15000 ms, a RefreshHomeRunnable runs with the same manualConnect flag,
            // whatever type is in use.
            BaseApp.getInstance().getMainHandler().postDelayed(new RefreshHomeRunnable(this, manualConnect), 15000);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            showBleNotFoundDialog();
        }
    }

    /**
     * Shows a progress indicator naming the new step source: 2 is band, 3 is heart-rate band and
     * anything else is phone. It then schedules LoadDataRunnable on the main handler.
     */
    private void showStepSourceDialog(int sourceType) {
        if(sourceType == 2) {
            showProgress(getString(R.string.band_step), false, R.drawable.progress_band);
        } else if(sourceType == 3) {
            showProgress("心率手环计步", false, R.drawable.progress_band);
        } else {
            showProgress(getString(R.string.phone_step), false, R.drawable.progress_phone);
        }

        // 等待2秒钟
        BaseApp.getInstance().getMainHandler().postDelayed(new LoadDataRunnable(this), 2000);
    }

    private void showBleNotFoundDialog() {
        // A new dialog is built on every call, replacing the earlier reference in bleDialog.
        bleDialog = new CommonDialog(this, R.string.ble_not_found, getString(R.string.ble_not_found), R.string.cancel,
                R.string.open_ble);
        bleDialog.setNegativeListener(new DismissDialogListener(this));
        bleDialog.setPositiveListener(new HomeEnableBluetoothListener(this));
        // Back and outside taps cannot close it, so the user must pick cancel or open Bluetooth.
        bleDialog.setCancelable(false);

        // Skips showing while the activity is finishing, because a dialog attached to a finishing
        // window cannot be displayed.
        if (!isFinishing()) {
            bleDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        /**************友盟统计************************/
        MobclickAgent.onEvent(this, "event_83");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Drops taps that StringUtils.isFastClick reports as too quick, so repeated taps do not
        // open screens twice.
        if (StringUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_iv:
                /**************友盟统计************************/
                MobclickAgent.onEvent(this, "event_84");

                Intent intent = new Intent();
                intent.setClass(BraceletHomeActivity.this, StepSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.heart_rate_iv:
                // Heart-rate users (type 3) go to the heart-rate screen; everyone else gets the
                // purchase page.
                if(deviceType == 3) {
                    HeartRateHomeActivity.start(this);
                } else {
                    HeartRateBuyActivity.start(this);
                }

                break;
            case R.id.reconnect_tv:
                // The bar hides first; connectBand shows it again if Bluetooth is still
                // unavailable.
                bottomLayout.setVisibility(View.GONE);
                connectBand(true);
                break;
            case R.id.step_history:
                // Step data is flushed before the history and ranking screens open.
                flushStepData();
                StepDisplayActivity.start(this);
                break;
            case R.id.step_rank:
                flushStepData();
                StepRankActivity.start(this);
                break;
            case R.id.step_share:
                // Types other than 1, 2 and 3 launch no share screen.
                if (deviceType == 1) {
                    StepShareMainActivity.launch(this, Integer.toString(phoneStepSource.getStepCount()));
                } else if (deviceType == 2 || deviceType == 3) {
                    StepShareMainActivity.launch(this, Integer.toString(deviceType == 3 ? bandDevice.getSteps() : bandDevice.getBatteryLevel()));
                }
                break;
            case R.id.bind_tv:
                ChooseBandActivity.start(this);
                break;
            case R.id.solution_layout:
                CordovaBrowserActivity.start(this,
                        AppConfig.getBaseUrl() + "/CloudHealth/web/walking/question.html?id=2");
                break;
            default:
                break;
        }
    }

    /**
     * For the phone type it flushes pending counter steps. For band types it calls release on the
     * band manager. Any other type does nothing.
     */
    private void flushStepData() {
        if (deviceType == 1) {
            phoneStepSource.flushSteps();
        } else if (deviceType == 2 || deviceType == 3) {
            bandDevice.release();
        }
    }

    /**
     * true applies the gray0/gray3 set; false applies gray8/gray9, used only when the step sensor
     * check returns -1.
     */
    void updateTextColors(boolean isBody) {
        if (isBody) {
            stepCount.setTextColor(getResources().getColor(R.color.gray0));
            calorieCount.setTextColor(getResources().getColor(R.color.gray0));
            stepInfo.setTextColor(getResources().getColor(R.color.gray3));
        } else {
            stepCount.setTextColor(getResources().getColor(R.color.gray8));
            calorieCount.setTextColor(getResources().getColor(R.color.gray8));
            stepInfo.setTextColor(getResources().getColor(R.color.gray9));
        }
    }

    /**
     * 显示勋章获得提示框
     */
    void showAchievementDialog(String bandMedalLogo, String bandMedalName, String bandMedalDescription) {

        // Inflated without a parent because the dialog supplies its own window. The dialog is kept
        // in achievementDialog, and a new one replaces it on each call.
        View view = LayoutInflater.from(this).inflate(R.layout.achievement_dialog, null);
        achievementDialog = new AchievementDialog(this, view, R.style.Dialog);
        ImageView imageView = (ImageView) view.findViewById(R.id.pic);
        // ImageLoader fetches the medal logo asynchronously with the app's shared display options,
        // so the image may appear after the dialog.
        ImageLoader.getInstance().displayImage(bandMedalLogo, imageView, AppContext.displayImageOptions, null);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(R.id.text2);
        text1.setText(bandMedalName);
        text2.setText(bandMedalDescription);
        view.findViewById(R.id.close).setOnClickListener(new DismissMedalDialogListener(this));
        achievementDialog.show();
    }

    /**
     * State changes, raw data, step updates and battery changes from the band are ignored on this
     * screen.
     */
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // Compares each scanned device with the stored MAC. A null stored MAC never matches,
        // because equals on a real address returns false.
        String macAddress = LoginManager.getInstance().getUserInfo().getBandMac();
        if (device.getAddress().equals(macAddress)) {
            bandDevice.setName(macAddress);
        }
    }

    @Override
    public void onDataReceived(List<Integer> dataList) {
    }

    @Override
    public void onStepsUpdated(int steps) {
    }

    @Override
    public void onBatteryChanged(int rssi) {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshViews();
    }

    @Override
    public void onStepCounted() {
        // Posting to the main handler makes the step update run on the main thread whichever
        // thread reported the count.
        AppContext.getInstance().getMainHandler().post(new UpdateStepsRunnable(this));
    }

    @Override
    public void onSynced() {
        // Posting to the main handler puts the band refresh on the main thread after a sync.
        AppContext.getApp().getMainHandler().post(new RefreshBandRunnable(this));
    }

    /**
     * Each TimeService tick toggles the band. When disconnected with a stored MAC it reconnects;
     * type 3 scans and other types show a message after 3 s. When connected it disconnects. An
     * empty MAC skips the reconnect, but the views still refresh.
     */
    @Override
    public void onTimeService() {
        if (bandDevice != null) {
            if(!bandDevice.isConnected()) {
                String storedMac = LoginManager.getInstance().getUserInfo().getBandMac();
                if(!StringUtils.isEmpty(storedMac)) {
                    bandDevice.onConnected();
                    if(deviceType == 3) {
                        bandDevice.startScan();
                    } else {
                        // 延迟3秒钟
                        BaseApp.getInstance().getMainHandler().postDelayed(new ShowMessageRunnable(this, storedMac), 3000);
                    }
                }
            } else {
                bandDevice.disconnect();
            }
            refreshViews();
        }
    }

    private void registerBleListener() {
        // Asks the API for unread medals; the result is handled by UnreadMedalsCallback.
        BaseApp.getService().getApi().getUnReadMedals(new UnreadMedalsCallback(this));
    }

    final void observeBandState() {
        // Tells the API that the medals are read; MedalReadCallback handles the reply.
        BaseApp.getService().getApi().setMedalsReaded(new MedalReadCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Leaving it out would leak the receiver when the
        // activity is destroyed.
        unregisterReceiver(bandRefreshReceiver);
        // Detaches from the phone counter in case the last resume added this activity as a
        // listener.
        phoneStepSource.removeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /****************************友盟统计****************************/
        MobclickAgent.onPageEnd("BraceletHomeActivity");
        MobclickAgent.onPause(this);
        // Only when actually leaving, it clears the band manager's settings so that it no longer
        // holds this activity. A plain pause keeps them attached.
        if (isFinishing() && bandDevice != null) {
            bandDevice.setSettings(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        /****************************友盟统计****************************/
        MobclickAgent.onPageStart("BraceletHomeActivity");
        MobclickAgent.onResume(this);

        // The type is read again on every resume, because the settings screens opened from here
        // can change it.
        int savedDeviceType = LoginManager.getInstance().getUserInfo().getStepCounterType();
        if(deviceType != savedDeviceType) {
            // 步数的来源发生变化了。
            showStepSourceDialog(savedDeviceType);
            deviceType = savedDeviceType;
        }
        // Must come after the type update so that the manager matches the current source.
        bandDevice = BaseApp.getService().getBandManager(deviceType);
        bandDevice.setSettings(this);
        // Only band types check Bluetooth and connection state.
        if (deviceType == 2 || deviceType == 3) {
            checkBandConnection();
        }
        if (deviceType == 2) {
            // Band types stop listening to the phone counter so that phone step events no longer
            // reach this screen.
            phoneStepSource.removeListener(this);
            deviceTypeText.setText("运动数据来自手环");
            bindLayout.setVisibility(View.GONE);
        } else if (deviceType == 3) {
            phoneStepSource.removeListener(this);
            deviceTypeText.setText("运动数据来自手环");
            bindLayout.setVisibility(View.GONE);
        } else {
            // Phone and other types listen to the phone counter and show its count at once, with
            // the same steps/39 calorie rule as refreshViews.
            phoneStepSource.addListener((StepListener) this);
            deviceTypeText.setText("运动数据来自手机");
            bindLayout.setVisibility(View.VISIBLE);
            stepCount.setText(Integer.toString(phoneStepSource.getStepCount()));
            calorieCount.setText(phoneStepSource.getStepCount() / 39 + "大卡");
        }
        // Final redraw, so visibility and colours reflect the current type and connection.
        refreshViews();
    }
}
