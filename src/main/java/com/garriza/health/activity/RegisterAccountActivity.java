/*
 * Handles the code-verification step of registration on top of PhoneVerifyBaseActivity.
 * submitVerify sends the phone number and code to the verifySMS API. initTitleBar opens
 * SetPasswordActivity with start code 105, which that screen maps to verifyAccount, then finishes
 * this screen.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.VerifySMSArg;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册流程第一步：输入手机号，获取并提交验证码
 *
 * @see PhoneVerifyBaseActivity
 */
public class RegisterAccountActivity extends PhoneVerifyBaseActivity {

    public static void start3(Context context) {
        Intent intent = new Intent(context, RegisterAccountActivity.class);
        context.startActivity(intent);
    }

    final void initTitleBar() {
        SetPasswordActivity.start(this, phoneNumber, 105);
        finish();
    }

    /**
     * Logs an analytics event and shows a loading indicator before the asynchronous call; the
     * reply goes to RegisterVerifyCallback, which receives this activity. The code type is fixed
     * at 1.
     */
    @Override
    protected void submitVerify(String phoneNumber, String code) {
        MobclickAgent.onEvent(this, "event_184");
        showLoading("");
        VerifySMSArg verifySMSArg = new VerifySMSArg();
        verifySMSArg.setPhoneNumber(phoneNumber);
        verifySMSArg.setCode(code);
        verifySMSArg.setCodeType(1);
        BaseApp.getService().getApi().verifySMS(verifySMSArg, new RegisterVerifyCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(getString(R.string.register));
        initAgreement();
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume for page tracking.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterAccountActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterAccountActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Returns 0 for the base class to use.
     */
    @Override
    protected int getVerifyType() {
        return 0;
    }

}
