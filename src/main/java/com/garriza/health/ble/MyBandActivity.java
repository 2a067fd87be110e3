/*
 * Lists two band slots and lets the user bind or unbind each one. The user's bind state drives
 * both the status labels and the click routing. State 1 means neither slot is bound, 2 the first
 * and 3 the second. A tap on a bound slot opens the unbind screen, and any other tap opens the
 * bind screen for a result with whichBand 2 or 3. Below Jelly Bean MR2, both slots show as
 * unsupported. Analytics events and page timing are reported through MobclickAgent.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.umeng.analytics.MobclickAgent;

public class MyBandActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;
    private TextView bandStatusText;
    private TextView band2StatusText;
    private RelativeLayout bandLayout, band2Layout;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyBandActivity.class);
        context.startActivity(starter);
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.left_iv);
        backImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText(R.string.activity_my_band_title);
        bandLayout = (RelativeLayout) findViewById(R.id.band_item_layout);
        bandLayout.setOnClickListener(this);
        band2Layout = (RelativeLayout) findViewById(R.id.band_item_layout2);
        band2Layout.setOnClickListener(this);
        bandStatusText = (TextView) findViewById(R.id.band_status);
        band2StatusText = (TextView) findViewById(R.id.band_status2);
        // Below API 18, both labels get the literal unsupported text and the bind state is not
        // read. A bind state other than 1, 2 or 3 leaves the labels as the layout sets them.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bandStatusText.setText("不支持");
            band2StatusText.setText("不支持");
        }else if (LoginManager.getInstance().getUserInfo().getBindState() == 1) {
            bandStatusText.setText(R.string.band_status_unbind);
            band2StatusText.setText(R.string.band_status_unbind);
        }else if (LoginManager.getInstance().getUserInfo().getBindState() == 2) {
            bandStatusText.setText(R.string.band_status_bind);
            band2StatusText.setText(R.string.band_status_unbind);
        }else if (LoginManager.getInstance().getUserInfo().getBindState() == 3) {
            band2StatusText.setText(R.string.band_status_bind);
            bandStatusText.setText(R.string.band_status_unbind);
        }
    }

    /**
     * finish follows super, so navigating back always closes this screen.
     */
    @Override
    public void onNavigateBack() {
        super.onNavigateBack();
        finish();
    }

    /**
     * Both labels revert to unbound whichever slot was bound, and proxy 1 is told to unbind device
     * 1.
     */
    @Override
    public void onBandUnbound() {
        bandStatusText.setText(R.string.band_status_unbind);
        band2StatusText.setText(R.string.band_status_unbind);
        BaseApp.getService().getProxy(1).unbindDevice(1);
    }

    /**
     * If a bind screen started with request code 1 returns result 2, this screen passes the same
     * code 2 back to its caller and closes. Any other outcome keeps it open, and the labels are
     * not refreshed, since only initViews sets them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 2) {
                setResult(2);
                finish();
            }
        }
    }

    /**
     * Logs event_80 before the default back handling, the same event the left arrow logs.
     */
    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "event_80");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.band_item_layout:
                // event_81 is logged for the first slot only, before the API check.
                MobclickAgent.onEvent(this, "event_81");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
                    BaseApp.getInstance().showToast(getString(R.string.band_not_support));
                }else {
                    // Only state 2 counts as bound for this slot. States 1 and 3 both open binding
                    // with whichBand 2 under request code 1.
                    if (LoginManager.getInstance().getUserInfo().getBindState() == 2) {
                        BandUnBindActivity.start(this);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, BindBraceletActivity.class);
                        intent.putExtra("whichBand", 2);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.band_item_layout2:
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
                    BaseApp.getInstance().showToast(getString(R.string.band_not_support));
                }else {
                    // Mirrors the first slot: state 3 opens unbinding, and any other state opens
                    // binding with whichBand 3 under request code 1.
                    if (LoginManager.getInstance().getUserInfo().getBindState() == 3) {
                        BandUnBindActivity.start(this);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, BindBraceletActivity.class);
                        intent.putExtra("whichBand", 3);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.left_iv:
                MobclickAgent.onEvent(this, "event_80");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_band);
        initViews();
    }

    /**
     * Page end and pause pair with the page start and resume in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyBandActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyBandActivity");
        MobclickAgent.onResume(this);
    }
}
