/*
 * Instruction screen shown before a resting heart rate test. Either button fetches the band proxy
 * for type 3, calls its startStepMode, opens the testing screen and closes this one; the second
 * button also stores a per-user preference through setStopGoTip.
 */
package com.garriza.health.ble;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.service.HeartBandProxy;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.util2.PreferenceStore;

/**
 * 心率测试前的说明
 */

public class StaticHeartRateTipActivity extends BaseActivity implements View.OnClickListener {
    private TextView knowButton, doNotShowButton;
    private HeartBandProxy heartBandProxy;

    /**
     * Requires an Activity context, since the context is cast to Activity for the slide-in
     * animation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StaticHeartRateTipActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_in_from_down, 0);
    }

    private void initViews() {
        knowButton = (TextView) findViewById(R.id.testing_tip_had_know);
        doNotShowButton = (TextView) findViewById(R.id.do_not_show);

        knowButton.setOnClickListener(this);
        doNotShowButton.setOnClickListener(this);
    }

    private void startTesting() {
        TestingStaticHeartRateActivity.start(this);
        // Finishing removes the tip from the back stack, so leaving the test does not return here.
        finish();
    }

    private void stopBandService() {
        // The cast needs getBandProxy(3) to return a HeartBandProxy, or a ClassCastException is
        // thrown.
        heartBandProxy = (HeartBandProxy) BaseApp.getService().getBandProxy(3);
        heartBandProxy.startStepMode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.testing_tip_had_know://知道了
                stopBandService();
                startTesting();
                break;
            case R.id.do_not_show://不再提示
                stopBandService();
                startTesting();
                // The preference is keyed by the current user id, so each user has their own
                // value.
                PreferenceStore.setStopGoTip(this, NetworkUtils.getUserId(this), true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_testing_tip);
        initViews();
    }
}
