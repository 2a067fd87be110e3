/*
 * Lets a user set a new password for the phone number passed in the launching intent, checks it
 * locally, posts a reset request and, on success, logs in and opens the home page. onClick
 * validates, doResetPassword sends the request whose callbacks decide the outcome, and
 * gotoHomePageActivity runs only from a successful ack. The entered text is kept in mStrPassword
 * so the request and the later login use the same value.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.ResetPasswordAck;
import com.garriza.healthSDK.network.model.ResetPasswordArg;
import com.garriza.healthSDK.user.LoginLogic;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout mTopbar;
    private ImageView mBack;
    private TextView mTitle;
    private TextView mFinish;
    private EditText mPassword;
    private ImageView mShowHidePassword; 
    private String mStrPhoneNumber;
    private String mStrPassword;
    private boolean mbShowPassword = false;
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_layout);
		
		 mTopbar = (RelativeLayout) findViewById(R.id.topbar);
	     mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
	     mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
	     mBack.setOnClickListener(this);
	     mTitle.setText(getString(R.string.enter_password));
	     
	    Intent intent = getIntent();
        // Read once here; if the extra is missing this is null and is sent as is.
        mStrPhoneNumber = intent.getStringExtra("PhoneNumber");
        
        mFinish = (TextView)findViewById(R.id.finish);
        mPassword = (EditText)findViewById(R.id.password);
        mFinish.setOnClickListener(this);
        
        mShowHidePassword = (ImageView)findViewById(R.id.show_hide);
        mShowHidePassword.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				// Same toggle as on the sign-up screen: the flag is the state before the tap and
  				// flips at the end.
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
  				mPassword.setSelection(mPassword.length());
  				mbShowPassword = !mbShowPassword;
  			}
  		});
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		    case R.id.left_iv:
		    	  finish();
				  break;
		    case R.id.finish:
		    	   // Checks run empty, short (under 6 characters), then network, so a 5-character
		    	   // password entered offline shows the short-password message, not the network
		    	   // one.
		    	   mStrPassword = mPassword.getEditableText().toString();
		    	   if (Tools.isStrEmpty(mStrPassword))
		    	   {
		    		   showtoast("密码不能为空");
		    		   return;
		    	   }
		    	   else if (mStrPassword.length() < 6)
		    	   {
		    		   showtoast(getString(R.string.password_short));
		    		   return;
		    	   }
		    	   if (!checkNetEnv())
		    		{
		    			showtoast(getString(R.string.network_not_available));
		    			return;
		    		}
		    	   doResetPassword();
		    	    break;
				  
			default:
				break;	
		}
	}
	
	private void doResetPassword()
	{
		ResetPasswordArg arg = new ResetPasswordArg();
		arg.setPhoneNumber(mStrPhoneNumber);
		// Encoded with the same MD5 call that gotoHomePageActivity uses for the login.
		arg.setPassWord(MD5Util.encodePassword(mStrPassword));
		arg.setType("1");
		
		new IRequest <ResetPasswordArg, ResetPasswordAck>(arg, new ResetPasswordAck()){

			@Override
			public void onRequestTimeOut() {
				// Timeouts and errors show fixed messages and leave the form as it was, so the
				// user can try again.
				AppContext.getAppContext().showtoast(R.string.requestTimeOut);
			}

			@Override
			public void onAck(ResetPasswordAck ack) 
			{
				// Result codes 1, 2 and 3 all count as success; any other code, such as 4, shows
				// the server message and stays on this screen.
				if (ack.getRecode() != 1 && ack.getRecode() != 2 && ack.getRecode() != 3)
				{
					AppContext.getAppContext().showtoast(ack.getMsg());
					return;
				}
				else
				{
					AppContext.getAppContext().showtoast(R.string.reset_password_success);
					gotoHomePageActivity();
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				AppContext.getAppContext().showtoast(R.string.requestError);
			}	
		}.sendPostRequest();
	}
	
	/**
	 * Starts a login with the number and encoded new password, opens the home page with
	 * checkUserState set, broadcasts the logged-in action and closes this screen.
	 */
	protected void gotoHomePageActivity() {
		 
		 
		    LoginLogic.getIns().doLogin(mStrPhoneNumber, MD5Util.encodePassword(mStrPassword), null);
			Intent intent = new Intent();
			intent.setClass(this, HomePageActivity.class);
			intent.putExtra("checkUserState", true);
			
			startActivity(intent);
			AppContext.getAppContext().sendBroadcast(new Intent("com.garriza.health.logined"));
			
			finish();
	}
}
