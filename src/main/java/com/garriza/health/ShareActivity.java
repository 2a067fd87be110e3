/*
 * Shows a grid of four share targets (WeChat friend, WeChat Moments, QQ, Weibo) and sends a
 * ShareSDK share built from the intent extras that onCreate reads. A grid click goes to
 * shareToPlatform through ShareItemClick. That method first fills ShareParams from module defaults
 * or from the custom extras, then adjusts them for the chosen platform. ShareSDK reports back
 * through onComplete, onError and onCancel, which wrap the result in a Message tagged by arg1 and
 * hand it to handleMessage via UIHandler. On success a ShareRunnable is posted to the app's main
 * handler. submitShareScore reports shareId plus one to the score API.
 */
package com.garriza.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetScoreFromShareArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util2.ImageUtils;
import com.mob.tools.utils.UIHandler;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享
 */
public class ShareActivity extends Activity implements Handler.Callback,
		PlatformActionListener {

	/**
	 * Picture URL from the "pic" extra; used by custom shares to Weibo and by the non-custom
	 * "visible" button case.
	 */
	String shareImageUrl;
	/**
	 * Filled only by shareToWechatMoments, together with the sharing flag that method sets to
	 * true.
	 */
	Context shareContext;
	String shareLinkUrl;
	/**
	 * Sent to the score API as shareId + 1 by submitShareScore; nothing in this class assigns it.
	 */
	int shareId;
	boolean sharing;
	private String[] platformNames = null;
	private int[] platformIcons = null;
	/**
	 * 模块id
	 */
	int sourceId = 7;
	private String shareTitle;
	String shareDesc;
	private boolean isCustomShare = false;
	private String btnVisibleType;
	private String shareType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_layout);
		if (getIntent() != null) {
			// Any extra that is absent leaves its field null, and later branches test
			// btnVisibleType and shareType for null before comparing.
			shareTitle = getIntent().getStringExtra("title");
			shareDesc = getIntent().getStringExtra("desc");
			shareImageUrl = getIntent().getStringExtra("pic");
			shareLinkUrl = getIntent().getStringExtra("link");
			// The boolean "type" extra marks a custom share, which uses the caller's title, desc
			// and link in place of the module defaults.
			isCustomShare = getIntent().getBooleanExtra("type", false);
			btnVisibleType = getIntent().getStringExtra("btnVisibleType");
			shareType = getIntent().getStringExtra("shareType");
			// Without an "ID" extra the module id stays 7, which matches none of the sourceId
			// branches in shareToPlatform. Non-custom shares then depend only on btnVisibleType or
			// shareType.
			sourceId = getIntent().getIntExtra("ID", 7);
		}
		// Icons and names are parallel arrays; their order, 0 to 3, matches the platformIndex
		// values that shareToPlatform checks (WeChat, Moments, QQ, Weibo).
		platformIcons = new int[] { R.drawable.wechat,
				R.drawable.wechatmoments, R.drawable.qq, R.drawable.sinaweibo };
		platformNames = new String[] { "微信好友", "朋友圈", "QQ好友", "微博" };
		GridView gridView = (GridView) findViewById(R.id.gridview);
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < platformIcons.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", platformIcons[i]);
			map.put("itemText", platformNames[i]);
			lstImageItem.add(map);
		}
		// The "from" keys must match the map keys put above, or SimpleAdapter binds nothing to
		// itemImage and itemText.
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,// 数据来源
				R.layout.night_item,// night_item的XML实现

				// 动态数组与ImageItem对应的子项
				new String[] { "itemImage", "itemText" },

				// ImageItem的XML文件里面的一个ImageView,一个TextView ID
				new int[] { R.id.itemImage, R.id.itemText });
		gridView.setAdapter(saImageItems);
		// ShareItemClick receives this activity; shareToPlatform and submitShareScore are
		// package-private so it can reach them.
		gridView.setOnItemClickListener(new ShareItemClick(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are paired across onResume and onPause so each visit to this screen
		// is timed.
		MobclickAgent.onPageStart("ShareActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShareActivity");
		MobclickAgent.onPause(this);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch the activity receives that no view consumed closes it with the zoom animation;
		// returning true marks the event handled.
		super.onTouchEvent(event);
		finish();
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		return true;
	}

	/**
	 * Copies the bundled asset about.jpg into the share image directory and returns the written
	 * path, or "" when the asset cannot be read. The file name is appended with no separator, so
	 * it lands inside the directory only if that path ends with one.
	 */
	private String saveShareImage() {
		String fileName = "";
		AssetManager asset = this.getAssets();
		InputStream istr = null;
		try {
			istr = asset.open("about.jpg");
			Bitmap bmap = BitmapFactory.decodeStream(istr);
			String directoryPath = AppContext.getShareImageDir();
			File directory = new File(directoryPath);
			// 创建目录
			if (!directory.exists()) {
				try {
					// A mkdirs failure is only logged, and saveJpeg is still given the path.
					directory.mkdirs();
				} catch (Exception e) {
					Logger.beginInfo().p(e).end();
				}
			}
			fileName = directoryPath + "new_share.png";
			ImageUtils.saveJpeg(bmap, fileName);
		} catch (IOException e) {
			// Reset so that callers pass an empty image path rather than the path of a file that
			// was never written.
			fileName = "";
			e.printStackTrace();
		} finally {
			if (istr != null) {
				try {
					istr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fileName;

	}

	/**
	 * 分享到平台
	 * 
	 * @param platformIndex
	 *            0,1,2,3微信，朋友圈，QQ，微博
	 */
	final void shareToPlatform(int platformIndex) {
		ShareSDK.initSDK(this);
		Platform platform = null;
		// Defaults first: app name, generic description and the configured share page. The
		// branches below overwrite only the fields they need.
		ShareParams sp = new ShareParams();
		sp.setTitle(getString(R.string.app_name));
		sp.setText(getString(R.string.share_desc));
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl(AppConfig.sharePageUrl);
		// Custom shares use the caller's title, desc and link for every platform. Only Weibo also
		// gets the picture, with https rewritten to http, so a custom Weibo share needs a non-null
		// "pic" extra.
		if (isCustomShare) {
			sp.setTitle(shareTitle);
			sp.setText(shareDesc);
			if (platformIndex == 3) {
				sp.setImageUrl(this.shareImageUrl.replace("https:", "http:"));
			}
			sp.setUrl(shareLinkUrl);
		} else {
			// Non-custom text is chosen by module id, and each of these module branches attaches
			// the bundled image by calling saveShareImage, which writes the file again on every
			// share.
			if (9 == sourceId) {
				sp.setUrl(shareLinkUrl);
				sp.setImagePath(saveShareImage());
			} else if (1 == sourceId) {
				sp.setText(getString(R.string.model_test_tools));
				sp.setImagePath(saveShareImage());
			} else if (2 == sourceId) {
				sp.setText(getString(R.string.model_self_inspection));
				sp.setImagePath(saveShareImage());
			}      // 健康资讯
			else if (3 == sourceId) {
				sp.setImagePath(saveShareImage());
				sp.setText(getString(R.string.model_health_news));
			} else if (4 == sourceId) {
				sp.setImagePath(saveShareImage());
				sp.setText(getString(R.string.model_drughelp));
			} else if (6 == sourceId) {
				sp.setImagePath(saveShareImage());
				sp.setText(getString(R.string.model_disease_knowledge));
			} else if (btnVisibleType != null
					&& "visible".equals(btnVisibleType)) {
				sp.setTitle(shareTitle);
				sp.setText(shareDesc);
				sp.setImageUrl(shareImageUrl);
				sp.setUrl(shareLinkUrl);
			} else if (shareType != null && "invition_share".equals(shareType)) {
				sp.setText(getString(R.string.invite_share));
				sp.setImagePath(saveShareImage());
			}
		}
		// Each platform branch logs its own analytics event before looking up the platform.
		if (platformIndex == 0) {
			MobclickAgent.onEvent(ShareActivity.this, "event_122");
			platform = ShareSDK.getPlatform("Wechat");
		} else if (platformIndex == 1) {
			MobclickAgent.onEvent(ShareActivity.this, "event_123");
			// On Moments, non-custom shares always get share_desc as the title. Custom ones get it
			// only when btnVisibleType is present and not "visible", so a custom share without
			// that extra keeps its own title.
			if (isCustomShare) {
				if (btnVisibleType != null && !"visible".equals(btnVisibleType)) {
					sp.setTitle(getString(R.string.share_desc));
				}
			} else {
				sp.setTitle(getString(R.string.share_desc));
			}

			platform = ShareSDK.getPlatform(WechatMoments.NAME);
		} else if (platformIndex == 2) {
			// The QQ check runs before any event is logged. Without a client the method shows a
			// toast and returns before a listener is set, so no callback follows.
			if (!ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
				BaseApp.getInstance().showToastRes(R.string.install_qq);
				return;
			}
			MobclickAgent.onEvent(ShareActivity.this, "event_124");
			platform = ShareSDK.getPlatform(QQ.NAME);
			if (isCustomShare) {
				sp.setTitleUrl(shareLinkUrl); // 标题的超链接
			} else {
				if (9 == sourceId) {
					sp.setTitleUrl(shareLinkUrl); // 标题的超链接
				} else if (btnVisibleType != null
						&& "visible".equals(btnVisibleType)) {
					sp.setTitleUrl(shareLinkUrl); // 标题的超链接
				} else {
					sp.setTitleUrl(AppConfig.sharePageUrl); // 标题的超链接
				}
			}
		} else if (platformIndex == 3) {
			MobclickAgent.onEvent(ShareActivity.this, "event_125");
			platform = ShareSDK.getPlatform("SinaWeibo");
			// Weibo carries the link inside the text. Precedence is "visible", then sourceId 9,
			// then the invitation type, then the module ids, then the generic description. For
			// example, sourceId 4 with neither extra gives model_drughelp followed by
			// sharePageUrl.
			if (!isCustomShare) {
				if (btnVisibleType != null && "visible".equals(btnVisibleType)) {
					sp.setText(shareDesc + shareLinkUrl);
				} else if (9 == sourceId) {
					sp.setText(getString(R.string.model_plan) + shareLinkUrl);
				} else if (shareType != null
						&& "invition_share".equals(shareType)) {
					sp.setText(getString(R.string.invite_share)
							+ AppConfig.sharePageUrl);
				} else if (1 == sourceId) {
					sp.setText(getString(R.string.model_test_tools)
							+ AppConfig.sharePageUrl);
				} else if (2 == sourceId) {
					sp.setText(getString(R.string.model_self_inspection)
							+ AppConfig.sharePageUrl);
				} 				// 健康资讯
				else if (3 == sourceId) {
					sp.setText(getString(R.string.model_health_news)
							+ AppConfig.sharePageUrl);
				} else if (4 == sourceId) {
					sp.setText(getString(R.string.model_drughelp)
							+ AppConfig.sharePageUrl);
				} else if (6 == sourceId) {
					sp.setText(getString(R.string.model_disease_knowledge)
							+ AppConfig.sharePageUrl);
				} else {
					sp.setText(getString(R.string.share_desc)
							+ AppConfig.sharePageUrl);
				}
			} else {
				sp.setText(shareDesc + shareLinkUrl);
			}
		}
		// Only indexes 0 to 3 pick a platform; any other index sends nothing and no callback
		// arrives.
		if (platform != null) {
			platform.setPlatformActionListener(this);
			platform.share(sp);
		}
	}

	/**
	 * 完成后提交分享全局
	 * 
	 * @param context
	 */
	final void submitShareScore(final Context context) {

		GetScoreFromShareArg shareScoreArg = new GetScoreFromShareArg();
		shareScoreArg.setId(shareId + 1);
		// ShareScoreCallback is given both this activity and the caller's context.
		BaseApp.getService().getApi()
				.getScoreFromShare(shareScoreArg, new ShareScoreCallback(this, context));
	}

	/**
	 * For example, a link passed here with ID 9 and no "type" extra makes a non-custom share. Its
	 * URL is the link and its image is the bundled asset. Weibo text becomes model_plan plus the
	 * link, and QQ uses the link as the title URL.
	 */
	public static void launch(Context context, String shareLink) {
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("link", shareLink);
		intent.putExtra("ID", 9);
		context.startActivity(intent);
	}

	/** 分享到微信平台 */
	public void shareToWechatMoments(String shareTitle, String shareDesc,
			String shareImageUrl, String shareLinkUrl, Context context) {
		// Shares to Moments using the caller's arguments rather than the intent extras. The
		// caller's title and link are set after the defaults and take their place.
		this.shareContext = context;
		sharing = true;
		ShareParams sp = new ShareParams();
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl(AppConfig.sharePageUrl);
		sp.setTitle("嗨健康");
		sp.setTitle(shareTitle);
		sp.setText(shareDesc);
		sp.setImageUrl((shareImageUrl));
		sp.setUrl(shareLinkUrl);
		// Without a valid Moments client only a toast is shown, and no callback will follow.
		if (ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
			Platform pf = ShareSDK.getPlatform(WechatMoments.NAME);
			pf.setPlatformActionListener(this);
			pf.share(sp);
		} else {
			BaseApp.getInstance().showToastRes(R.string.install_wechatMoments);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 is the tag set by the callbacks: 1 success, 2 error, 3 cancel. A cancel falls
		// through to default and shows nothing.
		switch (msg.arg1) {
		case 1: {// 成功
			BaseApp.getInstance().getMainHandler()
					.post(new ShareRunnable(this));
		}
			break;
		case 2: {// 失败
			// For errors obj holds the Throwable, so its simple class name selects the message.
			// Both WeChat exception names show the same text.
			String expName = msg.obj.getClass().getSimpleName();
			if ("WechatClientNotExistException".equals(expName)) {
				Toast.makeText(ShareActivity.this,
						getString(R.string.wechat_client_inavailable),
						Toast.LENGTH_LONG).show();
			} else if ("WechatTimelineNotSupportedException".equals(expName)) {
				Toast.makeText(ShareActivity.this,
						getString(R.string.wechat_client_inavailable),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(ShareActivity.this,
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
		// Routed through UIHandler so that handling happens in handleMessage rather than inside
		// the ShareSDK callback.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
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
	public void onError(Platform platform, int action, Throwable t) {
		// Unlike the other two callbacks, obj holds the Throwable here rather than the platform,
		// and handleMessage relies on that.
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}
}
