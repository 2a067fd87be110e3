/*
 * Lets the user pick a maximum heart rate between 80 and 180. On confirm, the value is set as the
 * band's warning rate, uploaded and returned to the caller as the "maxResult" extra. start
 * launches the screen for a result and passes the current value as "maxNumber", which preselects
 * the picker when it is in range. Cancel and touches outside the window finish without setting a
 * result.
 */
package com.garriza.health.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.ble.util.NumberPickerHelper;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.PickerView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveMaxHeartRateArg;
import com.garriza.healthSDK.service.HeartBandProxy;

public class MaxHeartRateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the request code for startActivityForResult, not as a result code.
     */
    private static final int MAX_RESULT_OK = 2;
    private PickerView picker;
    private TextView cancelButton;
    private TextView sureButton;
    private NumberPickerHelper pickerHelper;
    String resultValue;
    /**
     * The picker's initial value.
     */
    private int defaultValue = 160;
    private int maxNumber;

    public MaxHeartRateActivity() {
    }

    public static void start(Activity context,int maxNumber) {
        Intent intent = new Intent(context, MaxHeartRateActivity.class);
        intent.putExtra("maxNumber",maxNumber);
        context.startActivityForResult(intent, MAX_RESULT_OK);
    }

    /**
     * Integer.parseInt throws NumberFormatException on a non-numeric string. The value comes from
     * saveResult.
     */
    private void setBandMaxHeartRate(String maxHeartRate) {
        HeartBandProxy band = (HeartBandProxy) BaseApp.getService()
                .getProxy(3);
        band.setWarningHeartRate(Integer.parseInt(maxHeartRate));
    }

    /**
     * The flag 1 and the value travel in one request, and SaveMaxHeartRateCallback receives its
     * outcome.
     */
    private void uploadMaxHeartRate(String maxHeartRate) {
        int max = Integer.parseInt(maxHeartRate);
        SaveMaxHeartRateArg args = new SaveMaxHeartRateArg();
        args.setIsMaxHeartRate(1);
        args.setMaxHeartRate(max);
        BaseApp.getService().getApi().saveMaxHeartRate(args, new SaveMaxHeartRateCallback(this));
    }

    private void initViews() {
        this.picker = (PickerView)this.findViewById(R.id.max_heart_rate_picker);
        this.cancelButton = (TextView)this.findViewById(R.id.max_heart_rate_cancel);
        this.sureButton = (TextView)this.findViewById(R.id.max_heart_rate_sure);
        this.cancelButton.setOnClickListener(this);
        this.sureButton.setOnClickListener(this);
    }

    private void initPicker() {
        this.pickerHelper = new NumberPickerHelper();
        // The picker spans 80 to 180 and starts at 160. A missing extra reads as 0, which fails
        // the range test and keeps 160. For maxNumber 175, indexOf("175") finds its position and
        // the picker selects it.
        pickerHelper.bind(180, 80, picker, this.defaultValue);
        picker.setOnSelectListener(new MaxHeartRateInputListener(this));
        if(getIntent() !=null){
        maxNumber = getIntent().getIntExtra("maxNumber",0);
            if(maxNumber>=80&&maxNumber<=180) {
                int num = pickerHelper.indexOf(maxNumber + "");
                picker.setSelected(num);
            }
        }
    }

    /**
     * With no selection made, the incoming maxNumber is used if within 80..180, else the default shown.
     * The band is set first, then the upload, then the result; onClick finishes afterwards.
     */
    private void saveResult() {
        Intent data = new Intent();
        if (resultValue == null) {
            resultValue = ((maxNumber>=80&&maxNumber<=180) ? maxNumber : defaultValue) + "";
        }
        data.putExtra("maxResult", resultValue);
        setBandMaxHeartRate(resultValue);
        uploadMaxHeartRate(resultValue);
        MaxHeartRateActivity.this.setResult(RESULT_OK, data);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_max_heart_rate);
        // A touch outside the window finishes the activity with no result set, just as cancel
        // does.
        this.setFinishOnTouchOutside(true);
        this.initViews();
        this.initPicker();
    }

    /**
     * Confirm saves before finishing, so setResult is already in place when the activity closes.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.max_heart_rate_cancel:
                this.finish();
                break;
            case R.id.max_heart_rate_sure:
                this.saveResult();
                this.finish();
        }

    }
}
