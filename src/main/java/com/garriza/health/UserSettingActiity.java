/*
 * Shows the signed-in user's account details and sends edits of each field to other screens. Views
 * are bound once in onCreate, which also asks LoginLogic to refresh the user. fillData then
 * repaints every row from LoginLogic's current user on each resume and from onUserInfoChange.
 * Field taps start ModifyPersonalInfoActivity with the field constant as both the extra and the
 * request code. Avatar taps run a chain of results: picker, then camera or gallery, then crop,
 * with mFilename carrying the image path between steps and kept in the saved instance state.
 */
package com.garriza.health;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.tool.FileUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;
import com.garriza.healthSDK.tool.ImageUtils;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class UserSettingActiity extends BaseActivity implements View.OnClickListener{
	/**
	 * Field constants 1 to 7 are passed as the editor's "pos" extra and reused as request codes,
	 * so they must stay distinct from the picture request codes 256 to 258.
	 */
	private final static int HEIGHT = 3;

	private final static int WEIGHT = 4;

	private final static int BIRTHDAY = 2;

	private final static int SEXUALITY = 5;

	private static final int USERNAME = 1;

	private final static int SIGN = 6;

	private final static int TELEPHONE = 7;

	/**
	 * Request codes for the avatar chain: 256 for the picker, 257 for the camera, 258 for the
	 * gallery.
	 */
	private static final int START_CAMERA = 257;

	private static final int CHOOSE_PIC = 256;
	/**
	 * Result codes ChoosePictureActivity returns under CHOOSE_PIC to select the camera (4096) or
	 * the gallery (4097); onActivityResult ignores any other result code for that request.
	 */
	private static final int CHOOSE_PIC_CAMERA = 4096;
	@SuppressWarnings("unused")
	private static final int CHOOSE_PIC_CANCEL = 4098;
	private static final int CHOOSE_PIC_GALLERY = 4097;

	private static final int START_GALLERY = 258;

	private RelativeLayout mTopbar;

	private ImageView mBack;

	private TextView mTitle;

	private RelativeLayout mHeadLayout;

	private RelativeLayout mUsernameLayout;

	private RelativeLayout mBirthdayLayout;

	private RelativeLayout mHeightLayout;

	private RelativeLayout mWeightLayout;

	private RelativeLayout mSexLayout;

	private RelativeLayout msignLayout;

	private ImageView mHeadView;

	private TextView mUsernameTextView;

	private TextView mPhonenumberTextView;

	private TextView mBirthdayTextView;

	private TextView mSexTextView;

	private TextView mHeightTextView;

	private TextView mWeightTextView;

	private TextView mSignTextView;

	private RelativeLayout mtelephoneLayout;

	private TextView mtelephoneTextView;
	
	private RelativeLayout mMobileLayout;

	private TextView mMobileUnderline;
	
	/**
	 * Path of the avatar image in progress: set before the camera starts, replaced by the resized
	 * or gallery path, then handed to the crop screen. Null until an image step runs.
	 */
	private String mFilename = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_v1);
		initView();
		// Requests fresh user data; the views themselves are filled in onResume from whatever
		// LoginLogic holds, and fillData repaints them again from onUserInfoChange.
		LoginLogic.getIns().queryUserInfo();
	}

	private void initView() {
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mBack.setOnClickListener(this);
		mTitle.setText(getString(R.string.account_info));
		mHeadLayout = (RelativeLayout) findViewById(R.id.head_layout);
		mUsernameLayout = (RelativeLayout) findViewById(R.id.username_layout);
		mBirthdayLayout = (RelativeLayout) findViewById(R.id.birthday_layout);
		mSexLayout = (RelativeLayout) findViewById(R.id.sexuality_layout);
		mHeightLayout = (RelativeLayout) findViewById(R.id.height_layout);
		mWeightLayout = (RelativeLayout) findViewById(R.id.weight_layout);
		msignLayout = (RelativeLayout) findViewById(R.id.specialsign_layout);
		mtelephoneLayout = (RelativeLayout) findViewById(R.id.telephone_layout);
		mHeadView = (ImageView) findViewById(R.id.head_imageview);
		mUsernameTextView = (TextView) findViewById(R.id.username_textview);
		mPhonenumberTextView = (TextView) findViewById(R.id.phonenumber_textview);
		mBirthdayTextView = (TextView) findViewById(R.id.birthday_textview);
		mSexTextView = (TextView) findViewById(R.id.sexuality_textview);
		mHeightTextView = (TextView) findViewById(R.id.height_textview);
		mWeightTextView = (TextView) findViewById(R.id.weight_textview);
		mSignTextView = (TextView) findViewById(R.id.specialsign_textview);
		mtelephoneTextView = (TextView)findViewById(R.id.telephone_textview);
		mHeadLayout.setOnClickListener(this);
		mUsernameLayout.setOnClickListener(this);
		mBirthdayLayout.setOnClickListener(this);
		mSexLayout.setOnClickListener(this);
		mHeightLayout.setOnClickListener(this);
		mWeightLayout.setOnClickListener(this);
		msignLayout.setOnClickListener(this);
		mtelephoneLayout.setOnClickListener(this);
		// The mobile row gets no click listener; fillData only shows or hides it together with its
		// underline.
		mMobileLayout = (RelativeLayout)findViewById(R.id.mobile_layout);
		mMobileUnderline = (TextView)findViewById(R.id.mobile_underline);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fillData();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending image path if the activity is destroyed while the camera runs, so the
		// START_CAMERA result still finds the file to resize.
		outState.putString("filepath", mFilename);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mFilename = savedInstanceState.getString("filepath");
	}

	/**
	 * Empty fields get placeholder text, and the avatar is only loaded when a head URL exists;
	 * otherwise the image view keeps what it already shows.
	 */
	private void fillData() {
		UserInfo user = LoginLogic.getIns().getUser();
		if (!Tools.isStrEmpty(user.getHeadUrl())) {
			ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(user.getHeadUrl()), mHeadView,
				AppContext.options_head_default, null);
		}
		if (Tools.isStrEmpty(user.getNickName())) {
			mUsernameTextView.setText("昵称未填写");
		} else {
			mUsernameTextView.setText(user.getNickName());
		}
		if (Tools.isStrEmpty(user.getBirthDay())) {
			mBirthdayTextView.setText("未设置");
		} else {
			String date = user.getBirthDay();
			// Expects a "year年month月…" string: "1990年5月3日" gives 1990年5月. Any parse failure
			// shows 1990年1月. Month keeps its default 1 because its assignment is the last
			// statement in the try.
			int year;
			int month = 1;
			try {
				year = Integer.parseInt(date.substring(0, date.indexOf('年')));
				month = Integer.parseInt(date.substring(date.indexOf('年') + 1,
						date.indexOf('月')));
			} catch (Exception e) {
				year = 1990;
			}
			mBirthdayTextView.setText(year + "年" + month + "月");
		}

		// Sex code 0 shows 男, 1 shows 女, and any other value shows the unfilled text.
		if (user.getSex() == 0) {
			mSexTextView.setText("男");
		} else if (user.getSex() == 1) {
			mSexTextView.setText("女");
		} else {
			mSexTextView.setText("性别未填写");
		}

		// Without a mobile number, the mobile row and its underline are hidden entirely rather
		// than shown blank.
		if (Tools.isStrEmpty(user.getMobile())) {
			mMobileLayout.setVisibility(View.GONE);
			mMobileUnderline.setVisibility(View.GONE);
		} else {
			mMobileLayout.setVisibility(View.VISIBLE);
			mMobileUnderline.setVisibility(View.VISIBLE);
			mPhonenumberTextView.setText(user.getMobile());
		}
		String txt = user.getSignature();
		if (Tools.isStrEmpty(txt)) {
			mSignTextView.setText("");
		} else {
			// Signatures over 14 characters are cut: a 20-character one shows its first 14
			// followed by "...", 17 characters in all. One of exactly 14 shows unchanged.
			if (txt.length() > 14) {
				txt = txt.substring(0, 14) + "...";
			}
			mSignTextView.setText(txt);
		}
		// With a number present, the telephone row shows it in grey and is made unclickable; with
		// none, it shows the unbound text.
		if (Tools.isStrEmpty(user.getMobile())) {
			mtelephoneTextView.setText(R.string.unbinding);
		} else {
			mtelephoneTextView.setText(user.getMobile());
			mtelephoneLayout.setClickable(false);
			mtelephoneTextView.setTextColor(Color.GRAY);
		}
		// Height and weight are shown as stored with a unit appended, so 170 displays as 170cm.
		mHeightTextView.setText(user.getHeight() + "cm");
		mWeightTextView.setText(user.getWeight() + "kg");
	}

	@Override
	public void onUserInfoChange() {
		fillData();
		super.onUserInfoChange();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_iv:
			finish();
			break;
		case R.id.head_layout:
			// Each row tap records an analytics event before opening its editor or the picker.
			MobclickAgent.onEvent(this, "click_5");
			gotoChoosePictureActivity();
			break;
		case R.id.username_layout:
			MobclickAgent.onEvent(this, "click_6");
			gotoModifyPersonalInfo(USERNAME);
			break;
		case R.id.birthday_layout:
			MobclickAgent.onEvent(this, "click_7");
			gotoModifyPersonalInfo(BIRTHDAY);
			break;

		case R.id.sexuality_layout:
			MobclickAgent.onEvent(this, "click_8");
			gotoModifyPersonalInfo(SEXUALITY);
			break;
		case R.id.height_layout:
			MobclickAgent.onEvent(this, "click_9");
			gotoModifyPersonalInfo(HEIGHT);
			break;
		case R.id.weight_layout:
			MobclickAgent.onEvent(this, "click_10");
			gotoModifyPersonalInfo(WEIGHT);
			break;
		case R.id.specialsign_layout:
			MobclickAgent.onEvent(this, "click_149");
			gotoModifyPersonalInfo(SIGN);
			break;
		case R.id.telephone_layout:
			MobclickAgent.onEvent(this, "click_150");
			gotoModifyPersonalInfo(TELEPHONE);
			break;
		}
	}

	private void gotoChoosePictureActivity() {
		Intent intent = new Intent();
		intent.setClass(this, ChoosePictureActivity.class);
		startActivityForResult(intent, CHOOSE_PIC);
	}

	/**
	 * pos doubles as the request code so onActivityResult can tell which field the editor returns
	 * from. Of these, only SIGN and USERNAME results are acted on there.
	 */
	private void gotoModifyPersonalInfo(int pos) {
		Intent intent = new Intent();
		intent.setClass(this, ModifyPersonalInfoActivity.class);
		intent.putExtra("pos", pos);
		startActivityForResult(intent, pos);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For the picker, the result code rather than the returned data says whether the user
		// chose the camera or the gallery.
		if (requestCode == CHOOSE_PIC) {
			if (resultCode == CHOOSE_PIC_CAMERA) {
				// The camera writes into external storage, so without mounted media only a toast
				// is shown and no camera starts.
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					showtoast("SD card is not avaiable/writeable right now.");
				} else {
					DateFormat df = new DateFormat();
					// The file name is the current time formatted as yyyyMMdd_HHmmss followed by
					// .jpg.
					String name = df.format("yyyyMMdd_HHmmss",
							Calendar.getInstance(Locale.CHINA))
							+ ".jpg";
					String imgSavePath = AppContext.sdCardRootDir + "/com.garriza.health/camera/";
					File dir = new File(imgSavePath);
					if (!dir.exists()) {
						// An exception from mkdirs is only logged; the camera is launched either
						// way.
						try {
							dir.mkdirs();
						} catch (Exception e) {
							Logger.beginInfo().p(e).end();
						}
					}
					// Stored before launch because EXTRA_OUTPUT makes the camera write the image
					// to this path, and the START_CAMERA branch reads the path from mFilename
					// rather than from the result data.
					mFilename = imgSavePath + name;
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(new File(mFilename)));
					startActivityForResult(intent, START_CAMERA);
				}
			} else if (resultCode == CHOOSE_PIC_GALLERY) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, START_GALLERY);
			}
		} else if (requestCode == START_CAMERA) {
			// On a successful shot, the path ResizeFile returns replaces mFilename, a media scan
			// is requested for it, and the crop screen opens with it. A cancelled shot does
			// nothing.
			if (resultCode == RESULT_OK) {
				mFilename = ImageUtils.ResizeFile(mFilename);
				Uri uri = Uri.parse("file://" + mFilename);
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				gotoCropActivity();
			}
		} else if (requestCode == SIGN || requestCode == USERNAME) {
			// The editor returns the signature under "user_sign" or the nickname under
			// "user_name"; its back button returns RESULT_OK without either.
			String signature = data == null ? null : data.getStringExtra("user_sign");
			String nickname = data == null ? null : data.getStringExtra("user_name");
			UserInfo user = LoginLogic.getIns().getUser();
			if (resultCode == RESULT_OK && (signature != null || nickname != null)) {
				// The update sends the user's current sex plus only the field that came back,
				// leaving the other null in the argument; the local user keeps its old value for
				// that field.
				ModBaseInfoArg arg = new ModBaseInfoArg();
				arg.setSex(user.getSex());
				arg.setSignature(signature);
				arg.setNickName(nickname);
				user.setSignature(signature == null ? user.getSignature() : signature);
				user.setNickName(nickname == null ? user.getNickName() : nickname);
				// Sent with no callback, so the local user already holds the new value whatever
				// the server answers.
				BaseApp.getProxy().getMainProxy().getModBaseInfoResult(arg, null);
			}
		} else if (requestCode == START_GALLERY) {
			// A gallery result without data or without a URI is ignored; otherwise FileUtils turns
			// the URI into a file path for cropping.
			if (resultCode == RESULT_OK && data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					mFilename = FileUtils.getPathFromUri(this, uri);
					gotoCropActivity();
				}
			}
		}
	}

	private void gotoCropActivity() {
		Intent intent = new Intent();
		intent.setClass(this, CropImageActivity.class);
		intent.putExtra("filepath", mFilename);
		// Started without a request code, so nothing in this activity waits on the crop result.
		startActivity(intent);
	}
}
