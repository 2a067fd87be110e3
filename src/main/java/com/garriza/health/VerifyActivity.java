/*
 * Collects the SMS code the user received and checks it with the server, in a register flow (plain
 * or third-party) or a forgot-password flow chosen by intent flags. The code is verified first. On
 * success, a register flow sends the account request, stores the login on LoginLogic's user and
 * opens NewFillUserinfoActivity, while forgot-password opens ResetPasswordActivity. A 60-second
 * CountDownTimer gates the resend link, which asks the server for a new code in the current flow.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.FindPasswordAck;
import com.garriza.healthSDK.network.model.FindPasswordArg;
import com.garriza.healthSDK.network.model.RegisterAck;
import com.garriza.healthSDK.network.model.RegisterArg;
import com.garriza.healthSDK.network.model.ThirdPartyVerifyAck;
import com.garriza.healthSDK.network.model.ThirdPartyVerifyArg;
import com.garriza.healthSDK.network.model.VerifyAck;
import com.garriza.healthSDK.network.model.VerifyArg;
import com.garriza.healthSDK.network.model.VerifySMSAck;
import com.garriza.healthSDK.network.model.VerifySMSArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.user.LoginLogic;
import com.lorrivex.mtk.log.Logger;

public class VerifyActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Seconds before resend is allowed; reduceLen counts down from it once per timer tick.
	 */
	private static final int TIME_LIMIT = 60;

	private RelativeLayout mTopbar;

	private ImageView mBack;

	private TextView mTitle;

	private TextView mPhoneNumber;

	private EditText mEditText;

	private TextView mNextTextView;

	private TextView mResend;

	private TextView mTimeLimit;

	private String mStrVerificationCode;

	private String mStrPhoneNumber;

	private boolean mbFromRegister = false;

	private boolean mbFromForgetPassword = false;

	private String mStrPassword;

	private boolean mbThirdParty = false;

	private String mStrUserId;

	private int mISourceType = 0;

	/**
	 * Number shown by the countdown. onTick decrements it before display, so starting from 60 the
	 * first tick shows 59秒.
	 */
	private int reduceLen = TIME_LIMIT;

	private CountDownTimer mTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_layout);
		parseIntentData(getIntent());
		initView();
	}

	@Override
	protected void onDestroy() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		super.onDestroy();
	}

	private void parseIntentData(Intent intent) {
		// The flags choose the flow. With neither set, the title still reads register, Next sends
		// a code check with no code type and does nothing on success, and resend sends no request.
		mbFromRegister = intent.getBooleanExtra("fromRegister", false);
		mbFromForgetPassword = intent.getBooleanExtra("fromForgetPassword",
				false);
		mbThirdParty = intent.getBooleanExtra("thirdParty", false);
		if (mbFromRegister) {
			if (!mbThirdParty) {
				mStrVerificationCode = intent.getStringExtra("VerificationCode");
				mStrPhoneNumber = intent.getStringExtra("PhoneNumber");
				mStrPassword = intent.getStringExtra("Password");
			} else {
				// Third-party registration needs the same fields plus the external uid and source
				// type that doThirdPartyVerify sends.
				mStrVerificationCode = intent.getStringExtra("VerificationCode");
				mStrPhoneNumber = intent.getStringExtra("PhoneNumber");
				mStrPassword = intent.getStringExtra("Password");
				mStrUserId = intent.getStringExtra("uid");
				mISourceType = intent.getIntExtra("sourceType", 0);
			}
		} else if (mbFromForgetPassword) {
			// The verification code from the intent is overwritten with the typed code when Next
			// is pressed.
			mStrVerificationCode = intent.getStringExtra("VerificationCode");
			mStrPhoneNumber = intent.getStringExtra("PhoneNumber");
		}
	}

	private void initView() {
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mBack.setOnClickListener(this);
		if (mbFromRegister) {
			mTitle.setText(getString(R.string.register));
		} else if (mbFromForgetPassword) {
			mTitle.setText(getString(R.string.reget_password));
		} else {
			mTitle.setText(getString(R.string.register));
		}
		mPhoneNumber = (TextView) findViewById(R.id.phonenumber);
		mPhoneNumber.setText(mStrPhoneNumber);
		mEditText = (EditText) findViewById(R.id.message_code);
		mResend = (TextView) findViewById(R.id.resend);
		mResend.setOnClickListener(this);
		mNextTextView = (TextView) findViewById(R.id.next);
		mNextTextView.setOnClickListener(this);
		mTimeLimit = (TextView) findViewById(R.id.time_limit);
		countDown();
	}

	private void countDown() {
		// Activated, not enabled, marks resend as available: clicks still arrive while it is
		// greyed, and onClick checks isActivated.
		mResend.setActivated(false);
		mResend.setTextColor(getResources().getColor(R.color.trans_black_26));
		// Ticks every 1000 ms for 60000 ms. The label counts ticks rather than reading
		// millisUntilFinished, and onFinish hides it and re-activates resend.
		mTimer = new CountDownTimer(TIME_LIMIT * 1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				mTimeLimit.setVisibility(View.VISIBLE);
				mTimeLimit.setText(--reduceLen + "秒");
			}

			@Override
			public void onFinish() {
				mTimeLimit.setVisibility(View.INVISIBLE);
				mResend.setActivated(true);
				mResend.setTextColor(getResources().getColor(R.color.trans_black_54));
			}
		}.start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_iv:
			finish();
			break;
		case R.id.next:
			// The network is checked before the typed code is read, so nothing is sent while
			// offline.
			if (!checkNetEnv()) {
				showtoast(getString(R.string.network_not_available));
				return;
			}
			mStrVerificationCode = mEditText.getText().toString();
			if (Tools.isStrEmpty(mStrVerificationCode)) {
				AppContext.getAppContext().showtoast(
						R.string.empty_verification);
			} else {
				doVerifySMS();
			}
			break;
		case R.id.resend:
			if (mResend.isActivated()) {
				if (mbFromRegister) {
					doGetVerificationCodeFromRegister();
				} else if (mbFromForgetPassword) {
					doGetVerificationCodeFromFindPassword();
				}
				// Reset to 61 so the first tick of the new timer shows 60秒. Resend is accepted
				// only after the previous timer has finished, so at most one timer runs, which is
				// what onDestroy relies on when it cancels only mTimer.
				reduceLen = TIME_LIMIT + 1;
				countDown();
			} else {
				Log.d("devtag", "can not click");
			}
			break;
		}
	}

	private void doVerifySMS() {
		showProcessDialog("");
		VerifySMSArg arg = new VerifySMSArg();
		arg.setPhoneNumber(mStrPhoneNumber);
		arg.setCode(mStrVerificationCode);
		if (mbFromRegister) {
			// The register flow sends code type 1 and forgot-password sends 2; with neither flag
			// the type stays unset.
			arg.setCodeType(1);
		} else if (mbFromForgetPassword) {
			arg.setCodeType(2);
		}
		BaseApp.getProxy().getMainProxy()
				.getVerifySMSResult(arg, new MainProxy.RequestNotify<VerifySMSAck>() {

					@Override
					public void onMsg(VerifySMSAck ack) {
						dissmissProcessDialog();
						Logger.beginInfo().p(" doVerifySMS ").p(ack.getMsg())
								.end();
						// Only recode 1 continues to afterVerifySMS; any other value shows the
						// server's message and leaves the user on this screen.
						if (ack.getRecode() == 1) {
							afterVerifySMS();
						} else {
							AppContext.getAppContext().showtoast(ack.getMsg());
						}
					}
				});
	}

	private void afterVerifySMS() {
		if (mbFromRegister) {
			if (!mbThirdParty) {
				doVerify();
			} else {
				doThirdPartyVerify();
			}
		} else if (mbFromForgetPassword) {
			gotoResetPassword();
		}
	}

	private void gotoResetPassword() {
		Intent intent = new Intent();
		intent.setClass(this, ResetPasswordActivity.class);
		intent.putExtra("PhoneNumber", mStrPhoneNumber);
		startActivity(intent);
		// Finishing removes this screen, so back from the reset screen does not return to code
		// entry.
		finish();
	}

	private void doVerify() {
		showProcessDialog("");
		VerifyArg arg = new VerifyArg();
		arg.setPhoneNumber(mStrPhoneNumber);
		arg.setPassWord(mStrPassword);
		// Plain registration sends source account type 0.
		arg.setSourceAccountType(0);
		BaseApp.getProxy().getMainProxy()
				.getVerifyData(arg, new MainProxy.RequestNotify<VerifyAck>() {

					@Override
					public void onMsg(VerifyAck ack) {
						dissmissProcessDialog();
						onVerify(ack);
					}
				});
	}

	/**
	 * 第三方用户注册
	 */
	private void doThirdPartyVerify() {
		showProcessDialog("");
		ThirdPartyVerifyArg arg = new ThirdPartyVerifyArg();
		arg.setPhoneNumber(mStrPhoneNumber);
		arg.setPassWord(mStrPassword);
		arg.setUid(mStrUserId);
		arg.setSourceType(mISourceType);
		BaseApp.getProxy().getMainProxy()
				.getThirdPartyVerifyData(arg,
						new MainProxy.RequestNotify<ThirdPartyVerifyAck>() {

							@Override
							public void onMsg(ThirdPartyVerifyAck ack) {
								dissmissProcessDialog();
								Logger.beginInfo()
										.p(" doThirdPartyVerify ")
										.p(ack.getMsg()).end();
								onVerify(ack);
							}

						});
	}

	/**
	 * Both register paths use this through the common AckMsg type. On recode 1, the phone number
	 * and password become the user's account and stored value, and login status is set to that
	 * recode. LoginLogic then runs its logged-in step and a user refresh before the fill-in screen
	 * opens.
	 */
	protected void onVerify(AckMsg ack) {
		if (ack.getRecode() == 1) {
			LoginLogic.getIns().getUser().setLoginStatus(ack.getRecode());
			LoginLogic.getIns().getUser().setAccount(mStrPhoneNumber);
			LoginLogic.getIns().getUser().setUservalue(mStrPassword);
			LoginLogic.getIns().doWhenLogined();
			LoginLogic.getIns().queryUserInfo();
			gotoFillUserinfo();
		} else {
			AppContext.getAppContext().showtoast(ack.getMsg());
		}
	}

	private void gotoFillUserinfo() {
		Intent intent = new Intent();
		intent.setClass(this, NewFillUserinfoActivity.class);
		startActivity(intent);
		// Announces the login to receivers of com.garriza.health.logined through the application
		// context, then finishes so back does not return to code entry.
		AppContext.getAppContext().sendBroadcast(new Intent("com.garriza.health.logined"));
		finish();
	}

	@SuppressWarnings("unused")
	private void gotoHomePageActivity() {
		Intent intent = new Intent();
		intent.setClass(this, HomePageActivity.class);
		intent.putExtra("checkUserState", true);
		startActivity(intent);
		AppContext.getAppContext().sendBroadcast(new Intent("com.garriza.health.logined"));
		finish();
	}

	private void doGetVerificationCodeFromRegister() {
		RegisterArg arg = new RegisterArg();
		arg.setPhoneNumber(mStrPhoneNumber);
		arg.setSourceAccountType(0);
		new IRequest<RegisterArg, RegisterAck>(arg, new RegisterAck()) {

			@Override
			public void onRequestTimeOut() {
				AppContext.getAppContext().showtoast(R.string.requestTimeOut);
			}

			@Override
			public void onAck(RegisterAck ack) {
				// Recode 9 shows nothing; any other recode shows the server's message. The
				// countdown has already restarted, whatever the answer.
				if (ack.getRecode() != 9) {
					AppContext.getAppContext().showtoast(ack.getMsg());
				}

			}

			@Override
			public void onRequestError(int errorCode) {
				AppContext.getAppContext().showtoast(R.string.registerError);
			}
		}.sendPostRequest();
	}

	/**
	 * Same reply handling as the register resend, but the request is a FindPasswordArg with type
	 * "1", and a request error shows the generic error text.
	 */
	private void doGetVerificationCodeFromFindPassword() {
		FindPasswordArg arg = new FindPasswordArg();
		arg.setPhoneNumber(mStrPhoneNumber);
		arg.setType("1");
		new IRequest<FindPasswordArg, FindPasswordAck>(arg,
				new FindPasswordAck()) {

			@Override
			public void onRequestTimeOut() {
				AppContext.getAppContext().showtoast(R.string.requestTimeOut);
			}

			@Override
			public void onAck(FindPasswordAck ack) {
				if (ack.getRecode() != 9) {
					AppContext.getAppContext().showtoast(ack.getMsg());
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				AppContext.getAppContext().showtoast(R.string.requestError);
			}
		}.sendPostRequest();
	}
}
