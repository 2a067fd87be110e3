/*
 * Edits one part of the user's profile, chosen by the "pos" intent extra: 6 edits the signature, 7
 * binds a phone number, and any other value edits the nickname. onCreate reads pos and the
 * logged-in UserInfo, then initTopBar and initInputs show the matching input area. The save button
 * returns the edited text to the caller through setResult on the launching intent. In binding
 * mode, a code is first requested for the phone number and then submitted with the password for
 * SMS verification, while bindPhone sends a bind request. Taps on the binding fields move the
 * highlight between the three underlines.
 */
package com.garriza.health;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.util.FileUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.login.UserInfo;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.network.model.BindArg;
import com.garriza.healthSDK.network.model.RegisterArg;
import com.garriza.healthSDK.network.model.VerifySMSArg;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改个性签名
 */
public class ModifyPersonalInfoActivity extends BaseActivity  implements View.OnClickListener, View.OnTouchListener  {
	private String nickname="";
	private  String signText="";
	private RelativeLayout topBar;
	private ImageView leftIcon;
	private LinearLayout inputLayout;
	private TextView titleView;
	private TextView rightView;
	private EditText inputEdit;
	EditText passwordInput;
	private EditText codeInput;
	EditText signInput;
	private EditText phoneInput;
	private LinearLayout signLayout;
	private LinearLayout phoneLayout;
	TextView signCount;
	UserInfo userInfo;
	/**
	 * Mode from the "pos" extra, default 0; 6 and 7 select the signature and phone-binding
	 * layouts, and anything else selects the nickname field.
	 */
	private int pos = 0;
	private TextView bindingView;//绑定
	private TextView bindingLine;
	private TextView sendCodeLine;
	private TextView thirdLine;
	TextView sendCodeView;
	private TextView agreementView;//服务条款
	ImageView showPasswordIcon;
	Dialog agreementDialog;
	CheckBox agreeCheck;
	boolean agreed;
	/**
	 * Phone number last read from phoneInput in onClick; sendVerifyCode and bindPhone send this
	 * value.
	 */
	String phone = "";
	String code = "";
	
	/**
	 * Caps the signature length through an InputFilter and is the base of the remaining-characters
	 * count.
	 */
	int maxSignLength = 20;
	/** 短信验证倒计时 */
	int countdownSeconds = 60;
	
	boolean pendingBind=false;
	/**
	 * 绑定手机号
	 *
	 * @param password
	 */
	void bindPhone(final String password) {
		// The password is hashed with MD5Util.encodePassword before it is put in the request. The
		// third-party account type comes from AppPrefs, and BindAckCallback receives the reply.
		BindArg arg = new BindArg();
		arg.setPhoneNumber(phone);
		arg.setPassWord(MD5Util.encodePassword(password));
		arg.setSourceAccountType(AppPrefs.getInstance().getThirdPartyType());
		BaseApp.getInstance().getApi().bind(arg,new BindAckCallback(this));
    }
	private void initInputs() {
		inputLayout = (LinearLayout) this.findViewById(R.id.textinput_layout);
		inputEdit = (EditText) this.findViewById(R.id.eidttext);
		signInput = (EditText) this.findViewById(R.id.sign_txt);
		phoneInput = (EditText) this.findViewById(R.id.telephone_sendCode_edt);
		phoneInput.setOnTouchListener(this);
		codeInput = (EditText) this.findViewById(R.id.telephone_code_edt);
		codeInput.setOnTouchListener(this);
		bindingLine = (TextView) this.findViewById(R.id.telephone_code_line);
		showPasswordIcon = (ImageView) this.findViewById(R.id.show_bind_password);
		sendCodeLine = (TextView) findViewById(R.id.sendcode_line);
		thirdLine = (TextView) findViewById(R.id.third_line);

		sendCodeView = (TextView) this.findViewById(R.id.sendcode_txt);//发送验证码
		sendCodeView.setOnClickListener(this);
		bindingView = (TextView) this.findViewById(R.id.binding_txt);//绑定
		bindingView.setOnClickListener(this);
		agreementView = (TextView) this.findViewById(R.id.agreement);//服务条款
		agreementView.setOnClickListener(this);
		agreeCheck = (CheckBox) findViewById(R.id.checkbox);

		signCount = (TextView) this.findViewById(R.id.sign_txt_num);
		signLayout = (LinearLayout) this.findViewById(R.id.sign_layout);
		phoneLayout = (LinearLayout) findViewById(R.id.telephone_layout);
		passwordInput = (EditText) this.findViewById(R.id.bind_password);
		passwordInput.setOnTouchListener(this);

		// The length filter stops typing or pasting past 20 characters.
		signInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxSignLength) });
		agreeCheck.setOnCheckedChangeListener(new PersonalInfoCheckedListener(this));
		// 只需要输入昵称
		inputLayout.setVisibility(View.VISIBLE);
		if (pos == 6) {// 签名
			inputLayout.setVisibility(View.GONE);
			signLayout.setVisibility(View.VISIBLE);
			titleView.setText(R.string.spcial_sign);//个性签名
			// A "SIGN_TEMP" extra takes priority over the signature stored in UserInfo.
			if (getIntent().getStringExtra("SIGN_TEMP") != null) {
				this.signInput.setText(getIntent().getStringExtra("SIGN_TEMP"));
			}
			else{
				signInput.setText(userInfo.getSignature());
			}
			rightView.setText(R.string.finished);//完成
			rightView.setVisibility(View.VISIBLE);
			signInput.setSelection(signInput.length());
			// The remaining count is the limit minus the current length, so an 8-character
			// signature shows 12.
			signCount.setText((maxSignLength - this.signInput.length()) + "");
			signInput.addTextChangedListener(new SignTextWatcher(this));
		} else if (pos == 7) {// 绑定
			inputLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.VISIBLE);
			rightView.setVisibility(View.GONE);
			showPasswordIcon.setOnClickListener(new PasswordToggleListener(this));
			titleView.setText(R.string.binding_telephone);//绑定手机号码
			// The checkbox starts ticked, and the change listener registered earlier in this
			// method runs for this change too.
			this.agreeCheck.setChecked(true);
		}
		// Clears the hint and puts the cursor at the end of any existing text.
		inputEdit.setHint(null);
		inputEdit.setSelection(inputEdit.length());
	}
	/**
	 * Runs before initInputs, which replaces the title and right-button settings made here in the
	 * signature and binding modes.
	 */
	private void initTopBar() {
		topBar = (RelativeLayout) this.findViewById(R.id.topbar);
		leftIcon = (ImageView) topBar.findViewById(R.id.left_iv);
		titleView = (TextView) topBar.findViewById(R.id.title_tv);
		rightView = (TextView) topBar.findViewById(R.id.right_tv);

		rightView.setVisibility(View.VISIBLE);
		titleView.setText(getString(R.string.modify_info)); //修改信息
		rightView.setText(getString(R.string.save));

		leftIcon.setOnClickListener(this);
		rightView.setOnClickListener(this);
	}
	//绑定手机：发送验证码
	private void sendVerifyCode()
	{
		// An empty phone number stops here with a toast, and no request is sent.
		if (StringUtils.isEmpty(phone)) {
			showToast(getString(R.string.input_null));
			return;
		}
		RegisterArg arg = new RegisterArg();
		arg.setPhoneNumber(phone);
		// Source account type is 0 here, unlike bindPhone, which sends the stored third-party
		// type; RegisterAckCallback receives the reply.
		arg.setSourceAccountType(0);
		BaseApp.getInstance().getApi().register(arg,
				new RegisterAckCallback(this));

	}
	//绑定手机：提交绑定
	private void submitBinding(){
		// Checks run in this order: both fields empty, phone empty, code empty, password empty,
		// password under 6 characters, terms not agreed. Only the first failing rule is shown, so
		// a 5-character password with everything else filled gives the password_short toast.
		code = codeInput.getText().toString().trim();
		// This local phone hides the field; onClick set the field from the same trimmed text just
		// before this call, so both hold the same number.
		String phone = this.phoneInput.getText().toString().trim();
		// The password is not trimmed, so spaces count towards the six-character minimum.
		String password = this.passwordInput.getEditableText().toString();
		if (StringUtils.isEmpty(phone) && StringUtils.isEmpty(code)) {
			showToast(getString(R.string.input_null));
			return;
		}

		if (StringUtils.isEmpty(phone)) {
			showToast(getString(R.string.phone_null));
			return;
		}
		if (StringUtils.isEmpty(code)) {
			showToast(getString(R.string.code_null));
			return;
		}
		if (StringUtils.isEmpty(password)) {
			showToast(getString(R.string.password_null));
			return;
		}
		if (password.length() < 6) {
			showToast(getString(R.string.password_short));
			return;
		}
		if (!agreed) {
			showToast(getString(R.string.sure_terms));
			return;
		}
		// Progress is shown only after every check has passed.
		showProgress("");
		VerifySMSArg arg = new VerifySMSArg();
		arg.setPhoneNumber(this.phone);
		arg.setCode(code);
		// The request holds only the hashed password, while VerifySmsCallback below receives the
		// plain one.
		arg.setPassWord(MD5Util.encodePassword(password));
		arg.setCodeType(1);
		//短信验证
		BaseApp.getInstance().getApi().verifySms(arg,new VerifySmsCallback(this,password));
	}
	/**
	 * A nickname is required in every mode except 6; in mode 6 an empty signature is accepted and
	 * returned as an empty string.
	 */
	private void saveInfo() {
		nickname = this.inputEdit.getEditableText().toString().trim();
		signText = this.signInput.getText().toString().trim();
		if (pos != 6 && StringUtils.isEmpty(nickname)) {
			showToast(getString(R.string.input_null));
			return;
		}
		// The network check blocks saving while offline in every mode.
		if (!NetworkUtils.isNetworkAvailable( this)) {
			showToast(getString(R.string.network_not_available));
			return;
		}
		if (pos == 6) {
			// A signature containing emoji is rejected with a toast, and the page stays open.
			if (StringUtils.containsEmoji(signText)) {
				this.showToast(getString(R.string.unable_to_input_emoji));
				return;
			}
			
			
			// Reusing the launching intent returns any extras the caller sent, together with
			// "user_sign".
			Intent intent=this.getIntent();
			intent.putExtra("user_sign",signText);
			this.setResult(RESULT_OK, intent);
			
			
			EmoticonHelper.hideKeyboard(this);
			this.finish();
		} else {
			// The nickname goes back the same way, under "user_name".
			this.setResult(RESULT_OK, this.getIntent().putExtra("user_name", nickname));
			EmoticonHelper.hideKeyboard(this);
			this.finish();
		}
	}
	
	
	/**
	 * Disables and greys the send-code button, then starts a 60-second SmsCountDownTimer that
	 * ticks every second, about 60 ticks.
	 */
	final void startCountdown(){
		sendCodeView.setActivated(false);
		sendCodeView.setClickable(false);
		sendCodeView.setTextColor(this.getResources().getColor(R.color.trans_black_26));
		SmsCountDownTimer countDownTimer=new SmsCountDownTimer(this,60*1000, 1000);
		countDownTimer.start();
	}
	public void showAgreement() {
		// Any earlier dialog is dismissed and dropped first, so repeated taps never stack two
		// agreement dialogs.
		if (agreementDialog != null) {
			if (agreementDialog.isShowing()) {
				agreementDialog.dismiss();
			}
			agreementDialog = null;
		}
		agreementDialog = new Dialog(this, R.style.Dialog);
		View custom = LayoutInflater.from(this).inflate(R.layout.dialog_user_agreement, null);
		agreementDialog.addContentView(custom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		//获取本地的用户协议
		
		String userAgreement=FileUtils.readRawResource(this.getApplicationContext(),R.raw.user_agreement);
		
		// Shows the agreement text read just above from the raw user_agreement resource, which is
		// reloaded on every call.
		TextView txtMsg = (TextView) custom.findViewById(R.id.detail);
		txtMsg.setText(userAgreement);
		Button btn = (Button) custom.findViewById(R.id.positiveButton);
		btn.setOnClickListener(new ConfirmDialogClickListener(this));
		// The back key cancels the dialog, but a touch outside it does not.
		agreementDialog.setCancelable(true);
		agreementDialog.setCanceledOnTouchOutside(false);
		agreementDialog.show();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The width is set after show() to the full screen width in pixels.
		WindowManager.LayoutParams p = agreementDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = dm.widthPixels;
		agreementDialog.getWindow().setAttributes(p); // 设置生效
	}
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch (id)
		{
			case R.id.left_iv:

				MobclickAgent.onEvent(this, "click_11");
				// Signature mode returns RESULT_OK with the launching intent unchanged, so without
				// a "user_sign" extra; the other modes set no result here.
				if (pos == 6) {
					this.setResult(RESULT_OK,this.getIntent());
				}
				EmoticonHelper.hideKeyboard(this);
				this.finish();
				break;
			case R.id.right_tv://保存
				MobclickAgent.onEvent(this, "click_12");
				this.saveInfo();
				break;
			case R.id.sendcode_txt://主要用于绑定手机号时
				MobclickAgent.onEvent(this, "click_151");
				phone = this.phoneInput.getText().toString().trim();
				// A number under 11 characters after trimming is rejected before any request, for
				// example a 7-digit entry.
				if(phone.length()<11)
				{
					showToast(getResources()
							.getString(R.string.phone_number_short));
					return;
				}
				sendVerifyCode();
				break;
			case R.id.binding_txt:
				MobclickAgent.onEvent(this, "click_152");
				phone = this.phoneInput.getText().toString().trim();
				// Same 11-character check as for sending a code.
				if(phone.length()<11)
				{
					showToast(getResources()
							.getString(R.string.phone_number_short));
					return;
				}
				submitBinding();
				break;
			case R.id.agreement:
				this.showAgreement();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_personal_info_layout);

		pos = this.getIntent().getIntExtra("pos", 0);
		userInfo = LoginManager.getInstance().getUserInfo();
		initTopBar();
		this.initInputs();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束
		MobclickAgent.onPageEnd("ModifyPersonalInfoActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 页面开始
		MobclickAgent.onPageStart("ModifyPersonalInfoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Highlights the underline tied to the touched field in the theme colour and greys the
		// other two: the phone field maps to sendCodeLine, the code field to bindingLine and the
		// password to thirdLine.
		switch (v.getId()){
			case R.id.telephone_sendCode_edt:
				bindingLine.setBackgroundColor(getResources().getColor(R.color.theme_button_deep_bg));
				thirdLine.setBackgroundColor(getResources().getColor(R.color.theme_button_deep_bg));
				sendCodeLine.setBackgroundColor(getResources().getColor(R.color.theme_color));
				break;
			case R.id.telephone_code_edt:
				bindingLine.setBackgroundColor(getResources().getColor(R.color.theme_color));
				sendCodeLine.setBackgroundColor(getResources().getColor(R.color.theme_button_deep_bg));
				thirdLine.setBackgroundColor(getResources().getColor(R.color.theme_button_deep_bg));
				break;
			case R.id.bind_password:
				bindingLine.setBackgroundColor(getResources().getColor(R.color.theme_button_deep_bg));
				sendCodeLine.setBackgroundColor(getResources().getColor(R.color.theme_button_deep_bg));
				thirdLine.setBackgroundColor(getResources().getColor(R.color.theme_color));
				break;
		}
		// Returns false so the EditText still handles the touch for focus and cursor placement.
		return false;
	}
}
