/*
 * Registration screen that collects sex, height and weight and sends them to the server. Tapping
 * the boy or girl row sets sex_num and swaps the icons and text colors; sex_num starts at 0 from
 * initView. Touching a height or weight field highlights its underline. The submit text checks
 * that both fields are filled, then SendUserInfo parses them and sends a SetUserInfoArg through
 * IRequest; a recode of 1 opens HomePageActivity. The back icon and back key both finish and go
 * home through intentoHome instead.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.SetUserInfoAck;
import com.garriza.healthSDK.network.model.SetUserInfoArg;
import com.garriza.healthSDK.user.LoginLogic;
import com.lorrivex.mtk.log.Logger;

public class FillUserInfoActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout boy_linear, girl_linear;
	private ImageView boy_img, girl_img;
	private TextView boy_txt, girl_txt, login_txt;
	private View line2, line3;
	private EditText hight_edt, weight_edt;
	private int sex_num; // 0代表男,1代表女，2是未选择;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_filluserinfo);
		initView();
	}

	private void initView() {
		TextView title_tv = (TextView) findViewById(R.id.title_tv);
		ImageView left_iv = (ImageView) findViewById(R.id.left_iv);

		left_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				intentoHome();
			}
		});
		title_tv.setText(R.string.register);
		boy_linear = (LinearLayout) findViewById(R.id.filluserinfo_boy_linear);
		girl_linear = (LinearLayout) findViewById(R.id.filluserinfo_girl_linear);
		boy_img = (ImageView) findViewById(R.id.filluserinfo_boy_img);
		girl_img = (ImageView) findViewById(R.id.filluserinfo_girl_img);
		boy_txt = (TextView) findViewById(R.id.filluserinfo_boy_txt);
		girl_txt = (TextView) findViewById(R.id.filluserinfo_girl_txt);
		line2 = findViewById(R.id.filluserinfo_line2);
		line3 = findViewById(R.id.filluserinfo_line3);
		hight_edt = (EditText) findViewById(R.id.filluserinfo_hight_edt);
		weight_edt = (EditText) findViewById(R.id.filluserinfo_weight_edt);
		login_txt = (TextView) findViewById(R.id.filluserinfo_login_txt);

		// Returns false so the EditText still handles the touch (focus, keyboard); the listener
		// only recolors the underlines, line2 for height and line3 for weight.
		hight_edt.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				line2.setBackgroundColor(getResources().getColor(R.color.purple_main));
				line3.setBackgroundColor(getResources().getColor(R.color.app_lightgrayfont_color));
				return false;
			}
		});
		weight_edt.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				line3.setBackgroundColor(getResources().getColor(R.color.purple_main));
				line2.setBackgroundColor(getResources().getColor(R.color.app_lightgrayfont_color));
				return false;
			}
		});
		// 男女选择
		boy_img.setImageResource(R.drawable.icon_boy_blue);
		boy_txt.setTextColor(getResources().getColor(R.color.appfont_boy_blue));
		// Male is preselected, matching the blue boy icon set just above.
		sex_num = 0;
		boy_linear.setOnClickListener(this);
		girl_linear.setOnClickListener(this);
		login_txt.setOnClickListener(this);
	}

	private void SendUserInfo() {
		Logger.beginInfo().p("Begin to send userinfo").end();
		SetUserInfoArg infoArg = new SetUserInfoArg();

		infoArg.setSex(sex_num);
		try {
			// Text like "175" becomes 175.0; text that is not a number, such as "abc" or ".",
			// throws and leads to the incomplete-info toast with no request sent.
			infoArg.setHeight(Double.parseDouble(hight_edt.getText().toString()));
			infoArg.setWeight(Double.parseDouble(weight_edt.getText().toString()));
		} catch (NumberFormatException e) {
			AppContext.getAppContext().showtoast(R.string.info_not_complete);
			return;
		}

		// Anonymous IRequest with the filled argument and an empty ack object; sendRequest at the
		// end starts it, and one of the callbacks below reports the outcome.
		new IRequest<SetUserInfoArg, SetUserInfoAck>(infoArg, new SetUserInfoAck()) {

			@Override
			public void onRequestTimeOut() {
				AppContext.getAppContext().showtoast(R.string.requestTimeOut);
			}

			@Override
			public void onAck(SetUserInfoAck ack) {
				Logger.info("ACK_LOCATION======", ack.getRecode());
				// Only recode 1 counts as success; any other value is logged and the user sees no
				// message.
				if (ack.getRecode() == 1) {
					Tools.startActivity(FillUserInfoActivity.this, HomePageActivity.class);
				} else {
					Logger.beginWarn().p("Get User info failed ").end();
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				Logger.beginWarn().p("Get User info failed ").p(errorCode).end();
				AppContext.getAppContext().showtoast(R.string.requestError);
			}
		}.sendRequest();
	}

	private void intentoHome() {
		// Sets login status 2 before opening home with FLAG false. CLEAR_TOP removes any
		// activities above an existing HomePageActivity in the task.
		LoginLogic.getIns().getUser().setLoginStatus(2);
		Intent it = new Intent(getApplicationContext(),HomePageActivity.class);
		it.putExtra("FLAG", false);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
	}

	@Override
	public void onBackPressed() {
		finish();
		intentoHome();
	}

	@Override
	public void onClick(View v) {
		if (v == boy_linear) {
			boy_img.setImageResource(R.drawable.icon_boy_blue);
			boy_txt.setTextColor(getResources().getColor(R.color.appfont_boy_blue));
			girl_img.setImageResource(R.drawable.icon_girl_gray);
			girl_txt.setTextColor(getResources().getColor(R.color.app_lightgrayfont_color));
			sex_num = 0;
		} else if (v == girl_linear) {
			girl_img.setImageResource(R.drawable.icon_girl_red);
			girl_txt.setTextColor(getResources().getColor(R.color.appfont_girl_red));
			boy_img.setImageResource(R.drawable.icon_boy_gray);
			boy_txt.setTextColor(getResources().getColor(R.color.app_lightgrayfont_color));
			sex_num = 1;
		} else if (v == login_txt) {
			// Empty fields are caught here. Fields that are filled but not numbers pass this check
			// and are rejected by the parse in SendUserInfo with the same toast.
			if (sex_num == 2 || hight_edt.getText().toString().equals("") || weight_edt.getText().toString().equals("")) {
				AppContext.getAppContext().showtoast(R.string.info_not_complete);
			} else {
				SendUserInfo();
			}
		}
	}
}
