/*
 * Profile screen that loads the logged-in user's info into the avatar, nickname, sex, birthday,
 * height, weight and signature views, and sends edits back through the modBaseInfo API. Row clicks
 * reach onClick, which opens a NumberPickerPopup, the avatar flow or the signature editor, and
 * results return through picker listeners or onActivityResult. The avatar flow chains request 256
 * (source choice) into 257 (camera) or 258 (gallery), then hands the file to CropImageActivity.
 * Each save method here changes the shared userInfo first, then builds its ModBaseInfoArg from the
 * whole object.
 */
package com.garriza.health;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.activity.ModifySignatureActivity;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.util.FileUtils;
import com.garriza.health.widget.NumberPickerPopup;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.login.UserInfo;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.ImageUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class UserSettingActivity extends BaseToolBarActivity implements View.OnClickListener {
	private InputMethodManager inputMethodManager;
	/**
	 * picture file path.
	 */
	private String picturePath = null;

	/**
	 * Ripple rows wired to onClick in initViews; the birthday row is also the anchor passed to
	 * every picker's showAtLocation call.
	 */
	private RippleView usernameLayout, birthdayLayout;

	private RippleView heightLayout, weightLayout;

	private RippleView signatureLayout;
	/**
	 * ImageView user avatar
	 */
	private ImageView avatarView;

	/**
	 * CheckedTextView sex man and woman
	 */
	CheckedTextView sexManView, sexWomanView;
	/**
	 * EditText nick name
	 */
	EditText nicknameEdit;

	/**
	 * TextView height weight birthday
	 */
	TextView heightValue, weightValue, birthdayValue;

	private TextView signatureValue;
	/**
	 * LinearLayout root
	 */
	private LinearLayout rootLayout;
	/**
	 * Title TextView in TitleBar
	 */
	private TextView titleView;
	/**
	 * 生日选择
	 */
	NumberPickerPopup birthdayPicker;
	/**
	 * 身高选择
	 */
	NumberPickerPopup heightPicker;
	/**
	 * 体重选择
	 */
	NumberPickerPopup weightPicker;
	/**
	 * 用户基础信息对象
	 */
	UserInfo userInfo;
	/**
	 * 性别修改中
	 */
	boolean updatingSex = false;
	/**
	 * 用户默认性别
	 */
	int defaultSex = 2;
	/**
	 * 出生年月（年）
	 */
	int birthYear = 1990;
	/**
	 * 出生年月（月）
	 */
	int birthMonth = 1;
	/**
	 * 身高/cm
	 */
	int heightCm = 170;
	/**
	 * 体重/kg
	 */
	int weightKg = 70;
	
	/**
	 * Sends the whole current userInfo, not only the signature, with ModBaseInfoFinishCallback;
	 * onActivityResult calls it for request 259 after storing the new signature in userInfo.
	 */
	final void sendSignature() {
		ModBaseInfoArg modBaseInfoArg = new ModBaseInfoArg(userInfo);
		BaseApp.getServiceManager().getApi().modBaseInfo(modBaseInfoArg, new ModBaseInfoFinishCallback(this));
	}

	/**
	 * Sends the same kind of request as sendSignature, but with ModBaseInfoErrorCallback; both
	 * nickname save paths use it.
	 */
	private void sendUserInfo() {
		ModBaseInfoArg modBaseInfoArg = new ModBaseInfoArg(userInfo);
		BaseApp.getServiceManager().getApi().modBaseInfo(modBaseInfoArg, new ModBaseInfoErrorCallback(this));
	}

	/**
	 * The first call only builds the popup, seeded with birthYear and birthMonth, and attaches the
	 * confirm listener. The dimming and showAtLocation calls in the else branch run only on later
	 * calls, once the popup exists.
	 */
	private void showBirthdayPicker() {
		if (birthdayPicker == null) {
			birthdayPicker = new NumberPickerPopup(this, birthdayLayout,
					0);
			birthdayPicker.setPickerValues(0,
					new int[] { birthYear, birthMonth });
			birthdayPicker
					.setOnOkListener(new UserSettingPickerConfirm(this));
		} else {
			// A window alpha of 0.3 dims the activity behind the popup.
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.3f;
			getWindow().setAttributes(params);
			birthdayPicker.showAtLocation(birthdayLayout, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Same build-first-then-show pattern as the birthday picker, seeded with heightCm and 0 and
	 * confirmed through HeightPickerClick.
	 */
	private void showHeightPicker() {
		if (heightPicker == null) {
			heightPicker = new NumberPickerPopup(this, heightLayout,
					2);
			heightPicker.setPickerValues(2,
					new int[] { heightCm, 0 });
			heightPicker.setOnOkListener(new HeightPickerClick(this));
		} else {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.3f;
			getWindow().setAttributes(params);
			heightPicker
					.showAtLocation(birthdayLayout, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Same pattern again, seeded with weightKg and 0 and confirmed through WeightPickerClick.
	 */
	private void showWeightPicker() {
		if (weightPicker == null) {
			weightPicker = new NumberPickerPopup(this, weightLayout,
					1);
			weightPicker.setPickerValues(1,
					new int[] { weightKg, 0 });
			weightPicker.setOnOkListener(new WeightPickerClick(this));
		} else {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.3f;
			getWindow().setAttributes(params);
			weightPicker.showAtLocation(birthdayLayout, Gravity.CENTER,
					0, 0);
		}
	}

	/**
	 * Request 256 returns a choice, not an image: onActivityResult reads resultCode 4096 as camera
	 * and 4097 as gallery.
	 */
	private void chooseAvatar() {
		Intent intent = new Intent();
		intent.setClass(this, ChoosePictureActivity.class);
		startActivityForResult(intent, 256);
	}

	/**
	 * Passes the trimmed signature on screen as current_signature; the edited text comes back as
	 * user_sign under request 259.
	 */
	final void editSignature() {
		Intent intentToModifyNickName = new Intent();
		intentToModifyNickName.setClass(this, ModifySignatureActivity.class);
		intentToModifyNickName.putExtra("current_signature",
				signatureValue.getText().toString().trim());
		startActivityForResult(intentToModifyNickName,
				259);
	}
	/**
	 * @param sex user sex numberID
	 */
	private void selectSex(int sex) {
		// Cases 0 and 1 check one box and uncheck the other. Any other value,
		// including 2, clears both boxes.
		switch (sex) {
		case 0:
			sexManView.setChecked(true);
			sexWomanView.setChecked(false);
			break;
		case 1:
			sexWomanView.setChecked(true);
			sexManView.setChecked(false);
			break;
		default:
			sexManView.setChecked(false);
			sexWomanView.setChecked(false);
			break;
		}
	}
	/**
	 * @param view user info chooser
	 * @param resId name of information title
	 */
	private void setItemTitle(View view, int resId) {
		// Each row passed here must contain a user_info_name TextView; without one, findViewById
		// returns null and setText throws.
		TextView textView = (TextView) view.findViewById(R.id.user_info_name);
		textView.setText(resId);
	}
	/**
	 * @param nickname user nickname
	 */
	private void setNickname(String nickname) {
		// An empty nickname leaves the field unchanged. A longer one is cut to 16 characters, the
		// same limit as the LengthFilter in initViews, and the cursor goes to its end.
		if (!StringUtils.isEmpty(nickname)) {
			if (nickname.length() > 16) {
				nickname = nickname.substring(0, 16);
			}
			nicknameEdit.setText(nickname);
			nicknameEdit.setSelection(nickname.length());
		}
	}
	/**
	 * @param view user info chooser
	 * @param resId resID
	 * 
	 */
	private TextView findValueView(View view, int resId) {
		TextView textView = (TextView) view
				.findViewById(R.id.user_info_value);
		// A resId of 0 means no hint; any other id becomes the hint shown while the value is
		// empty.
		if (resId != 0) {
			textView.setHint(resId);
		}
		return textView;
	}
	/**
	 * @param height user height
	 */
	private void setHeight(int height) {
		// A height of 0 means none is stored: the field keeps its hint and heightCm keeps its
		// default of 170, which then seeds the picker.
		if (height != 0) {
			heightCm = height;
			heightValue
					.setText(getString(
							R.string.height_value, height));
		}
	}
	/**
	 * @param weight user weight
	 */
	private void setWeight(int weight) {
		// A weight of 0 works the same way: the hint stays and weightKg keeps 70 for the picker.
		if (weight != 0) {
			weightKg = weight;
			weightValue
					.setText(getString(
							R.string.weight_value, weight));
		}
	}
	/**
	 * @param birthday date of birthday
	 */
	private void setBirthday(String birthday) {
		// Year is the digits before 年 and month the digits between 年 and 月, so 1985年12月 gives 1985
		// and 12. A missing 年 or 月 makes indexOf return -1 and substring throw. That, or any
		// non-numeric part, falls back to 1990 and 1.
		if (!StringUtils.isEmpty(birthday)) {
			try {
				birthYear = Integer.parseInt(birthday.substring(0,
						birthday.indexOf('年')));
				birthMonth = Integer.parseInt(birthday.substring(
						birthday.indexOf('年') + 1, birthday.indexOf('月')));
			} catch (Exception e) {
				birthYear = 1990;
				birthMonth = 1;
			}
			// After a fallback both values are nonzero, so this still runs. It shows the text up
			// to and including 月; with no 月, indexOf gives -1 and substring(0, 0) leaves the label
			// empty.
			if (birthYear != 0
					&& birthMonth != 0) {
				birthdayValue.setText(birthday.substring(0, birthday.indexOf("月")+1));
			}
		}
	}
	/**
	 * @param signature signature information
	 */
	private void setSignature(String signature) {
		// Signatures longer than 20 characters are cut to 20. An empty one is set as it is, which
		// leaves the sign_default hint visible.
		if (!StringUtils.isEmpty(signature)
				&& 20 < signature.length()) {
			signature = signature.substring(0, 20);
		}
		signatureValue.setText(signature);
	}
	/**
	 * @param sex user sex
	 */
	private void updateSex(final int sex) {
		// Both sex boxes stop taking clicks once a change is sent. userInfo already holds the new
		// sex before the request goes out, and ModBaseInfoCallback2 receives the requested value
		// along with the activity.
		sexManView.setClickable(false);
		sexWomanView.setClickable(false);
		userInfo.setSex(sex);
		ModBaseInfoArg modBaseInfoArg = new ModBaseInfoArg(userInfo);
		BaseApp.getServiceManager().getApi().modBaseInfo(modBaseInfoArg, new ModBaseInfoCallback2(this, sex));
	}
	/**
	 * initialization TitleBar
	 */
	private void initTitleBar() {
		setupTitleBar();
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(R.string.account_info_edit);
	}
	/**
	 * initialization Views
	 */
	private void initViews() {
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		// Attaches the touch listener to the root and, recursively, to every non-EditText view
		// inside it.
		handleSoftKeyboard(rootLayout);
		usernameLayout = (RippleView) findViewById(R.id.username_layout);
		birthdayLayout = (RippleView) findViewById(R.id.birthday_layout);
		heightLayout = (RippleView) findViewById(R.id.height_layout);
		weightLayout = (RippleView) findViewById(R.id.weight_layout);
		signatureLayout = (RippleView) findViewById(R.id.signature_layout);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		sexManView = (CheckedTextView) findViewById(R.id.ctv_sex_man);
		sexWomanView = (CheckedTextView) findViewById(R.id.ctv_sex_woman);
		nicknameEdit = (EditText) findViewById(R.id.user_info_nickname);
		nicknameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		// Limits typed nicknames to 16 characters, the same cut setNickname applies to stored
		// ones.
		nicknameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				16) });
		// Titles and value views must be looked up before loadUserInfo, which writes into the
		// value views.
		initItemTitles();
		initValueViews();
		loadUserInfo();
		avatarView.setOnClickListener(this);
		sexManView.setOnClickListener(this);
		sexWomanView.setOnClickListener(this);
		usernameLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		heightLayout.setOnClickListener(this);
		weightLayout.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		// The signature row has a separate long-press listener in addition to the shared click
		// listener.
		signatureLayout
				.setOnLongClickListener(new UserSettingLongClickReset(this));

	}
	/**
	 * initialization Items Title
	 */
	private void initItemTitles() {
		setItemTitle(birthdayLayout, R.string.birth_yead_month);
		setItemTitle(heightLayout, R.string.height);
		setItemTitle(weightLayout, R.string.weight);
		setItemTitle(signatureLayout, R.string.specialsign);
	}
	/**
	 * initialization Item Values
	 */
	private void initValueViews() {
		birthdayValue = findValueView(birthdayLayout,
				R.string.user_info_birthday_hint);
		heightValue = findValueView(heightLayout,
				R.string.user_info_height_hint);
		weightValue = findValueView(weightLayout,
				R.string.user_info_weight_hint);
		signatureValue = findValueView(signatureLayout,
				R.string.sign_default);

		birthdayValue.setSingleLine();
		heightValue.setSingleLine();
		weightValue.setSingleLine();
		// Limits the signature view to 20 ems wide, alongside the 20-character cut in
		// setSignature.
		signatureValue.setMaxEms(20);
	}
	/**
	 * initialization Item info
	 */
	private void loadUserInfo() {
		// Reads userInfo from LoginManager again on every call, so after onUserInfoChanged the
		// screen works on whatever object LoginManager now returns.
		userInfo = LoginManager.getInstance().getUserInfo();
		String avatarUrl = userInfo.getHeadUrl();
		// Without a head URL, the avatar view keeps whatever image it already shows.
		if(!StringUtils.isEmpty(avatarUrl)){
			ImageLoader.getInstance().displayImage(StringUtils.getFullUrl(avatarUrl),
					avatarView, AppContext.imageOptions,
					null);
		}
		setNickname(userInfo.getNickName());
		setBirthday(userInfo.getBirthDay());
		selectSex(userInfo.getSex());
		setWeight(userInfo.getWeight());
		setHeight(userInfo.getHeight());
		setSignature(userInfo.getSignature());
	}

	/**
	 * Does nothing at all while offline. An empty field is refilled with the stored nickname and a
	 * warning is shown. Otherwise the trimmed text is saved only if it has no special characters
	 * and passes isValidNickName. A field of only spaces passes the empty check and is validated
	 * as an empty string.
	 */
	final void saveNickname() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			return;
		}

		String nickname = nicknameEdit.getText().toString();
		if (StringUtils.isEmpty(nickname)) {
			String lastName = userInfo.getNickName();
			nicknameEdit.setText(lastName);
			showMessage(getString(R.string.user_name_empty));
		} else if (!StringUtils.hasSpecialChar(nickname.trim())
				&& StringUtils.isValidNickName(nickname
						.trim())) {
			userInfo.setNickName(nickname.trim());
			sendUserInfo();
		} else {
			showMessage(getString(R.string.nick_name_wrong));
		}
	}

	/**
	 * Uses the same checks as saveNickname but then finishes the screen, either after sending or
	 * after refilling an empty field. The screen stays open only when offline or when the nickname
	 * is rejected.
	 */
	private void saveAndExit() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			return;
		}

		String nickname = nicknameEdit.getText().toString();
		if (StringUtils.isEmpty(nickname)) {
			String lastName = userInfo.getNickName();
			nicknameEdit.setText(lastName);
			showMessage(getString(R.string.user_name_empty));
		} else if (!StringUtils.hasSpecialChar(nickname.trim())
				&& StringUtils.isValidNickName(nickname
						.trim())) {
			userInfo.setNickName(nickname.trim());
			sendUserInfo();
		} else {
			showMessage(getString(R.string.nick_name_wrong));
			return;
		}
		finish();
	}

	@Override
	public void onUserInfoChanged() {
		super.onUserInfoChanged();
		// Reloads every field from the current user info after the base class has handled the
		// change.
		loadUserInfo();
	}

	/**
	 * @param view
	 *            clickView
	 */
	public void handleSoftKeyboard(View view) {
		// Walks the tree depth-first and gives every non-EditText view a UserSettingTouchListener,
		// ViewGroups included. Views added after this call are not covered.
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new UserSettingTouchListener(this));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				handleSoftKeyboard(innerView);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 256) {
			// Camera path: it needs mounted external storage. The file is named by capture time in
			// yyyyMMdd_HHmmss form and placed in the camera folder under the storage path, and
			// EXTRA_OUTPUT asks the camera app to write there.
			if (resultCode == 4096) {
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					showMessage("SD card is not avaiable/writeable right now.");
				} else {
					String filename = new DateFormat().format("yyyyMMdd_HHmmss",
							Calendar.getInstance(Locale.CHINA)) + ".jpg";
					String childPath = AppContext.getStoragePath() + "camera/";
					File childFile = new File(childPath);
					if (!childFile.exists()) {
						try {
							childFile.mkdirs();
						} catch (Exception e) {
							Logger.beginInfo().p(e).end();
						}
					}

					// The path is kept in a field because onActivityResult reads it again for
					// request 257; onSaveInstanceState keeps it across recreation.
					picturePath = childPath + filename;
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(
							MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(new File(picturePath)));
					startActivityForResult(intent, 257);
				}
			} else if (resultCode == 4097) {
				// Gallery path: any image type may be picked, and the result comes back under
				// request 258.
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*"); // 相片类型
				startActivityForResult(intent, 258);
			}
		} else if (requestCode == 257) {
			if (resultCode == RESULT_OK) {
				// picturePath takes the path compressImage returns. That file is then announced to
				// the media scanner and opened for cropping.
				picturePath = ImageUtils.compressImage(picturePath);
				Uri uri = Uri.parse("file://" + picturePath);
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						uri), AppConfig.broadcastReceiverName);
				CropImageActivity.launch(UserSettingActivity.this, picturePath);
			}

		} else if (requestCode == 258) {
			if (resultCode == RESULT_OK) {
				// A missing intent or URI ends the gallery flow without a message; otherwise the
				// URI is resolved to a file path for CropImageActivity.
				if (data == null) {
					return;
				}
				Uri originalUri = data.getData();
				if (originalUri == null) {
					return;
				}
				picturePath = FileUtils.getPath(this, originalUri);
				CropImageActivity.launch(UserSettingActivity.this, picturePath);
			}
		} else if (requestCode == 259) {
			if (resultCode == RESULT_OK) {
				if (data == null) {
					return;
				}
				String signature = data.getStringExtra("user_sign");
				// Saves only a changed signature, comparing null safely. A stored null and a
				// returned null count as unchanged; stored text and a returned null count as
				// changed.
				if (userInfo.getSignature() == null ? signature != null
						: !userInfo.getSignature().equals(signature)) {
					userInfo.setSignature(signature);
					signatureValue.setText(signature);
					sendSignature();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks that come too soon after the previous one are dropped before any row is handled.
		if (StringUtils.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.left_iv:
			saveAndExit();
			break;
		case R.id.iv_avatar:
			MobclickAgent.onEvent(UserSettingActivity.this,"click_5");
			chooseAvatar();
			break;
		// The username row only records the event; the nickname is edited directly in the text
		// field.
		case R.id.username_layout:
			MobclickAgent.onEvent(UserSettingActivity.this,"click_6");
			break;
		case R.id.birthday_layout:
			MobclickAgent.onEvent(UserSettingActivity.this,"click_7");
			showBirthdayPicker();
			break;
		case R.id.ctv_sex_man:
			// 系统默认性别与当前选择的一致时，不作修改
			if (userInfo.getSex() != 0
					&& !updatingSex) {
				MobclickAgent.onEvent(UserSettingActivity.this,"click_8");
				// The flag, together with the disabled boxes set in updateSex, stops a second sex
				// change while one is in flight.
				updatingSex = true;
				updateSex(0);
			}
			break;

		case R.id.ctv_sex_woman:
			if (userInfo.getSex() != 1
					&& !updatingSex) {
				MobclickAgent.onEvent(UserSettingActivity.this,"click_8");
				updatingSex = true;
				updateSex(1);
			}
			break;
		case R.id.height_layout:
			MobclickAgent.onEvent(UserSettingActivity.this,"click_9");
			showHeightPicker();
			break;
		case R.id.weight_layout:
			MobclickAgent.onEvent(UserSettingActivity.this,"click_10");
			showWeightPicker();
			break;
		case R.id.signature_layout:
			MobclickAgent.onEvent(UserSettingActivity.this,"click_149");
			// The signature row's action is deferred to the ripple-complete listener set here, not
			// run directly in onClick.
			signatureLayout
					.setOnRippleCompleteListener(new UserSettingRipple(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before initTitleBar and initViews, because both look up views
		// by id.
		setContentView(R.layout.user_setting);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		initTitleBar();
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserSettingActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the camera file path, so a camera result that arrives after recreation can
		// still find its file.
		picturePath = savedInstanceState.getString("filepath");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("UserSettingActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under filepath; the value is null when no photo flow has set a path.
		outState.putString("filepath", picturePath);
	}

}
