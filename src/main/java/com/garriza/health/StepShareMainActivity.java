/*
 * Builds a step-count card with a random background and message line, then shares a screenshot of
 * that card as an image through ShareSDK. onCreate reads the "steps" extra, and initViews picks
 * the background and text. A platform click calls selectPlatform, which captures linear_main to
 * the JPEG at EXIMG and shares the file only if the capture was saved. ShareSDK callbacks become
 * Messages tagged by arg1 and are handled in handleMessage, where success posts StepShareRunnable.
 * submitShareScore reports the chosen platform index plus one to the score API.
 */
package com.garriza.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetScoreFromShareArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.FormulaUtils;
import com.mob.tools.utils.UIHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class StepShareMainActivity extends Activity implements
		View.OnClickListener, Handler.Callback, PlatformActionListener {
	private LinearLayout mainLayout;
	private LinearLayout bottomLayout;
	private RelativeLayout linear_main;
	private LinearLayout linear_pengyou;
	private LinearLayout linear_weixin;
	private LinearLayout linear_qq;
	private LinearLayout linear_weibo;
	private ImageView userImg;
	private TextView userName_text;
	private TextView step_txt;
	private TextView step_caluli_txt;
	private String steps;
	ImageView step_left;
	private TextView step_counts;
	private ImageView step_img_title;
	private String step_inf;
	/**
	 * Index 0 to 3 of the last platform clicked, kept for submitShareScore.
	 */
	private int selectedPlatform = 0;
	/**
	 * Result of the last saveShareImage; selectPlatform shares only when this is true.
	 */
	private boolean shareImageSaved = false;
	/**
	 * Six backgrounds; initViews uses the same random index to choose the matching group of text
	 * templates.
	 */
	private int[] imgbgs = new int[] { R.drawable.step_share_bg,
			R.drawable.step_bg2, R.drawable.step_bg3, R.drawable.step_bg_bridge,
			R.drawable.step_bg_street, R.drawable.step_bg_duanwu };

	private void initViews() {
		mainLayout = (LinearLayout) findViewById(R.id.layout_step_background);
		linear_main = (RelativeLayout) findViewById(R.id.step_linar_main);
		linear_pengyou = (LinearLayout) findViewById(R.id.linear_pengyou);
		linear_weixin = (LinearLayout) findViewById(R.id.linear_weixin);
		linear_qq = (LinearLayout) findViewById(R.id.linear_qq);
		linear_weibo = (LinearLayout) findViewById(R.id.linear_weibo);
		userName_text = (TextView) findViewById(R.id.userName_text);
		bottomLayout = (LinearLayout) findViewById(R.id.linear_bottom_bg);
		step_txt = (TextView) findViewById(R.id.step_txt);
		step_caluli_txt = (TextView) findViewById(R.id.step_caluli_txt);
		step_img_title = (ImageView) findViewById(R.id.step_img_title);
		userImg = (ImageView) findViewById(R.id.userImg);
		step_left = (ImageView) findViewById(R.id.step_left);
		step_counts = (TextView) findViewById(R.id.step_counts);

		// Math.random() is below 1, so the cast gives 0 to 5 and always indexes imgbgs. Index 5
		// uses getStepInfo10, while 3 and 4 use getStepInfo11 and getStepInfo12.
		int nextInt = (int) (Math.random() * 6);// get 0-5
		mainLayout.setBackgroundResource(imgbgs[nextInt]);
		if (nextInt == 0) {
			step_inf = getStepInfo4();
		} else if (nextInt == 1) {
			step_inf = getStepInfo5();
		} else if (nextInt == 2) {
			step_inf = getStepInfo6();
		} else if (nextInt == 3) {
			step_inf = getStepInfo11();
		} else if (nextInt == 4) {
			step_inf = getStepInfo12();
		} else {
			step_inf = getStepInfo10();
		}
		// steps must be a decimal integer string; a missing or non-numeric "steps" extra throws
		// NumberFormatException here, during onCreate.
		int stepsNum = Integer.parseInt(steps);
		String step_infos = FormulaUtils.formatFormula(step_inf, stepsNum);
		// The formatted template must contain at least one ";". For example, a result "A;B" shows
		// as "A。B!", while text without ";" throws at split[1].
		String[] split = step_infos.split(";");
		step_counts.setText(steps);
		step_txt.setText(split[0] + "。" + split[1] + "!");
		linear_pengyou.setOnClickListener(this);
		linear_weixin.setOnClickListener(this);
		linear_qq.setOnClickListener(this);
		linear_weibo.setOnClickListener(this);
		step_left.setOnClickListener(this);
		// Name and avatar are filled only for a logged-in user; an empty head URL leaves the
		// layout's image in place.
		if (LoginManager.getInstance().getUserInfo().isLoggedIn()) {
			userName_text.setText(LoginManager.getInstance().getUserInfo()
					.getNickName());
			String p_url = LoginManager.getInstance().getUserInfo().getHeadUrl();
			if (!StringUtils.isEmpty(p_url)) {
				ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(p_url), userImg,
						AppContext.avatarOptions, null);
			}
		}
	}

	/**
	 * Templates for background 1, chosen uniformly from three.
	 */
	private String getStepInfo5() {
		int pre = (int) (Math.random() * 3);// get 0-2
		int[] step_ids = new int[] { R.string.step_info3, R.string.step_info8,
				R.string.step_info9 };

		return getString(step_ids[pre]);
	}

	private String getStepInfo4() {
		int pre = (int) (Math.random() * 3);// get 0-2
		int[] step_ids = new int[] { R.string.step_info6, R.string.step_info7,
				R.string.step_info2 };

		return getString(step_ids[pre]);
	}

	private String getStepInfo6() {
		int pre = (int) (Math.random() * 3);// get 0-2
		int[] step_ids = new int[] { R.string.step_info1, R.string.step_info4,
				R.string.step_info5 };

		return getString(step_ids[pre]);
	}

	/**
	 * The single-template groups keep the shape of the random ones, with the index fixed at 0.
	 */
	private String getStepInfo10() {
		int pre = 0;
		int[] step_ids = new int[] { R.string.step_info10 };

		return getString(step_ids[pre]);
	}

	private String getStepInfo11() {
		int pre = 0;
		int[] step_ids = new int[] { R.string.step_info11 };

		return getString(step_ids[pre]);
	}

	private String getStepInfo12() {
		int pre = 0;
		int[] step_ids = new int[] { R.string.step_info12 };

		return getString(step_ids[pre]);
	}

	private void selectPlatform(int selectedPlatform) {
		// Stored before capturing so submitShareScore reports this platform. If the save fails,
		// StepShareVisibilityRunnable is posted and the share is skipped.
		this.selectedPlatform = selectedPlatform;
		saveShareImage();
		if (!shareImageSaved) {
			BaseApp.getInstance().getMainHandler()
					.post(new StepShareVisibilityRunnable(this));
			return;
		}
		shareToPlatform(selectedPlatform);
	}

	private void shareToPlatform(int platformIndex) {
		ShareSDK.initSDK(this);
		Platform platform = null;
		ShareParams sp = new ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		// Every platform gets the same image-only params pointing at EXIMG, so the file
		// saveShareImage wrote must still exist when ShareSDK reads it.
		sp.setImagePath(EXIMG);
		if (platformIndex == 0) {
			platform = ShareSDK.getPlatform("Wechat");
		} else if (platformIndex == 1) {
			platform = ShareSDK.getPlatform("WechatMoments");
		} else if (platformIndex == 2) {
			platform = ShareSDK.getPlatform(QQ.NAME);
		} else if (platformIndex == 3) {
			platform = ShareSDK.getPlatform("SinaWeibo");
		}
		if (platform != null) {
			platform.setPlatformActionListener(this);
			platform.share(sp);
		}
		// Posted right after share() returns, whatever the share's later outcome, and also for an
		// index outside 0 to 3.
		BaseApp.getInstance().getMainHandler()
				.post(new StepShareVisibilityRunnable(this));
	}

	/**
	 * steps travels as a string and must parse as an int in initViews.
	 */
	public static void launch(Context context, String steps) {
		Intent intent = new Intent(context, StepShareMainActivity.class);
		intent.putExtra("steps", steps);
		context.startActivity(intent);
	}

	/**
	 * Evaluated when the activity object is built, before onCreate. Every share from an instance
	 * overwrites this one file.
	 */
	private String EXIMG = AppContext.getScreenshotDir()
			+ "/Step_Screen.jpg";

	private void saveShareImage() {
		// Hides step_left before the capture so it is left out of the image; this method never
		// shows it again.
		if (step_left != null) {
			step_left.setVisibility(View.GONE);
		}
		Display display = getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		Bitmap photoBitmap = Bitmap.createBitmap(linear_main.getWidth(),
				linear_main.getHeight(), Bitmap.Config.ARGB_8888);
		linear_main.setDrawingCacheEnabled(true);
		// The saved image is linear_main's drawing cache at its laid-out size.
		photoBitmap = linear_main.getDrawingCache();

		final String NAME = EXIMG;

		// Cleared before writing so that any exception leaves it false and selectPlatform does not
		// share.
		shareImageSaved = false;
		FileOutputStream b = null;

		try {
			File dir = new File(AppContext.getScreenshotDir());
			File photoimg = new File(NAME);
			if (!dir.exists()) {
				try {
					dir.mkdirs();
				} catch (Exception e) {
					Logger.beginInfo().p("make path failed!").p(e)
							.end();
				}
			}

			if (!photoimg.exists()) {
				try {
					photoimg.createNewFile();
				} catch (Exception e) {
					Logger.beginInfo().p("make file failed!").p(e)
							.end();
				}
			}
			// If the directory or file could not be made, this throws. The "error!" toast is shown
			// and the share is not sent.
			b = new FileOutputStream(photoimg);
			if (b != null) {
				// JPEG at quality 90. The flag takes compress's return value, so a write that
				// compress reports as failed also blocks the share.
				boolean written = photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, b);
				b.flush();
				b.close();
				shareImageSaved = written;
			}
		} catch (Exception e1) {
			Toast.makeText(this, "error!", Toast.LENGTH_LONG).show();
			Logger.beginInfo().p("get photo failed!").p(e1).end();
		} finally {
			// The stream may already have been closed in the try; closing a FileOutputStream a
			// second time has no effect.
			if (b != null) {
				try {
					b.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 完成后提交分享全局
	 */
	final void submitShareScore() {

		GetScoreFromShareArg shareScoreArg = new GetScoreFromShareArg();
		// Platform index 0 to 3 becomes id 1 to 4; for example, QQ (2) is reported as 3.
		shareScoreArg.setId(selectedPlatform + 1);
		BaseApp.getService().getApi()
				.getScoreFromShare(shareScoreArg, new StepShareScoreCallback(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 1 is success, 2 is error, and 3 (cancel) falls through to default with no message.
		switch (msg.arg1) {
		case 1: { // 成功
			BaseApp.getInstance().getMainHandler()
					.post(new StepShareRunnable(this));
		}
			break;
		case 2: { // 失败
			// For errors obj is the Throwable, whose simple class name selects the toast text.
			String expName = msg.obj.getClass().getSimpleName();
			if ("WechatClientNotExistException".equals(expName)) {
				Toast.makeText(StepShareMainActivity.this,
						getString(R.string.wechat_client_inavailable),
						Toast.LENGTH_LONG).show();
			} else if ("WechatTimelineNotSupportedException".equals(expName)) {
				Toast.makeText(StepShareMainActivity.this,
						getString(R.string.wechat_client_inavailable),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(StepShareMainActivity.this,
						getString(R.string.share_failed), Toast.LENGTH_LONG)
						.show();
			}
		}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		// Cancels are tagged 3, which handleMessage ignores.
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_weixin:
			selectPlatform(0);
			break;
		case R.id.linear_pengyou:
			selectPlatform(1);
			break;
		case R.id.linear_qq:
			// QQ is checked before selectPlatform, so no screenshot is taken when the client is
			// missing.
			if (!ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
				BaseApp.getInstance().showToastRes(R.string.install_qq);
				return;
			}
			selectPlatform(2);
			break;
		case R.id.linear_weibo:
			selectPlatform(3);
			break;
		case R.id.step_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_step_forshare);
		if (getIntent() != null) {
			// steps stays null without the extra, and initViews then throws when it parses it.
			steps = getIntent().getStringExtra("steps");
		}
		initViews();

	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// obj holds the Throwable rather than the platform, which handleMessage relies on to pick
		// its message.
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}
}
