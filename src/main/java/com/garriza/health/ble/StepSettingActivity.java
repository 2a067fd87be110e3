/*
 * Step settings screen that shows either the bound band's row or an add-band row. onCreate reads
 * the user's band type, builds the views and registers a receiver for the home-refresh broadcast
 * under the app permission; onDestroy unregisters it. Click listeners for the band, add and
 * question rows each receive this activity.
 */
package com.garriza.health.ble;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.login.LoginManager;

/** 计步设置页面*/
public class StepSettingActivity extends BaseToolBarActivity {

    private RelativeLayout bandLayout;
    private RelativeLayout addLayout;
    private RelativeLayout questionLayout;

    private ImageView bandImage;
    private TextView bandName;

    /**
     * Package-private, as is updateBandView, so classes in this package that are given the
     * activity can change the type and redraw.
     */
    int bandType;

    BroadcastReceiver bandRefreshReceiver = new StepSettingRefreshReceiver(this);

    private void initViews() {
        setToolBarLayout(R.layout.layout_custom_tool_bar_with_title);
        ((TextView) findViewById(R.id.title_tv)).setText("设置");

        bandLayout = (RelativeLayout) findViewById(R.id.band_layout);
        addLayout = (RelativeLayout) findViewById(R.id.add_layout);
        questionLayout = (RelativeLayout) findViewById(R.id.question_layout);
        bandImage = (ImageView) findViewById(R.id.band_iv);
        bandName = (TextView) findViewById(R.id.band_name);

        updateBandView();

        bandLayout.setOnClickListener(new StepSettingBandClickListener(this));
        addLayout.setOnClickListener(new StepSettingChooseBandListener(this));
        questionLayout.setOnClickListener(new StepSettingQuestionListener(this));
    }

    // 没有绑定手环时显示添加页面
    final void updateBandView() {
        // Type 2 and type 3 each show the band row with their own icon and name; any other value,
        // including 0, hides it and shows the add row instead.
        if (bandType == 2) {
            bandLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.INVISIBLE);
            bandImage.setImageResource(R.drawable.icon_band2);
            bandName.setText("星跃健身智能手环");
        } else if (bandType == 3) {
            bandLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.INVISIBLE);
            bandImage.setImageResource(R.drawable.icon_band3);
            bandName.setText("星跃健身心率手环");
        } else {
            bandLayout.setVisibility(View.INVISIBLE);
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_setting);
        // Read before initViews, because initViews calls updateBandView, which branches on this
        // value.
        bandType = LoginManager.getInstance().getUserInfo().getBandType();
        initViews();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.ble.bandhomerefresh");
        registerReceiver(bandRefreshReceiver, filter, AppConfig.broadcastReceiverName, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(bandRefreshReceiver);
    }

}
