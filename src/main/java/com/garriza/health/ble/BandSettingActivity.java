/*
 * Shows and edits the settings of the user's bound band: the SMS and call push switches and, for
 * band type 3, the static and maximum heart-rate values. onCreate fetches the band manager for the
 * user's band type and registers this activity as its listener through setSettings. onPause clears
 * that registration only when the activity is finishing. onResume redraws the connection state
 * and, if the band is not connected, starts a silent connect whose outcome is checked 15 seconds
 * later on the main handler. Switch and heart-rate taps are acted on only while the connected flag
 * set by refreshView or onBandConnected is true.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.BindOrUnBindBandArg;
import com.garriza.healthSDK.network.model.SaveBleSwitchArg;
import com.garriza.healthSDK.service.BandDeviceManager;
import com.garriza.healthSDK.service.BandListener;
import com.garriza.healthSDK.service.HeartBandProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BandSettingActivity extends BaseToolBarActivity implements View.OnClickListener, BandListener {
    private ImageView smsSwitch;
    private ImageView phoneSwitch;
    private TextView topCoverText;
    private TextView reconnectText;
    private TextView disconnectText;
    private LinearLayout bottomLayout;
    private RelativeLayout staticHeartRateLayout;
    private RelativeLayout maxHeartRateLayout;
    private TextView firstDivider;
    private TextView secondDivider;
    private TextView staticOutsideNumText;
    private TextView maxHeartRateCountText;
    private String resultText;
    /**
     * Defaults shown until a band callback or a child screen's result replaces them; both values
     * are handed to the heart-rate editor screens.
     */
    private int staticHeartRate = 60;
    private int maxHeartRate = 180;
    /**
     * May be null when the service has no manager for the band type. onResume returns early in
     * that case, before refreshView and connectBand can run.
     */
    BandDeviceManager bandProxy;
    private int bandType;
    /**
     * Gates the switch and heart-rate taps in onClick. It starts true, is rewritten by refreshView
     * on each resume that has a manager, and is set true again by onBandConnected.
     */
    private boolean connected = true;
    CommonDialog notFoundDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, BandSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both images are set on every call, each to the on drawable for true and the off drawable for
     * false, so the pair always matches the two flags passed in.
     */
    void updateSwitchImages(boolean sms, boolean phone) {
        if (sms) {
            smsSwitch.setImageResource(R.drawable.setting_newshow);
        } else {
            smsSwitch.setImageResource(R.drawable.setting_newoff);
        }
        if (phone) {
            phoneSwitch.setImageResource(R.drawable.setting_newshow);
        } else {
            phoneSwitch.setImageResource(R.drawable.setting_newoff);
        }
    }

    /**
     * Must run after setContentView and after bandType is read, because the switch below uses
     * bandType to choose which heart-rate rows are visible. Type 2 hides both rows and their
     * dividers and type 3 shows them. Any other type leaves the title and the layout's own
     * visibility untouched.
     */
    private void initViews() {
        setToolBarLayout(R.layout.layout_custom_tool_bar_with_title);
        staticHeartRateLayout = (RelativeLayout) findViewById(R.id.static_heart_rate_relative);
        maxHeartRateLayout = (RelativeLayout) findViewById(R.id.max_heart_rate_relative);
        firstDivider = (TextView) findViewById(R.id.divider1);
        secondDivider = (TextView) findViewById(R.id.divider2);
        switch (this.bandType) {
            case 2:
                ((TextView) findViewById(R.id.title_tv)).setText("星跃智能手环");
                staticHeartRateLayout.setVisibility(View.GONE);
                maxHeartRateLayout.setVisibility(View.GONE);
                firstDivider.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);
                break;
            case 3:
                ((TextView) findViewById(R.id.title_tv)).setText("星跃心率手环");
                staticHeartRateLayout.setVisibility(View.VISIBLE);
                maxHeartRateLayout.setVisibility(View.VISIBLE);
                firstDivider.setVisibility(View.VISIBLE);
                secondDivider.setVisibility(View.VISIBLE);
                break;
        }
        this.smsSwitch = (ImageView) findViewById(R.id.ble_sms);
        this.phoneSwitch = (ImageView) findViewById(R.id.ble_phone);
        this.staticOutsideNumText = (TextView) findViewById(R.id.static_outside_num);
        this.maxHeartRateCountText = (TextView) findViewById(R.id.max_heart_rate_count);
        this.topCoverText = (TextView) findViewById(R.id.top_cover_tv);
        this.disconnectText = (TextView) findViewById(R.id.disconnect);
        this.bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        this.reconnectText = (TextView) findViewById(R.id.reconnect_tv);
        this.smsSwitch.setOnClickListener(this);
        this.phoneSwitch.setOnClickListener(this);
        this.disconnectText.setOnClickListener(this);
        this.reconnectText.setOnClickListener(this);
        this.staticHeartRateLayout.setOnClickListener(this);
        this.maxHeartRateLayout.setOnClickListener(this);
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it: the right button goes to
     * DismissClickListener and the single button to EnableBluetoothClickListener2. show is skipped
     * once the activity is finishing.
     */
    private void showBleNotFoundDialog() {
        this.notFoundDialog = new CommonDialog(this, R.string.ble_not_found, getString(R.string.ble_not_found), R.string.cancel, R.string.open_ble);
        this.notFoundDialog.setRightButtonListener(new DismissClickListener(this));
        this.notFoundDialog.setSingleButtonListener(new EnableBluetoothClickListener2(this));
        this.notFoundDialog.setCancelable(false);
        if (!isFinishing()) {
            this.notFoundDialog.show();
        }
    }

    /**
     * With no adapter or with Bluetooth off, only the not-found dialog is shown. Otherwise it may
     * show the progress dialog, calls onConnected and startScan for type 3 (read from the user
     * info, not the field), and always posts BandSettingConnectRunnable 15 seconds later with the
     * same showProgress flag.
     */
    private void connectBand(boolean showProgress) {
        if (this.bandProxy.isAdapterAvailable() && this.bandProxy.isBluetoothEnabled()) {
            if (showProgress) {
                showProgressDialog(R.string.connecting);
            }
            if (LoginManager.getInstance().getUserInfo().getBandType() == 3) {
                this.bandProxy.onConnected();
                this.bandProxy.startScan();
            }
            BaseApp.getInstance().getMainHandler().postDelayed(new BandSettingConnectRunnable(this, showProgress), 15000);
            return;
        }
        showBleNotFoundDialog();
    }

    final void refreshView() {
        // The push flags come from the logged-in user's info, not from local state, so the
        // switches show what is stored even after a save.
        updateSwitchImages(LoginManager.getInstance().getUserInfo().isMessagePushEnabled(), LoginManager.getInstance().getUserInfo().isPhonePushEnabled());
        if (this.bandProxy.isConnected()) {
            this.bottomLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the cover text's space, so the views below it do
            // not move when the state flips.
            this.topCoverText.setVisibility(View.INVISIBLE);
            this.connected = true;
            return;
        }
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.topCoverText.setVisibility(View.VISIBLE);
        this.connected = false;
    }

    /**
     * The band did not come back within the wait: the loading dialog closes and the page shows
     * the disconnected state.
     */
    final void showDisconnectedView() {
        dismissLoading();
        refreshView();
    }

    final void unbindBand(int oldBandType) {
        // The request carries device type 1 and the empty string as device id; the reply goes to
        // BindAckCallback together with this activity.
        BindOrUnBindBandArg bindOrUnBindBandArg = new BindOrUnBindBandArg();
        bindOrUnBindBandArg.setBandDeviceType(1);
        bindOrUnBindBandArg.setBandDeviceId("");
        BaseApp.getService().getApiClient().request(bindOrUnBindBandArg, new BindAckCallback(this));
    }

    /**
     * Each flag goes to the server as 1 or 0, and the user-info flags are not changed here. For
     * example, with SMS and call push both on, tapping SMS sends message push 0 and mobile push 1
     * to BleSwitchCallback's request.
     */
    private void saveSwitches(boolean sms, boolean phone) {
        SaveBleSwitchArg saveBleSwitchArg = new SaveBleSwitchArg();
        saveBleSwitchArg.setIsMessagePush(sms ? 1 : 0);
        saveBleSwitchArg.setIsMobilePush(phone ? 1 : 0);
        BaseApp.getService().getApiClient().request(saveBleSwitchArg, new BleSwitchCallback(this, sms, phone));
    }

    private void openStaticHeartRate() {
        // Both values are passed because the static editor is started with the current maximum as
        // well.
        StaticHeartRateActivity.start(this, this.staticHeartRate, this.maxHeartRate);
    }

    private void openMaxHeartRate() {
        MaxHeartRateActivity.start(this, this.maxHeartRate);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // The bound device id from the user info is compared with the found device's address; on a
        // match that address is handed to setName. A null saved id never matches, since equals
        // returns false for null.
        String address = LoginManager.getInstance().getUserInfo().getBandDeviceId();
        if (device.getAddress().equals(address)) {
            this.bandProxy.setName(address);
        }
    }

    @Override
    public void onDataReceived(List<Integer> list) {
    }

    @Override
    public void onStepsUpdated(int steps) {
        // The incoming value becomes the static heart rate shown on the page and later passed to
        // the editors; adding the empty string turns it into text.
        this.staticHeartRate = steps;
        this.staticOutsideNumText.setText(this.staticHeartRate + "");
    }

    @Override
    public void onBatteryChanged(int heartRate) {
        // The value is stored as the maximum heart rate, so the next openMaxHeartRate or
        // openStaticHeartRate passes it on.
        this.maxHeartRate = heartRate;
        this.maxHeartRateCountText.setText(this.maxHeartRate + "");
    }

    @Override
    public void onBandConnected() {
        // The page is marked connected before the manager's disconnect and reset run, and the flag
        // stays true after them, so switch taps remain enabled until the next refreshView.
        this.bottomLayout.setVisibility(View.GONE);
        this.topCoverText.setVisibility(View.INVISIBLE);
        this.connected = true;
        this.bandProxy.disconnect();
        this.bandProxy.reset();
        dismissLoading();
    }

    @Override
    public void onSynced() {
    }

    // Reconnects to the saved band when it is not connected.
    @Override
    public void onTimeService() {
        // The null check is needed because onCreate can leave bandProxy null. An already connected
        // band is only disconnected. Otherwise, with a non-empty saved id, type 3 scans and other
        // types post ShowMessageRunnable2 with the address after 3 seconds.
        if (this.bandProxy != null) {
            if (this.bandProxy.isConnected()) {
                this.bandProxy.disconnect();
                return;
            }
            String address = LoginManager.getInstance().getUserInfo().getBandDeviceId();
            if (!StringUtils.isEmpty(address)) {
                this.bandProxy.onConnected();
                if (this.bandType == 3) {
                    this.bandProxy.startScan();
                } else {
                    BaseApp.getInstance().getMainHandler().postDelayed(new ShowMessageRunnable2(this, address), 3000);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 closes this page when the child returns result code 2. Codes 1 and 2
        // carry the edited static and maximum values as strings under "result" and "maxResult".
        if (requestCode == 0) {
            if (resultCode == 2) {
                finish();
            }
        } else if (requestCode == 1) {
            if (data != null) {
                this.resultText = data.getStringExtra("result");
                this.staticOutsideNumText.setText(this.resultText);
                // Integer.parseInt throws NumberFormatException on a null or non-numeric string,
                // so the returned extra must hold digits.
                this.staticHeartRate = Integer.parseInt(this.resultText);
            }
        } else if (requestCode == 2 && data != null) {
            String result = data.getStringExtra("maxResult");
            this.maxHeartRateCountText.setText(result);
            this.maxHeartRate = Integer.parseInt(result);
        }
    }

    @Override
    public void onClick(View v) {
        // Both flags are read before the switch, so a switch tap flips only its own flag and
        // resends the other unchanged; with SMS on and calls off, tapping SMS saves (false,
        // false).
        boolean sms = LoginManager.getInstance().getUserInfo().isMessagePushEnabled();
        boolean phone = LoginManager.getInstance().getUserInfo().isPhonePushEnabled();
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                return;
            case R.id.ble_sms:
                if (this.connected) {
                    MobclickAgent.onEvent(this, "event_86");
                    saveSwitches(!sms, phone);
                    return;
                }
                return;
            case R.id.ble_phone:
                if (this.connected) {
                    MobclickAgent.onEvent(this, "event_87");
                    saveSwitches(sms, !phone);
                    return;
                }
                return;
            case R.id.reconnect_tv:
                // The bar is hidden at once, so it cannot be tapped again while the 15-second
                // check is pending.
                this.bottomLayout.setVisibility(View.GONE);
                connectBand(true);
                return;
            case R.id.disconnect:
                // The disconnect tap calls onConnected, shows a loading dialog and leaves the
                // follow-up to BandSettingDelayedRunnable 3 seconds later.
                this.bandProxy.onConnected();
                showLoadingDialog(getString(R.string.band_disconnecting), true, R.drawable.icon_band_connecting);
                BaseApp.getInstance().getMainHandler().postDelayed(new BandSettingDelayedRunnable(this), 3000);
                return;
            case R.id.static_heart_rate_relative:
                if (this.connected) {
                    openStaticHeartRate();
                    return;
                }
                return;
            case R.id.max_heart_rate_relative:
                if (this.connected) {
                    openMaxHeartRate();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_setting);
        // bandType must be read before initViews, which uses it to choose rows. setSettings
        // registers this activity only when a manager exists.
        this.bandType = LoginManager.getInstance().getUserInfo().getBandType();
        this.bandProxy = BaseApp.getService().getBandManager(this.bandType);
        if (this.bandProxy != null) {
            this.bandProxy.setSettings(this);
        }
        initViews();
        // For band type 3 the manager is used as a HeartBandProxy to start the static heart-rate
        // reading and to request the warning heart rate.
        if (LoginManager.getInstance().getUserInfo().getBandType() == 3) {
            ((HeartBandProxy) this.bandProxy).startStaticHeartRate();
            ((HeartBandProxy) this.bandProxy).requestWarningHeartRate();
        }
        // TimeService is started on each create; starting a service that is already running does
        // not make a second instance.
        startService(new Intent(this, TimeService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a manager, nothing is redrawn and the page keeps its layout from initViews.
        if (this.bandProxy == null) {
            return;
        }
        refreshView();
        if (!this.bandProxy.isConnected()) {
            // Passing false reconnects without a progress dialog, but the 15-second check is still
            // posted.
            connectBand(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released while leaving, before the screen below (the band home) registers again.
        if (isFinishing() && this.bandProxy != null) {
            this.bandProxy.setSettings(null);
        }
    }
}
