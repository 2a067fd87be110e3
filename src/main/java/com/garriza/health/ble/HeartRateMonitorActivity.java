/*
 * Runs a timed heart-rate session against the band proxy. onCreate binds the views, starts a timer
 * thread and registers the activity as the band's listener, recording the band's distance, calorie
 * and step totals as baselines. Band callbacks update the live rate, distance and calorie texts
 * and show or dismiss a reconnect dialog, while updateDuration stores the elapsed count that
 * checkBeforeMeasure later tests. When every check passes, the band is asked for its records, and
 * onDataReceived turns them into a record whose totals are measured from the baselines, then
 * uploads it. Each outcome is shown in a dialog whose buttons are handed to separate listener
 * classes.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.CircularProgressButton;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.BaseDialog;
import com.garriza.healthSDK.widget.dialog.HeartRateTwoButtonDialog;
import com.garriza.healthSDK.widget.dialog.SingleButtonIconDialog;
import com.garriza.healthSDK.network.model.SaveHeartRateRecordArg;
import com.garriza.healthSDK.service.BandListener;
import com.garriza.healthSDK.service.HeartBandProxy;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util2.DateUtils;
import com.garriza.healthSDK.util2.NetworkUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HeartRateMonitorActivity extends BaseActivity implements BandListener {
    @Bind(R.id.hr_current_value)
    TextView mHartRateText;
    @Bind(R.id.hr_item_min)
    TextView mMinText;
    @Bind(R.id.hr_item_km)
    TextView mKmText;
    @Bind(R.id.hr_item_kcal)
    TextView mKcalText;

    /**
     * Created once by showReconnectDialog and then reused, so repeated disconnect checks never
     * stack dialogs.
     */
    BaseDialog reconnectDialog;

    @Bind(R.id.circular_progress_bar)
    CircularProgressButton circularProgressBar;
    private HeartRateMonitorTimerThread heartRateThread;
    /**
     * Session start in milliseconds, taken at screen creation. It is also used as the record's
     * group id.
     */
    private long startTime;
    private long stopTime;
    private SaveHeartRateRecordArg.HeartRateRecord heartRateRecord;
    HeartBandProxy bandProxy;
    long elapsedSeconds;
    protected HeartRateMonitorTickHandler heartRateTimerTask;
    long pendingTime;

    /**
     * Despite its name, this holds the elapsed count passed to updateDuration, not a heart rate.
     * checkBeforeMeasure compares it against 120 and 36000.
     */
    private int currentHeartRate;
    /**
     * -1 marks a baseline that has not been read yet. onSynced reads the band again while startKm
     * or startKcal still holds it.
     */
    private float startKm = -1;
    private int startKcal = -1;
    private int startSteps = -1;

    /**
     * Reused across deliveries. onDataReceived clears it before refilling, so only the latest list
     * is saved.
     */
    private List<SaveHeartRateRecordArg.HeartRateData> heartRates = new ArrayList<>();

    /**
     * Starts true and is cleared by the first nonzero state in onStateChanged. Nothing sets it
     * back.
     */
    private boolean noRateReceived = true;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HeartRateMonitorActivity.class));
    }

    /**
     * The progress button is reset before the dialog appears. The single button's listener
     * receives both the activity and the dialog.
     */
    private void showMessageDialog(int iconRes, int messageRes) {
        final BaseDialog dialog = new SingleButtonIconDialog(this, iconRes, getString(messageRes));
        dialog.setLeftButtonListener(new HeartRateMonitorCloseListener(this, dialog));
        circularProgressBar.resetProgress();
        dialog.show();
    }

    /**
     * Proxy 3 is cast to HeartBandProxy. The listener is registered before the baselines are read,
     * and saveRecord and onSynced later subtract these baselines from the band's current values.
     */
    private void initHeartBand() {
        bandProxy = (HeartBandProxy) BaseApp.getService()
                .getProxy(3);
        bandProxy.startStepMode();
        bandProxy.setListener(this);
        startKm = bandProxy.getDistance();
        startKcal = bandProxy.getCalories();
        startSteps = bandProxy.getSteps();
    }

    /**
     * Back presses do nothing, so the back button cannot leave the session.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its dialog and returns:
     * below 120, band disconnected, no network, then above 36000. For example, a value of 90 stops
     * at the first dialog even when the band is also disconnected.
     */
    final void checkBeforeMeasure() {
        if (120 > currentHeartRate) {
            //测试时间过短
            BaseDialog dialog = new HeartRateTwoButtonDialog(this,
                    R.drawable.dialog_hart_rate_over, R.string.dialog_hr_over, R.string.cancel, R.string.ok);
            dialog.setRightButtonListener(new HeartRateMonitorStartListener(this, dialog));
            dialog.setSingleButtonListener(new HeartRateMonitorResetListener(this, dialog));
            dialog.show();
            return;
        }

        if (!bandProxy.isConnected2()) {
            //设备未连接，无法测试
            showMessageDialog(R.drawable.dialog_hart_rate_report, R.string.dialog_hr_report);
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            //由于网络异常，本次测试无数据
            BaseDialog dialog = new HeartRateTwoButtonDialog(this);
            dialog.setTitle(R.string.dialog_hr_failed);
            dialog.setLeftButtonText(R.string.btn_drop);
            dialog.setRightButtonText(R.string.retry);
            dialog.setRightButtonListener(new HeartRateMonitorExitListener(this, dialog));
            dialog.setSingleButtonListener(new HeartRateMonitorRestartListener(this, dialog));
            dialog.show();
            return;
        }

        if (36000 < currentHeartRate) {
            //已达到最长测试时间
            final BaseDialog dialog = new SingleButtonIconDialog(this, R.drawable.dialog_hart_rate_report,
                    getString(R.string.dialog_hr_done));
            dialog.setLeftButtonListener(new HeartRateMonitorClearListener(this, dialog));
            circularProgressBar.resetProgress();
            dialog.show();
            return;
        }
        // The live measurement is stopped before the records are requested with argument 0.
        bandProxy.stopHeartRateMeasure();
        bandProxy.requestStaticHeartRate(0);
        startMeasure();
    }

    /**
     * Waits, behind the loading dialog, for the band's records of the session (the 0x6b reply
     * requested above), which onDataReceived saves.
     */
    void startMeasure() {
        showLoading();
    }

    /**
     * Each total is the band's current value minus its baseline. With 5200 steps now and 5000 at
     * the start, the record holds 200. The heart-rate list is the one onDataReceived just filled,
     * and SaveHeartRateRecordCallback receives the upload's outcome.
     */
    private void saveRecord() {
        stopTime = System.currentTimeMillis();
        heartRateRecord = new SaveHeartRateRecordArg.HeartRateRecord();
        heartRateRecord.setManufacturer(2);
        heartRateRecord.setGroupId(String.valueOf(startTime));
        heartRateRecord.setTotalCalorie(bandProxy.getCalories() - startKcal);
        heartRateRecord.setTotalStep(bandProxy.getSteps() - startSteps);
        heartRateRecord.setTotalKm(bandProxy.getDistance() - startKm);
        heartRateRecord.setStartTime(startTime);
        heartRateRecord.setStopTime(stopTime);
        heartRateRecord.setHeartRates(heartRates);
        SaveHeartRateRecordArg args = new SaveHeartRateRecordArg();
        args.setData(heartRateRecord);
        BaseApp.getService().getApi().saveHeartRateRecord(args, new SaveHeartRateRecordCallback(this));
    }

    private void showReconnectDialog() {
        // Built lazily on the first disconnect. Its right button goes to a finish listener and its
        // single button to a save listener.
        if(reconnectDialog == null) {
            reconnectDialog = new HeartRateTwoButtonDialog(this,
                    R.drawable.dialog_hart_rate_report, R.string.dialog_hr_failed_connected,
                    R.string.heart_rate_stop_sport, R.string.re_connect);
            reconnectDialog.setRightButtonListener(new HeartRateMonitorFinishListener(this));
            reconnectDialog.setSingleButtonListener(new HeartRateMonitorSaveClickListener(this));
        }
        // Repeated calls while the dialog is visible do nothing more.
        if(!reconnectDialog.isShowing()) {
            reconnectDialog.show();
        }
    }

    /**
     * State 0 shows "--" and leaves the flag unchanged. Any other value is shown as its number, so
     * 72 shows "72", and it marks that a rate was seen.
     */
    @Override
    public void onStateChanged(int state) {
        if(state != 0) {
            noRateReceived = false;
        }
        mHartRateText.setText(state == 0 ? "--" : String.valueOf(state));
    }

    /**
     * Connects only the device whose address equals the user's bound device id. Other found
     * devices are ignored, and a null bound id matches none of them.
     */
    @Override
    public void onDeviceFound(BluetoothDevice device) {
        final String boundAddress = LoginManager.getInstance().getUserInfo().getBandDeviceId();
        if(device.getAddress().equals(boundAddress)) {
            bandProxy.connect(boundAddress);
        }
    }

    /**
     * If no nonzero state ever arrived, the session is treated as invalid and nothing is saved.
     * Otherwise the received rates replace the stored list, one HeartRateData each, and saveRecord
     * uploads them. An empty list still saves a record that has no rates.
     */
    @Override
    public void onDataReceived(List<Integer> rates) {
        if(noRateReceived) {
            showMessageDialog(R.drawable.dialog_hart_rate_report, R.string.dialog_hr_invalid);
        } else {
            heartRates.clear();
            for(int rate : rates) {
                heartRates.add(new SaveHeartRateRecordArg.HeartRateData(rate));
            }
            saveRecord();
        }
    }

    /**
     * Step and battery events are not used on this screen.
     */
    @Override
    public void onStepsUpdated(int steps) {
    }

    @Override
    public void onBatteryChanged(int value) {

    }

    /**
     * Stores the count that checkBeforeMeasure tests and shows it, formatted by DateUtils, in the
     * minutes field.
     */
    protected void updateDuration(int elapseds) {
        currentHeartRate = elapseds;
        String duration = String.valueOf(DateUtils.formatDuration(elapseds));
        mMinText.setText(duration);
    }

    /**
     * Dismisses the reconnect dialog only if it exists and is showing.
     */
    @Override
    public void onBandConnected() {
        if(reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
        }
    }

    /**
     * Shows distance and calories as gains since the baselines. A distance gain of 0.5 shows as
     * "0.50", because the "##0.00" pattern keeps at least one integer digit and two decimals.
     * Steps are reread along with the baselines but are not shown here.
     */
    @Override
    public void onSynced() {
        if(-1 == startKm || -1 == startKcal) {
            startKm = bandProxy.getDistance();
            startKcal = bandProxy.getCalories();
            startSteps = bandProxy.getSteps();
        }
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        mKmText.setText(getString(R.string.heart_rate_km_value_cn,
                decimalFormat.format(bandProxy.getDistance() - startKm)));
        mKcalText.setText(getString(R.string.heart_rate_kcal_value_cn, bandProxy.getCalories() - startKcal));
    }

    /**
     * ButterKnife.bind must come before any field use, since the band callbacks registered later
     * write to these views. startTime is taken here, so the session starts at screen creation, not
     * when the checks pass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_monitor);
        ButterKnife.bind(this);
        startTime = System.currentTimeMillis();
        heartRateTimerTask = new HeartRateMonitorTickHandler(this);
        heartRateThread = new HeartRateMonitorTimerThread(this);
        heartRateThread.start();
        circularProgressBar.setOnTouchListener(new HeartRateMonitorTouchListener(this));
        initHeartBand();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released while leaving, before the heart-rate home below registers again.
        if (isFinishing() && bandProxy != null) {
            bandProxy.setListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer thread's sleep ends on interrupt, and its loop stops.
        heartRateThread.interrupt();
    }

    /**
     * A null proxy skips the check. While the band is disconnected, each call shows the reconnect
     * dialog once and, if the user has a bound device id, asks the proxy to reconnect. Band type 3
     * also starts a scan.
     */
    @Override
    public void onTimeService() {
        if (bandProxy != null && !bandProxy.isConnected2()) {
            showReconnectDialog();
            if(!StringUtils.isEmpty(LoginManager.getInstance().getUserInfo().getBandDeviceId())) {
                bandProxy.reconnect();
                if(LoginManager.getInstance().getUserInfo().getBandType() == 3) {
                    bandProxy.startScan();
                }
            }
        }
    }
}
