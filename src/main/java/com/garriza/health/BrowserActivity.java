/*
 * Shows a web page in a WebView and lets its scripts call into the app through a JavaScript bridge
 * named AndroidFunction. The bridge can share, open native screens, send analytics events or close
 * the screen. The static start helpers put the page address in the "URL" extra, and
 * showRankingList builds a ranking URL for the current user. onCreate reads the extras, runs
 * initView, which must come before any use of webView, and finishes at once on an empty URL or
 * "personalCenter". JavaScript alerts appear as a native dialog that confirms the JsResult. The
 * page title sets the top bar text and shows or hides the add-friends button. Back walks the web
 * history before closing.
 */
package com.garriza.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.habit.CreateHabitActivity;
import com.garriza.health.habit.HabitHomePageActivity;
import com.garriza.health.tool.ShareUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.dialog.ConfirmTitleDialog;
import com.garriza.healthSDK.user.LoginLogic;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserActivity extends BaseActivity implements View.OnClickListener {

	protected WebView webView;
	protected TextView mTitle;
	protected TextView mCompletedBtn;
	private RelativeLayout mTopbar;
	private ImageView mBack;
	private ImageView mShare;
	private TextView mAdd;

	/**
	 * Defaults to empty, so a launch without a usable URL extra falls into the finish branch of
	 * onCreate.
	 */
	protected String pageUrl = "";
	private ConfirmTitleDialog dialog;
	WebChromeClient webChromeClient;
	/**
	 * Taken from the "MODEL_ID" extra; the default 0 keeps the share icon hidden and is sent as
	 * "ID" to ShareActivity.
	 */
	private int mModel_ID = 0;

	public static void start(Context context, String url) {
		Intent intent = new Intent(context, BrowserActivity.class);
		intent.putExtra("URL", url);
		context.startActivity(intent);
	}

	/**
	 * Calls getUser().getId(), so LoginLogic must hold a user. Example: moduleId 3 gives host +
	 * "/CloudHealth/web/ranking_list.html?id=3&uid=" + user id + "&type=friends".
	 */
	public static void showRankingList(Context con, int moduleId) {
		Intent intent = new Intent();
		intent.putExtra("URL", Constants.FORMAL_HOST_URL() + "/CloudHealth/web/ranking_list.html?id=" + moduleId + "&uid="
				+ LoginLogic.getIns().getUser().getId()+"&type=friends");
		intent.setClass(con, BrowserActivity.class);
		con.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_layout);
		// Read before initView because initView uses it to decide whether the share icon is
		// visible.
		mModel_ID = getIntent().getIntExtra("MODEL_ID", 0);
		String url = getIntent().getStringExtra("URL");

		// Assigns webView and the top bar views; the webView calls below would fail on null if
		// this ran later.
		initView();

		if (!Tools.isStrEmpty(url)) {
			pageUrl = url;
		}

		Logger.beginInfo().p("LoadURL:").p(pageUrl).end();
		webView.setVerticalScrollBarEnabled(false);

		Tools.getDefaultSetting(webView);

		// finish does not return from onCreate, so the setup sits in the else branch to keep it
		// from running.
		if (Tools.isStrEmpty(pageUrl) || "personalCenter".equals(pageUrl)) {
			finish();
		} else {

			// Each @JavascriptInterface method can be called from page script as
			// AndroidFunction.<name>(...).
			webView.addJavascriptInterface(new Object() {

				@JavascriptInterface
				public void share(String result) {
					doShare(result);
				}

				@JavascriptInterface
				public void gotoPersonalHomepage(String userId) {
					// A non-numeric userId throws NumberFormatException here and no screen opens.
					int id = Integer.parseInt(userId);
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), PersonalHomePageActivity.class);
					intent.putExtra("userId", id);
					startActivity(intent);
				}

				@JavascriptInterface
				public void gotoAnotherActivity() {
					// Sends the habit broadcast, closes this screen, then updates the habit alarm
					// proxy.
					BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.intentHabit"));
					finish();
					BaseApp.getProxy().getHabitAlarmProxy().update();
				}

				@JavascriptInterface
				public void gotoHabitHomeActivity(int habitId, String habitName, String habitUrl) {
					HabitHomePageActivity.start(BrowserActivity.this, habitId);
				}

				@JavascriptInterface
				public void gotoHabitSettingsActivity(int habitId, String habitName, String habitUrl) {
					// Only the decoded habitName reaches CreateHabitActivity; this screen then
					// closes.
					CreateHabitActivity.start(BrowserActivity.this, Tools.decodeText(habitName));
					finish();
				}

				@JavascriptInterface
				public void umengEvent(String result) {
					MobclickAgent.onEvent(BrowserActivity.this, result);
				}

				// Same event as the one-argument form, plus one key/value pair attached to it.
				@JavascriptInterface
				public void umengEvent(String result, String key, String value) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(key, value);
					MobclickAgent.onEvent(BrowserActivity.this, result, map);
				}

				@JavascriptInterface
				public void closeWebview() {
					finish();
				}

			}, "AndroidFunction");

			// Setting a WebViewClient makes links load inside this WebView rather than in another
			// app.
			webView.setWebViewClient(new WebViewClient() {
			});
			webChromeClient = new WebChromeClient() {
				@Override
				public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
					showBrowerDialog(message, result);
					return true;
				}

				@Override
				public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
					// used to debug js info
					return super.onConsoleMessage(consoleMessage);
				}

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					mTitle.setText(title);
					// The add-friends text shows only for two list page titles; otherwise it is
					// INVISIBLE, keeping its space in the top bar.
					if (title.equals("关注列表") || title.equals("粉丝列表")) {
						mAdd.setVisibility(View.VISIBLE);
					} else
						mAdd.setVisibility(View.INVISIBLE);
				}
			};
			webView.setWebChromeClient(webChromeClient);
			webView.loadUrl(pageUrl);
		}
	}

	/**
	 * Expects JSON with title, desc, pic and link strings; bad JSON or a missing key only prints a
	 * stack trace and nothing is shared.
	 */
	protected void doShare(String result) {
		JSONObject obj = null;
		try {
			obj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (obj != null) {
			try {
				String title = obj.getString("title");
				String desc = obj.getString("desc");
				String pic = obj.getString("pic");
				String link = obj.getString("link");
				ShareUtils.doOneKeyShare(BrowserActivity.this, title, desc, pic, link);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void initView() {
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mBack.setOnClickListener(this);

		mShare = (ImageView) mTopbar.findViewById(R.id.right_iv);
		// The share icon appears only for model ids 1 to 8; 0 and values above 8 hide it.
		if (mModel_ID <= 8 && mModel_ID > 0) {
			mShare.setVisibility(View.VISIBLE);
			mShare.setImageResource(R.drawable.icon_share2);
			mShare.setOnClickListener(this);
		} else
			mShare.setVisibility(View.INVISIBLE);

		mAdd = (TextView) mTopbar.findViewById(R.id.right_tv);
		mAdd.setText(getString(R.string.add_friends));
		mAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loads the friends page with init=1 into this same WebView, so back returns to
				// the previous page.
				webView.loadUrl(Constants.FORMAL_HOST_URL() + "/CloudHealth/web/friends.html?init=1");
			}
		});

		webView = (WebView) findViewById(R.id.webview);
		mCompletedBtn = (TextView) findViewById(R.id.brower_bottom_btn);
		// Hidden here; subclasses hold the protected reference and can show it.
		mCompletedBtn.setVisibility(View.GONE);

	}

	/**
	 * Steps back through the WebView history first and closes the screen only when no history is
	 * left.
	 */
	private void onWebViewBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else
			finish();
	}

	@Override
	public void onBackPressed() {
		onWebViewBack();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			onWebViewBack();
			break;
		case R.id.right_iv:
			gotoShare();
			break;
		default:
			break;
		}
	}

	private void gotoShare() {
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("ID", mModel_ID);
		startActivity(intent);
	}

	/**
	 * The dialog is created once and reused with new text; the listener is set again on each call
	 * so the button confirms the current alert's result, not an earlier one.
	 */
	private void showBrowerDialog(String message, final JsResult result) {
		if (dialog == null) {
			dialog = new ConfirmTitleDialog(this, R.string.habit_dialog_title, message, R.string.habit_dialog_button);
		} else {
			dialog.setMessage(message);
		}
		dialog.setRightButtonListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				result.confirm();
			}
		});
		// Without cancel, the button is the only way to close the dialog, which also confirms
		// result.
		dialog.setCancelable(false);
		// If the activity is finishing, the dialog is not shown and result is not confirmed.
		if (!isFinishing()) {
			dialog.show();
		}
	}

}
