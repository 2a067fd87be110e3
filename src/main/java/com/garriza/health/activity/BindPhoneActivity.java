/*
 * Phone-number binding and verification screen whose behaviour is chosen by the integer
 * "page_type" extra passed to start2: 101 and 102 bind a phone (101 also offers skip), 103 changes
 * the phone and 104 checks it for a password reset. onCreate reads the page type, then
 * initTitleBar sets the title and optional controls and initViews maps it to codeType and
 * actionType. On submit, submitVerify records an analytics event and sends an SMS verification
 * request. handlePageResult then either opens SetPasswordActivity or sends a rebind request, and
 * initDelayed stores the account, refreshes user info and posts a delayed runnable after the
 * bind-success toast.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.network.model.RebindPhoneArg;
import com.garriza.healthSDK.network.model.VerifySMSArg;
import com.umeng.analytics.MobclickAgent;

public class BindPhoneActivity extends PhoneVerifyBaseActivity {


    @SuppressWarnings("unused")
    private static final String WEB_INDEX_URL = AppConfig.getBaseUrl() + "/CloudHealth/web/hiishop2.6.0/index.html";
    /**
     * Screen variant from the "page_type" extra, 101 to 104; any other value, including the
     * default 0, sets no title and leaves both type fields at 0.
     */
    private int pageType;


    /**
     * Returned by getVerifyType: 0 for pages 101 and 102, 3 for 103, and 2 for 104.
     */
    private int codeType = 0;
    /**
     * Picks the analytics event in submitVerify and is the type sent with the SMS check; 0 logs no
     * event.
     */
    private int actionType = 0;

    private static final int BIND_PHONE = 1;
    private static final int BIND_PHONE_RESET_PASSWORD = 2;


    public static void start2(final Context context, final int pageType) {
        final Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("page_type", pageType);
        context.startActivity(intent);
    }

    @Override
	protected void submitVerify(final String strPhone, final String strVerifyCode) {
		showLoadingDialog("");
		switch (actionType) {
			case BIND_PHONE:
				MobclickAgent.onEvent(this, "event_181");
				break;
			case BIND_PHONE_RESET_PASSWORD:
				MobclickAgent.onEvent(this, "event_190");
				break;
			case 3:
				MobclickAgent.onEvent(this, "event_197");
				break;
			default:
				break;
		}
        // The value sent is actionType: 1 for pages 101 and 102, 3 for 103, and 2 for 104.
        verifySms(strPhone, strVerifyCode, actionType);
    }

    private void verifySms(final String phone, final String code, final int codeType) {

        final VerifySMSArg arg = new VerifySMSArg();
        arg.setPhoneNumber(phone);
        arg.setCode(code);
        arg.setCodeType(codeType);

        // The callback gets this activity and the same type value that went into the request.
        BaseApp.getService().getApi().verifySms(arg, new BindPhoneVerifyCallback(this, codeType));
    }


    /**
     * Cases 1 and 2 both open SetPasswordActivity with the entered number and page type, then
     * close this screen; case 3 keeps it open and sends a rebind request for that number.
     */
    void handlePageResult(final int resultType) {
        switch (resultType) {
            case 1:
                SetPasswordActivity.start(this, phoneNumber, pageType);
                finish();
                break;
            case 2:
                SetPasswordActivity.start(this, phoneNumber, pageType);
                finish();
                break;
            case 3:
                rebindPhone(phoneNumber);
                break;
            default:
                break;
        }
    }


    @Override
	protected int getVerifyType() {
		return codeType;
	}

	/**
	 * The account is saved only when getThirdPartyType is 0; the finish runnable runs on the main
	 * handler 1000 ms after the toast.
	 */
	final void initDelayed() {

  		if (AppPrefs.getInstance().getThirdPartyType() == 0) {
			AppPrefs.getInstance().setEncryptedAccount(phoneNumber);
		}

        AppContext.getInstance().showToast(R.string.toast_bind_success);
        LoginManager.getInstance().queryUserBaseInfo();
        AppContext.getInstance().getMainHandler().postDelayed(new BindPhoneFinishRunnable(this), 1000);
    }

    private void rebindPhone(final String phoneNum) {
        final RebindPhoneArg arg = new RebindPhoneArg();
        arg.setMobile(phoneNum);
        BaseApp.getService().getApi().rebindPhone(arg, new RebindPhoneListener(this));
    }

	@Override
	protected void skip() {
        // Skip acts only on page 101, the one variant whose title bar calls initSkipButton; it
        // moves on to SetUserInfoActivity with the current nickname.
        if (pageType == 101) {
			MobclickAgent.onEvent(this, "event_179");
			SetUserInfoActivity.start(this, LoginManager.getInstance().getUserInfo().getNickName());
			finish();
		}
	}

	@SuppressWarnings("deprecation")
	private void initTitleBar() {

        switch (pageType) {
			case 101:
				showTitle(getString(R.string.bind_phone));
				initSkipButton();
				initAgreement();
				break;
			case 102:
				showTitle(getString(R.string.bind_phone));
				initAgreement();
				break;
            case 103:
				showTitle(getString(R.string.update_phone));
				btnNext.setText(getString(R.string.finished));
				break;
            case 104:
				showTitle(getString(R.string.check_phone));
				break;

        }
    }

    private void initViews() {

        switch (pageType) {
            case 101:
                codeType = 0;
                actionType = BIND_PHONE;
                break;
            case 102:
                codeType = 0;
                actionType = BIND_PHONE;
                break;
            case 103:
                codeType = 3;
                actionType = 3;
                break;
            case 104:
                codeType = 2;
                actionType = BIND_PHONE_RESET_PASSWORD;
                break;
        }
    }

    @Override
	protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pageType must be read before both init calls, since each of them switches on it.
        pageType = getIntent().getIntExtra("page_type", 0);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneActivity");
        MobclickAgent.onResume(this);
    }
}
