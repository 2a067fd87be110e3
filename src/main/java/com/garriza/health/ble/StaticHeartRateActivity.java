/*
 * Edits the user's resting heart rate with a picker from 40 to 150, preselected from the
 * "staticNum" extra. Saving sets the value on the band, uploads it together with the "maxNum"
 * extra and returns it as the "result" extra. A tap on the test row opens the testing screen after
 * switching the band to step mode. If the tip has not been shown for this device, the tap opens
 * the tip screen instead. A receiver for the "com.garriza.health.result" action is registered from
 * onCreate until onDestroy.
 */
package com.garriza.health.ble;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.ble.util.NumberPickerHelper;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.PickerView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.network.model.SaveRestHeartRateArg;
import com.garriza.healthSDK.service.HeartBandProxy;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.util.PreferenceUtils;

public class StaticHeartRateActivity extends BaseToolBarActivity implements View.OnClickListener {
    private TextView saveText;
    private ImageView rightImage;
    private TextView titleText;
    private LinearLayout testLayout;
    PickerView picker;
    NumberPickerHelper pickerHelper;
    private int staticNum;
    int restMin;
    int restMax;
    private int maxNum;
    String resultValue;
    private HeartBandProxy bandProxy;
    /**
     * The picker's initial value, and the fallback when no valid value arrives.
     */
    int defaultValue = 60;

    /**
     * Created with the activity, so it already exists when onCreate registers it.
     */
    BroadcastReceiver resultReceiver =new StaticHeartRateResultReceiver(this);

    public StaticHeartRateActivity() {
    }

    private void showTip() {
        this.openTipActivity();
    }

    /**
     * Fetches the proxy again and switches the band to step mode before the testing screen opens.
     */
    private void connectBand() {
        this.bandProxy = (HeartBandProxy)BaseApp.getService().getProxy(3);
        this.bandProxy.startStepMode();
    }

    /**
     * Uses request code 1. Either extra reads as 0 when absent, and 0 fails the range checks.
     */
    public static void start(Activity context, int staticHeartRate, int maxHeartRate) {
        Intent intent = new Intent(context, StaticHeartRateActivity.class);
        intent.putExtra("staticNum", staticHeartRate);
        intent.putExtra("maxNum", maxHeartRate);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Uses the proxy fetched in initViews. parseInt throws on a non-numeric string.
     */
    private void setBandRestHeartRate(String restHeartRate) {
        int rest = Integer.parseInt(restHeartRate);
        this.bandProxy.setStaticHeartRate(rest);
    }

    /**
     * The stored maxNum goes with the rest value and flag 1, so the server receives the maximum
     * the caller passed, or 0 if none was passed.
     */
    private void uploadRestHeartRate(String restHeartRate) {
        int rest = Integer.parseInt(restHeartRate);
        SaveRestHeartRateArg args = new SaveRestHeartRateArg();
        args.setIsMaxHeartRate(1);
        args.setMaxHeartRate(this.maxNum);
        args.setRestHeartRate(rest);
        BaseApp.getService().getApi().saveRestHeartRate(args, new SaveRestHeartRateCallback(this));
    }

    /**
     * Shows the save text and hides the right icon, so the right side of the toolbar works as the
     * save button.
     */
    private void initToolBar() {
        this.setToolBarLayout(R.layout.layout_custom_tool_bar_with_marquee_title);
        this.saveText = (TextView)this.findViewById(R.id.right_tv);
        this.saveText.setOnClickListener(this);
        this.saveText.setText(R.string.save_data);
        this.saveText.setVisibility(View.VISIBLE);
        this.rightImage = (ImageView)this.findViewById(R.id.right_iv);
        this.rightImage.setVisibility(View.GONE);
        this.titleText = (TextView)this.findViewById(R.id.title_tv);
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(R.string.static_heart_rate_title);
        this.titleText.setTextColor(this.getResources().getColor(R.color.theme_text_black));
    }

    private void initViews() {
        this.picker = (PickerView)this.findViewById(R.id.static_heart_rate_number_picker);
        this.testLayout = (LinearLayout)this.findViewById(R.id.test_heart_rate_linear);
        this.testLayout.setOnClickListener(this);
        this.bandProxy = (HeartBandProxy)BaseApp.getService().getProxy(3);
    }

    private void initPicker() {
        this.pickerHelper = new NumberPickerHelper();
        // For staticNum 72, indexOf("72") gives its picker position. A value of 30 or a missing
        // extra fails the range test, and the picker stays on 60.
        this.pickerHelper.bind(150, 40, picker, defaultValue);
        picker.setOnSelectListener(new StaticHeartRateInputListener(this));
        if(getIntent() !=null){
            staticNum = getIntent().getIntExtra("staticNum",0);
            maxNum = getIntent().getIntExtra("maxNum",0);
            if(staticNum>=40&&staticNum<=150) {
                int num = pickerHelper.indexOf(staticNum + "");
                picker.setSelected(num);
            }
        }
    }

    private void openTipActivity() {
        StaticHeartRateTipActivity.start(this);
    }

    private void openTestingActivity() {
        TestingStaticHeartRateActivity.start(this);
    }

    /**
     * With no selection made, the preselected value is used. The band is set before the upload,
     * and setResult comes last.
     */
    private void saveResult() {
        Intent data = new Intent();
        if (resultValue == null) {
            resultValue = (staticNum>=40&&staticNum<=150 ? staticNum : defaultValue)+"";
        }
        data.putExtra("result", resultValue);
        setBandRestHeartRate(resultValue);
        uploadRestHeartRate(resultValue);
        StaticHeartRateActivity.this.setResult(RESULT_OK, data);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_static_heart_rate);
        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction("com.garriza.health.result");
        // Only senders holding the AppConfig.broadcastReceiverName permission can deliver, and
        // RECEIVER_NOT_EXPORTED limits delivery to within the app. The receiver is registered
        // before the views are built.
        registerReceiver(resultReceiver, intentFilter, AppConfig.broadcastReceiverName, null, RECEIVER_NOT_EXPORTED);
        this.initToolBar();
        this.initViews();
        this.initPicker();

    }

    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate, so it does not outlive the activity.
        unregisterReceiver(resultReceiver);
    }

    private void onPermissionDenied() {
        this.showTip();
    }

    public void onClick(View v) {
        switch(v.getId()) {
            // Finishes without setting a result.
            case R.id.left_iv:
                this.finish();
                break;
            case R.id.right_tv:
                // Saves before finishing, so the result is set by the time the activity closes.
                this.saveResult();
                this.finish();
                break;
            case R.id.test_heart_rate_linear:
                // The tip-shown flag is kept per device key. Until it is set, the tap opens the
                // tip screen instead of testing.
                if(PreferenceUtils.isTipShown(this, NetworkUtils.getDeviceKey(this))) {
                    this.connectBand();
                    this.openTestingActivity();
                } else {
                    this.onPermissionDenied();
                }
        }

    }
}
