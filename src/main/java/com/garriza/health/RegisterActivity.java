/*
 * Collects a phone number and password for sign-up, checks them locally, asks the user to confirm
 * the number, then requests a verification code and hands off to VerifyActivity. Touching either
 * field highlights its divider, and the agreement link opens a text dialog whose button also ticks
 * the terms box. onCreate reads an optional third-party mode from the launching intent, and that
 * flag later decides which request the confirm dialog sends. Both request callbacks end in
 * onRegister, which uses the text captured in mUserNameStr and mpassWordStr when the button was
 * pressed.
 */
package com.garriza.health;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.health.tool.FileUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.RegisterAck;
import com.garriza.healthSDK.network.model.RegisterArg;
import com.garriza.healthSDK.network.model.ThirdPartyRegisterAck;
import com.garriza.healthSDK.network.model.ThirdPartyRegisterArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.user.LoginLogic;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener{
	private RelativeLayout mTopbar;
	private ImageView mBack;
    private TextView mTitle;
    private EditText  mUserName;
    private EditText  mPassword;
    private CheckBox  mCheckBox;
    private TextView  mDivider1;
    private TextView  mDivider2;
    private TextView  mGetVerificationCode;
    private TextView  mAgreement;
    private ImageView mShowHidePassword;
    /**
     * Each dialog field holds at most one dialog; the show methods dismiss and drop the old one
     * before building a new one.
     */
    Dialog            agreement_dlg;
    Dialog            confirmDlg;
    /**
     * Snapshot of the inputs taken when the code button passes validation; the confirm dialog,
     * both requests and onRegister all read these, so edits made after that press are not sent.
     */
    public String     mUserNameStr;
	public String     mpassWordStr;
	/**
	 * Mirrors the terms checkbox and starts true to match initView ticking it; a false value
	 * blocks the code request.
	 */
	private boolean   mbIsChecked = true;
	private boolean   mbShowPassword = false;
	/**
	 * Set from the launching intent; when true the third-party request is sent and mStrUserId and
	 * mISourceType are filled, otherwise they stay null and 0 and are still passed on to
	 * VerifyActivity.
	 */
	private boolean   mbThirdParty = false;
	private String    mStrUserId = null;
	private int       mISourceType = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);
		
		initView();
		Intent intent = getIntent();
         mbThirdParty = intent.getBooleanExtra("bThirdParty", false);
    	 // In plain mode the uid and sourceType extras are ignored even if present.
    	 if (mbThirdParty)
    	 {
    		 mStrUserId = intent.getStringExtra("uid");
    		 mISourceType = intent.getIntExtra("sourceType", 0);
    	 }
	}
	
	private void initView(){
		
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
	    mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
	    mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
	    mBack.setOnClickListener(this);
	    mTitle.setText(getString(R.string.register));
	    
	    mUserName = (EditText)findViewById(R.id.username);
	    mPassword = (EditText)findViewById(R.id.password);
	    mCheckBox = (CheckBox)findViewById(R.id.checkbox);
	    mGetVerificationCode = (TextView)findViewById(R.id.getVerificationCode);
	    mAgreement = (TextView)findViewById(R.id.agreement);
	    //给TextView 添加下划线
	    mAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	    mAgreement.setOnClickListener(this);
	    mShowHidePassword = (ImageView)findViewById(R.id.show_hide);
	    mShowHidePassword.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag holds the state before this tap: visible text is masked again, masked
				// text is shown, and the flag flips last.
				if(mbShowPassword)
				{
					mShowHidePassword.setImageResource(R.drawable.hide_password);
					mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				else
				{
					mShowHidePassword.setImageResource(R.drawable.show_password);
					mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
				// Changing the transformation method can move the cursor, so it is put back at the
				// end of the text.
				mPassword.setSelection(mPassword.length());
				mbShowPassword = !mbShowPassword;
			}
		});
	    
	    // Ticked by default so a user who never touches the box passes the terms check.
	    mCheckBox.setChecked(true);
	    mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
		  @Override
		  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		     mbIsChecked = isChecked;
		    }
		});
	    
	    mGetVerificationCode.setOnClickListener(this);
	    
	    initDivider();
	}
	
	/**
	 * Binds the two dividers and routes touches on both fields to onTouch, which highlights the
	 * divider of the touched field.
	 */
	private void initDivider(){
		mDivider1 = (TextView)findViewById(R.id.divider1);
		mDivider2 = (TextView)findViewById(R.id.divider2);
		
		mUserName.setOnTouchListener(this);
		mPassword.setOnTouchListener(this);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(v.getId()){
		
		case R.id.username:
			changeDivider(1);
			break;
			
		case R.id.password:
			changeDivider(2);
			break;
		default:
			break;
		}
		
		// Returning false leaves the touch unconsumed, so the field still takes focus and places
		// the cursor as usual.
		return false;
	}
	
	/**
	 * Resets both dividers to 1 pixel in the idle colour, then thickens the chosen one to 2 pixels
	 * in the accent colour; pos 1 is the user name, 2 the password, and any other value leaves
	 * both idle.
	 */
	private void changeDivider(int pos){
		ViewGroup.LayoutParams p = mDivider1.getLayoutParams();
		p.height = 1;
		mDivider1.setLayoutParams(p);
		mDivider1.setBackgroundColor(Color.parseColor("#1E000000"));
		
		ViewGroup.LayoutParams p2 = mDivider2.getLayoutParams();
		p2.height = 1;
		mDivider2.setLayoutParams(p2);
		mDivider2.setBackgroundColor(Color.parseColor("#1E000000"));
		
		if(pos == 1){
			p.height = 2;
			mDivider1.setLayoutParams(p);
			mDivider1.setBackgroundColor(Color.parseColor("#00d2df"));
		}else if(pos == 2){
			p2.height = 2;
			mDivider2.setLayoutParams(p2);
			mDivider2.setBackgroundColor(Color.parseColor("#00d2df"));
		}
	}	
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){

        case R.id.left_iv:
		     finish();
			 break;
		case R.id.agreement:
		     showAgreementDialog();
			 break;
		case R.id.getVerificationCode:
			// Checks run in the order network, empty fields, phone length, password length, terms,
			// and the first failure shows its toast and stops; for example a 10-character number
			// with a valid password shows the short-number message before the terms box is looked
			// at.
			if (!checkNetEnv())
			{
				showtoast(getString(R.string.network_not_available));
				return;
			}
		    mUserNameStr = mUserName.getEditableText().toString();
			mpassWordStr = mPassword.getEditableText().toString();
			if(Tools.isStrEmpty(mUserNameStr) || Tools.isStrEmpty(mpassWordStr)){
				showtoast("用户名和密码不能为空");
				return;
			}
			else if(mUserNameStr.length() < 11)
			{
				showtoast(getString(R.string.phone_number_short));
				return;
			}
			else if(mpassWordStr.length() < 6)
			{
				showtoast(getString(R.string.password_short));
				return;
			}
			if(!mbIsChecked){
				showtoast("请确定相关条款");
				return;
			}
			// No request is sent yet; it starts only when the user accepts the confirm dialog.
			showConfirmDialog();
			break;
		default:
			break;
		}

	}
	
	/**
	 * Shows the agreement text, read from a raw resource, in a dialog as wide as the screen.
	 */
	public void showAgreementDialog() {
		
	     if (agreement_dlg != null) {
		    	if (agreement_dlg.isShowing()) {
		    		agreement_dlg.dismiss();
				}
		    	agreement_dlg = null;
		 }
	    agreement_dlg = new Dialog(this,R.style.Dialog);
	    LayoutInflater inflater = LayoutInflater.from(this);// 获取一个inflater
	    View DialogView = inflater.inflate(R.layout.dialog_user_agreement, null);
	    agreement_dlg.addContentView(DialogView, new ViewGroup.LayoutParams(
	            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    String detailStr = FileUtils.readRawFile2String(getApplicationContext(), R.raw.user_agreement);
	    TextView detailText = (TextView)DialogView.findViewById(R.id.detail);
	    detailText.setText(detailStr);
	    Button cancelBtn = (Button)DialogView.findViewById(R.id.positiveButton);
	    
	    // This button is the only path here that ticks the terms box; closing with Back leaves the
	    // box as it was.
	    cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {  
	        @Override  
	        public void onClick(View v) {
	            agreement_dlg.dismiss();
	            
	            mCheckBox.setChecked(true);
	            mbIsChecked = true;
	        }  
	    });
	    
	    agreement_dlg.setCancelable(true); 
	    agreement_dlg.setCanceledOnTouchOutside(false);
	    // The width is changed after show so the dialog window exists; the new attributes take
	    // effect once set back on the window.
	    agreement_dlg.show(); //显示dalog    
	    //得到当前手机的宽高
	    DisplayMetrics dm = new DisplayMetrics();  
	    getWindowManager().getDefaultDisplay().getMetrics(dm);  
	    //得到当前窗体
	    WindowManager.LayoutParams lp = agreement_dlg.getWindow().getAttributes();
	    lp.width = dm.widthPixels;
	    //设置完别忘了重新配置window属性,没有这一句设置跟没有设置一样。
	    agreement_dlg.getWindow().setAttributes(lp);
	}
	
	/**
	 * Asks the user to confirm the captured phone number, appended to the description text, before
	 * any request goes out.
	 */
	protected void showConfirmDialog(){
		 if (confirmDlg != null) {
		    	if (confirmDlg.isShowing()) {
		    		confirmDlg.dismiss();
				}
		    	confirmDlg = null;
		 }
		    confirmDlg = new Dialog(this,R.style.Dialog);
		    LayoutInflater inflater = LayoutInflater.from(this);
		    View DialogView = inflater.inflate(R.layout.dialog_normal, null);
		    confirmDlg.addContentView(DialogView, new ViewGroup.LayoutParams(
		            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		    
		    TextView title = (TextView)DialogView.findViewById(R.id.dialog_title);
		    TextView desc  = (TextView)DialogView.findViewById(R.id.dialog_desc);
		    title.setText(R.string.confirm_phoneNumber);
		    desc.setText(getText(R.string.confirm_phoneNumber_desc)+mUserNameStr);
		    
		    Button positiveBtn = (Button)DialogView.findViewById(R.id.positiveButton);
		    positiveBtn.setText(R.string.ok);
		    positiveBtn.setOnClickListener(new android.view.View.OnClickListener() {  
		        @Override  
		        public void onClick(View v) {
		        	// The mode flag from onCreate picks the request; the dialog closes right after
		        	// the request starts, while the progress dialog covers the wait.
		        	if (!mbThirdParty)
		        	{
		        		doGetVerificationCode();
		        	}
		        	else
		        	{
		        		doGetVerificationCodeThirdParty();
		        	}
		        	confirmDlg.dismiss();
		        }  
		    });
		    
		    Button negativeBtn = (Button)DialogView.findViewById(R.id.negativeButton);
		    negativeBtn.setText(R.string.cancel);
		    negativeBtn.setOnClickListener(new android.view.View.OnClickListener() {  
		        @Override  
		        public void onClick(View v) {
		        	confirmDlg.dismiss();
		        }
		    });
		    
		    confirmDlg.setCancelable(true); 
		    confirmDlg.setCanceledOnTouchOutside(false);
		    confirmDlg.show(); //显示dalog    
		    //得到当前手机的宽高
		    DisplayMetrics dm = new DisplayMetrics();  
		    getWindowManager().getDefaultDisplay().getMetrics(dm);  
		    //得到当前窗体
		    WindowManager.LayoutParams lp = confirmDlg.getWindow().getAttributes();
		    // Leaves a margin of 60 as converted by Tools.dip2px; for example if that gives 180 on
		    // a 1080-pixel-wide screen, the dialog is 900 pixels wide.
		    lp.width = dm.widthPixels-Tools.dip2px(this, 60);
		    //设置完别忘了重新配置window属性,没有这一句设置跟没有设置一样。
		    confirmDlg.getWindow().setAttributes(lp);
	}
	
	/**
	 * Plain sign-up request: sends only the phone number with source account type 0; the password
	 * stays local until onRegister.
	 */
	private void doGetVerificationCode(){
		showProcessDialog("");
		RegisterArg arg = new RegisterArg();
		arg.setPhoneNumber(mUserNameStr);
		arg.setSourceAccountType(0);
		BaseApp.getProxy().getMainProxy().getRegisterData(arg, new MainProxy.RequestNotify<RegisterAck>(){

			@Override
			public void onMsg(RegisterAck ack) {
				// The progress dialog is dismissed before the result is handled, whatever the
				// result code.
				dissmissProcessDialog();
				onRegister(ack);
			}
		});
	}
	
	/**
	 * Third-party sign-up request: also sends the MD5-encoded password and the uid and source type
	 * taken from the intent.
	 */
	private void doGetVerificationCodeThirdParty(){
		showProcessDialog("");
		ThirdPartyRegisterArg arg = new ThirdPartyRegisterArg();
		arg.setPhoneNumber(mUserNameStr);
		arg.setPassWord(MD5Util.encodePassword(mpassWordStr));
		arg.setUid(mStrUserId);
		arg.setSourceType(mISourceType);
		BaseApp.getProxy().getMainProxy().getThirdPartyRegisterData(arg, new MainProxy.RequestNotify<ThirdPartyRegisterAck>(){
			@Override
			public void onMsg(ThirdPartyRegisterAck ack) {
				dissmissProcessDialog();
				onRegister(ack);
			}
		});
		
	}

	/**
	 * Shared by both requests through the AckMsg type; only result code 9 continues, and any other
	 * code shows the ack's message as a toast.
	 */
	protected void onRegister(AckMsg ack){
		if (ack.getRecode() == 9)
		{
			// Stores the number and encoded password on the current user before the verify screen
			// opens.
			LoginLogic.getIns().getUser().setAccount(mUserNameStr);
        	LoginLogic.getIns().getUser().setUservalue(MD5Util.encodePassword(mpassWordStr));
        	
        	Intent intent = new Intent();
        	intent.setClass(this, VerifyActivity.class);
        	intent.putExtra("fromRegister", true);
        	intent.putExtra("PhoneNumber", mUserNameStr);
        	intent.putExtra("Password", MD5Util.encodePassword(mpassWordStr));
        	// Mode, uid and source type are passed on even in plain mode, where they are false,
        	// null and 0.
        	intent.putExtra("thirdParty", mbThirdParty);
        	intent.putExtra("uid", mStrUserId);
        	intent.putExtra("sourceType", mISourceType);
        	startActivity(intent);
        	
			// Finishing removes this screen so Back from the verify screen does not return to the
			// form.
			finish();
		}
		else
		{
			AppContext.getAppContext().showtoast(ack.getMsg());
		}
	}
}
