/*
 * Small menu screen with three entries: my band, the walking question page, and band settings.
 * Each entry opens its screen and then closes this one. A touch that reaches the activity itself
 * closes it too.
 */
package com.garriza.health.ble;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class BraceletPopupActivity extends Activity implements View.OnClickListener {

    private RelativeLayout deviceItem;
    private RelativeLayout problemsItem;
    private RelativeLayout settingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bracelet_popup_layout);

        deviceItem = (RelativeLayout) findViewById(R.id.device);
        problemsItem = (RelativeLayout) findViewById(R.id.problems);
        settingItem = (RelativeLayout) findViewById(R.id.setting);

        deviceItem.setOnClickListener(this);
        problemsItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
    }

    /**
     * Each branch finishes this menu after starting its target, so back returns to the screen
     * beneath rather than to the menu.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device:
                MyBandActivity.start(this);
                finish();
                break;
            case R.id.problems:
                // Unlike the home screen's link, this one opens the question page without an id
                // parameter.
                CordovaBrowserActivity.start(this, AppConfig.getBaseUrl() + "/CloudHealth/web/walking/question.html");
                finish();
                break;
            case R.id.setting:
                BandSettingActivity.start(this);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page timing for analytics is ended and started in pause and resume, in pairs.
        MobclickAgent.onPageEnd("BraceletPopupActivity");
        /****************************友盟统计****************************/
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BraceletPopupActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        finish();
        return true;
    }
}
