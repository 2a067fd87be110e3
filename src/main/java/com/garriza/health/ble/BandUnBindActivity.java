/*
 * Confirms and starts the unbinding of the user's band. The unbind button calls onConnected on the
 * manager for the stored band type, clears the saved band address in the user info, shows a
 * progress bar and posts RefreshRunnable 3 seconds later. requestUnbind builds the server request
 * with device type 1 and the empty string as device id, and hands the reply to UnbindAckCallback.
 * Back and cancel just close the page.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.BindOrUnBindBandArg;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

public class BandUnBindActivity extends BaseActivity implements View.OnClickListener {
    private ImageView leftIcon;
    private TextView titleText;
    private Button unbindButton;
    private Button cancelButton;
    private RelativeLayout topBar;
    private TextView braceletLine;
    ProgressBar progressBar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BandUnBindActivity.class));
    }

    /**
     * The shared top bar is restyled here with the theme background, a fixed title and a hidden
     * divider line. The progress bar starts hidden and is shown only once an unbind starts.
     */
    private void initViews() {
        this.leftIcon = (ImageView) findViewById(R.id.left_iv);
        this.leftIcon.setOnClickListener(this);
        this.titleText = (TextView) findViewById(R.id.title_tv);
        this.titleText.setText(R.string.band_unbind_title);
        this.topBar = (RelativeLayout) findViewById(R.id.topbar);
        this.topBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
        this.braceletLine = (TextView) findViewById(R.id.bracelet_line);
        this.braceletLine.setVisibility(View.GONE);
        this.unbindButton = (Button) findViewById(R.id.btn_band_unbind);
        this.unbindButton.setOnClickListener(this);
        this.cancelButton = (Button) findViewById(R.id.btn_band_cancel);
        this.cancelButton.setOnClickListener(this);
        this.progressBar = (ProgressBar) findViewById(R.id.unbind_progress_bar);
        this.progressBar.setVisibility(View.GONE);
    }

    final void requestUnbind() {
        // The logged id and the request's device id are both the empty string, and the request's
        // device type is 1.
        Logger.beginInfo().p("DEVUSER").p("UnBindBand setBandDeviceId ").p("").end();
        BindOrUnBindBandArg bindOrUnBindBandArg = new BindOrUnBindBandArg();
        bindOrUnBindBandArg.setBandDeviceType(1);
        bindOrUnBindBandArg.setBandDeviceId("");
        BaseApp.getService().getApiClient().request(bindOrUnBindBandArg, new UnbindAckCallback(this));
    }

    @Override
    public void onClick(View v) {
        // When isFastDoubleClick returns true the tap is ignored entirely, including back and
        // cancel.
        if (!StringUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.left_iv:
                case R.id.btn_band_cancel:
                    finish();
                    return;
                case R.id.btn_band_unbind:
                    // The manager lookup is used without a null check, so the service must have a
                    // manager for the stored band type. The saved address is cleared locally
                    // before any server reply.
                    BaseApp.getService().getBandManager(LoginManager.getInstance().getUserInfo().getBandType()).onConnected();
                    LoginManager.getInstance().getUserInfo().setBandAddress("");
                    this.progressBar.setVisibility(View.VISIBLE);
                    BaseApp.getInstance().getMainHandler().postDelayed(new RefreshRunnable(this), 3000);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_un_bind);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are reported here to pair with the page start and resume reported in
        // onResume.
        MobclickAgent.onPageEnd("BandUnBindActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BandUnBindActivity");
        MobclickAgent.onResume(this);
    }
}
