/*
 * Searches for bands of one type, lists what is found and binds the address held in bandAddress
 * once a band connects. The type comes from the "whichBand" extra (default 1). onCreate registers
 * this activity as the manager's listener and also registers a permission-guarded receiver for a
 * heart-band start broadcast. onResume starts a 15-second scan whenever Bluetooth is available.
 * onBandConnected either calls bindBand at once or, for type 3 with an empty birthday, shows a
 * status dialog and posts BindInitRunnable. onPause stops the scan and drops the listener only
 * when finishing, and onDestroy unregisters the receiver.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.ble.util.CompleteBirthdayInfoActivity;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.widget.dialog.BaseDialog;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.widget.dialog.HeartRateTwoButtonDialog;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.BindOrUnBindBandArg;
import com.garriza.healthSDK.service.BandDeviceManager;
import com.garriza.healthSDK.service.BandListener;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BindBraceletActivity extends BaseActivity implements View.OnClickListener, BandListener {
    private ImageView leftIcon;
    private TextView titleText;
    private TextView openBleText;
    private TextView bandDescription;
    private RelativeLayout topBar;
    private TextView searchAgainText;
    private Button researchButton;
    BluetoothDeviceAdapter deviceAdapter;
    ProgressBar progressBar;
    ListView deviceListView;
    LinearLayout notFoundLayout;
    /**
     * Found devices kept here are passed to the BluetoothDeviceAdapter in initViews.
     */
    List<BluetoothDevice> foundDevices = new ArrayList();
    String bandAddress;
    /**
     * Set true in onBandConnected, which also sets connecting to false.
     */
    boolean bindRequested;
    protected boolean connecting;
    BandDeviceManager bandProxy;
    /**
     * Replaced in onCreate from the "whichBand" extra, which also defaults to 1 when the extra is
     * missing.
     */
    int bandType = 1;
    CommonDialog notFoundDialog;
    BroadcastReceiver heartBandStartReceiver = new HeartBandStartReceiver(this);

    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, BindBraceletActivity.class);
        // The flag travels as the "from_bandhome" extra of the started activity.
        intent.putExtra("from_bandhome", isFinish);
        context.startActivity(intent);
    }

    void connectBand(boolean showProgress) {
        // Nothing happens without a manager. Otherwise the logic matches onResume's availability
        // check: type 3 calls onConnected and scans, other types pass bandAddress to setName, and
        // ConnectCheckRunnable runs 15 seconds later with the same showProgress flag.
        if (this.bandProxy != null) {
            if (this.bandProxy.isAdapterAvailable() && this.bandProxy.isBluetoothEnabled()) {
                if (showProgress) {
                    showWaitDialog(R.string.band_connecting);
                }
                if (this.bandType == 3) {
                    this.bandProxy.onConnected();
                    this.bandProxy.startScan();
                } else {
                    this.bandProxy.setName(this.bandAddress);
                }
                BaseApp.getInstance().getMainHandler().postDelayed(new ConnectCheckRunnable(this, showProgress), 15000);
                return;
            }
            showBleNotFoundDialog();
        }
    }

    /**
     * bandType must be set before this runs. It chooses the count for the description text (4 for
     * type 2, 6 for type 3, text unchanged otherwise) and is given to the adapter; for type 3
     * band_description_text_2 is formatted with 6.
     */
    private void initViews() {
        this.topBar = (RelativeLayout) findViewById(R.id.topbar);
        this.leftIcon = (ImageView) this.topBar.findViewById(R.id.left_iv);
        this.titleText = (TextView) this.topBar.findViewById(R.id.title_tv);
        this.topBar.setBackgroundColor(getResources().getColor(R.color.white));
        this.topBar = (RelativeLayout) findViewById(R.id.topbar);
        this.topBar.setBackgroundColor(getResources().getColor(R.color.white));
        this.leftIcon.setImageResource(R.drawable.icon_back_black);
        this.leftIcon.setOnClickListener(this);
        this.titleText.setText(getString(R.string.bind_bracelet));
        this.titleText.setTextColor(getResources().getColor(R.color.black));
        this.leftIcon.setOnClickListener(this);
        this.openBleText = (TextView) findViewById(R.id.open_ble);
        this.searchAgainText = (TextView) findViewById(R.id.search_again);
        this.openBleText.setOnClickListener(this);
        this.searchAgainText.setOnClickListener(this);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_find_device);
        // The progress bar starts visible because onResume begins a search right after creation.
        this.progressBar.setVisibility(View.VISIBLE);
        this.researchButton = (Button) findViewById(R.id.bind_research);
        this.researchButton.setOnClickListener(this);
        this.bandDescription = (TextView) findViewById(R.id.band_description);
        if (this.bandType == 2 || this.bandType == 3) {
            int count;
            if (this.bandType == 2) {
                count = 4;
            } else {
                count = 6;
            }
            this.bandDescription.setText(getString(R.string.band_description_text_2, new Object[]{Integer.valueOf(count)}));
        }
        this.notFoundLayout = (LinearLayout) findViewById(R.id.band_notfound_layout);
        this.deviceListView = (ListView) findViewById(R.id.ble_listview);
        this.deviceAdapter = new BluetoothDeviceAdapter(this, this.foundDevices);
        this.deviceAdapter.setBandType(this.bandType);
        this.deviceListView.setAdapter(this.deviceAdapter);
        // Row taps go to DeviceClickListener with this activity.
        this.deviceListView.setOnItemClickListener(new DeviceClickListener(this));
    }

    /**
     * No field keeps this dialog, so both button listeners are given the instance along with the
     * activity. The single button is the retry action.
     */
    final void showBindFailedDialog() {
        BaseDialog dialog = new HeartRateTwoButtonDialog(this, R.drawable.dialog_hart_rate_report, R.string.band_bind_failed, R.string.bind_next_time, R.string.retry);
        dialog.setRightButtonListener(new DialogDismissClickListener(this, dialog));
        dialog.setSingleButtonListener(new DialogRetryClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Not cancelable, so only its two buttons close it; show is skipped once the activity is
     * finishing.
     */
    private void showBleNotFoundDialog() {
        this.notFoundDialog = new CommonDialog(this, R.string.ble_not_found, getString(R.string.ble_not_found), R.string.cancel, R.string.open_ble);
        this.notFoundDialog.setRightButtonListener(new DialogCloseClickListener(this));
        this.notFoundDialog.setSingleButtonListener(new BindEnableBluetoothListener(this));
        this.notFoundDialog.setCancelable(false);
        if (!isFinishing()) {
            this.notFoundDialog.show();
        }
    }

    /**
     * Posts ShowLoadingRunnable, calls onConnected, and stops the scan before starting it so a
     * scan already running starts over. It then posts RefreshBindListRunnable for 15 seconds
     * later. Each call adds its own delayed runnable, so several resumes or taps leave several
     * pending.
     */
    final void startSearch() {
        BaseApp.getInstance().getMainHandler().post(new ShowLoadingRunnable(this));
        this.bandProxy.onConnected();
        this.bandProxy.stopScan();
        this.bandProxy.startScan();
        BaseApp.getInstance().getMainHandler().postDelayed(new RefreshBindListRunnable(this), 15000);
    }

    final void stopSearch() {
        // Unlike startSearch, this posts its runnable right away with no delay.
        BaseApp.getInstance().getMainHandler().post(new DelayedRefreshRunnable(this));
    }

    private void requestEnableBluetooth() {
        // The system enable-Bluetooth request is started and this page finishes without waiting
        // for the answer, so a new search needs the page to be opened again.
        startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        finish();
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // The device is not added here; it is posted to the app's main handler inside
        // AddDeviceRunnable.
        AppContext.getApp().getMainHandler().post(new AddDeviceRunnable(this, device));
    }

    @Override
    public void onDataReceived(List<Integer> list) {
    }

    @Override
    public void onStepsUpdated(int steps) {
    }

    @Override
    public void onBatteryChanged(int heartRate) {
    }

    public void onProgressShown() {
    }

    @Override
    public void onProgressCancelled() {
        super.onProgressCancelled();
        // Cancelling the progress dialog closes the whole page.
        finish();
    }

    @Override
    public void onBandConnected() {
        // The flags are set before the manager is disconnected and reset, and bandAddress is
        // logged as the id about to be bound.
        this.bindRequested = true;
        this.connecting = false;
        this.bandProxy.disconnect();
        this.bandProxy.reset();
        Logger.beginInfo().p("DEVUSER").p("BindBand setBandDeviceId ").p(this.bandAddress).end();
        // Heart-rate bands need the birthday before binding
        if (this.bandType != 3 || !"".equals(LoginManager.getInstance().getUserInfo().getBirthday())) {
            bindBand();
        } else {
            showStatusDialog(R.string.band_connected, false);
            BaseApp.getInstance().getMainHandler().postDelayed(new BindInitRunnable(this), 1000);
        }
    }

    @Override
    public void onSynced() {
    }

    private void bindBand() {
        // Sends bandAddress and bandType to the server; the reply goes to BindResponseCallback
        // with this activity.
        BindOrUnBindBandArg bindRequest = new BindOrUnBindBandArg();
        bindRequest.setBandDeviceId(this.bandAddress);
        bindRequest.setBandDeviceType(this.bandType);
        BaseApp.getService().getApiClient().request(bindRequest, new BindResponseCallback(this));
    }

    final void openCompleteInfo() {
        // The birthday page receives the address and type, so it has what a later bind needs.
        CompleteBirthdayInfoActivity.start(this, this.bandAddress, this.bandType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                return;
            case R.id.search_again:
            case R.id.bind_research:
                // Both search buttons use the same availability check as onResume before
                // searching.
                if (this.bandProxy.isAdapterAvailable() && this.bandProxy.isBluetoothEnabled()) {
                    startSearch();
                    return;
                } else {
                    showBleNotFoundDialog();
                    return;
                }
            case R.id.open_ble:
                requestEnableBluetooth();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_bracelet_layout);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.ble.heartbandstart");
        // Only senders holding AppConfig.broadcastReceiverName reach the receiver. The unregister
        // in onDestroy must stay paired with this.
        registerReceiver(this.heartBandStartReceiver, filter, AppConfig.broadcastReceiverName, null);
        // The type must be read before getBandManager. The returned manager is used without a null
        // check, so the service must supply one for every type passed in.
        this.bandType = getIntent().getIntExtra("whichBand", 1);
        this.bandProxy = BaseApp.getService().getBandManager(this.bandType);
        this.bandProxy.setSettings(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.heartBandStartReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released while leaving, before the next screen (band settings after a bind) registers.
        if (isFinishing()) {
            // The scan is stopped before the listener is cleared, so no further results are sent
            // to this activity.
            this.bandProxy.stopScan();
            this.bandProxy.setSettings(null);
        }
        MobclickAgent.onPageEnd("BindBraceletActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindBraceletActivity");
        MobclickAgent.onResume(this);
        // Every resume runs this check, so each return to the page restarts the search through
        // startSearch or shows the not-found dialog again.
        if (this.bandProxy.isAdapterAvailable() && this.bandProxy.isBluetoothEnabled()) {
            startSearch();
        } else {
            showBleNotFoundDialog();
        }
    }
}
