/*
 * Dialog-styled activity that shows a heart rate measurement result passed in through the
 * heartRateNum extra. onCreate reads the value, binds the views and then decides between the
 * result and error layouts, saving valid values to preferences. The retest button broadcasts a
 * request under the app's receiver permission and closes, while the other button only closes.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util2.PreferenceStore;

/**
 * 心率测试结果
 */

public class StaticHeartRateDialog extends BaseActivity implements View.OnClickListener {
    private TextView heartRateText, errorText, knowButton, updateButton;
    private LinearLayout errorLayout;
    private int heartRate;

    /**
     * Callers use this to put the value under the key that onCreate reads.
     */
    public static void start(Context context, int heartRateNum) {
        Intent intent = new Intent(context, StaticHeartRateDialog.class);
        intent.putExtra("heartRateNum", heartRateNum);
        context.startActivity(intent);
    }

    private void initViews() {
        heartRateText = (TextView) findViewById(R.id.heart_rate_number);
        errorText = (TextView) findViewById(R.id.heart_rate_error_txt);
        knowButton = (TextView) findViewById(R.id.had_know_btn);
        updateButton = (TextView) findViewById(R.id.update_heart_rate);
        errorLayout = (LinearLayout) findViewById(R.id.heart_rate_error_linear);

        knowButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        // The error layout starts hidden; showResult reveals it only for out-of-range values.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void showResult() {
        // Values from 40 to 150 inclusive count as valid: 150 is shown and saved, while 151 or 39
        // shows the error layout with that number and is not saved.
        if (heartRate < 40 || heartRate > 150) {  //测量无效
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(heartRate + "");
        } else {     //测量有效
            errorLayout.setVisibility(View.GONE);
            heartRateText.setText(heartRate + "");
            PreferenceStore.setSaveTestingResult(this, heartRate);//存储
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_heart_rate://重新测试
                Intent intent = new Intent("com.garriza.health.result");
                BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
                finish();
                break;
            case R.id.had_know_btn://确定
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_heart_rate_dialog);
        if (getIntent() != null) {
            // A missing extra gives 0, which falls below 40 and shows the error layout.
            heartRate = getIntent().getIntExtra("heartRateNum", 0);
        }
        initViews();
        showResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
