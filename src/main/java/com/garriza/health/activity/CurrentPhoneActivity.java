/*
 * Shows the logged-in user's mobile number in masked form. The toolbar's left icon uses
 * CurrentPhoneCloseListener and the next button uses CurrentPhoneNextListener. onCreate sets the
 * layout, binds the views and builds the title bar, then loads the number and wires the button.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.WelcomeActivity;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class CurrentPhoneActivity extends BaseToolBarActivity {

    @Bind(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * Unmasked number from the user info; the label shows only the output of
     * StringUtils.maskPhone.
     */
    String phoneNumber;
    private String maskedPhone;

    public static void start(final Context context) {
        final Intent intent = new Intent(context, CurrentPhoneActivity.class);
        context.startActivity(intent);
    }

    private void setupToolBar() {
        initCustomToolbar();
    }

    private void initTitleBar() {
        setupToolBar();
        final TextView tvTitle = (TextView) findViewById(R.id.title_tv);
        tvTitle.setText(R.string.current_phone);
        findViewById(R.id.left_iv).setOnClickListener(new CurrentPhoneCloseListener(this));
    }

    private void initListeners() {
        loadPhoneNumber();
        btnNext.setOnClickListener(new CurrentPhoneNextListener(this));
    }

    /**
     * Without user info, the welcome screen is started in place of reading the number.
     */
    private void loadPhoneNumber() {
        if (LoginManager.getInstance().getUserInfo() != null) {
            phoneNumber = LoginManager.getInstance().getUserInfo().getMobile();
        } else {
            WelcomeActivity.start(this);
        }
        maskedPhone = StringUtils.maskPhone(phoneNumber);
        tvBindPhone.setText(maskedPhone);
    }

    @Override
	protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and binding before initListeners,
        // which writes to tvBindPhone and sets btnNext's listener.
        setContentView(R.layout.activity_current_phone);
		ButterKnife.bind(this);
        initTitleBar();
        initListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CurrentPhoneActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CurrentPhoneActivity");
        MobclickAgent.onResume(this);
    }
}
