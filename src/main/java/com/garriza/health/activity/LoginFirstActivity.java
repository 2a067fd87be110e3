/*
 * Entry screen that offers account login, registration, or sign-in through QQ, WeChat or Sina
 * Weibo. onClick sets authType for a social platform and calls authorize. authorize either reuses
 * the platform's cached user data or asks the platform for the profile, and the platform callbacks
 * post numbered messages through UIHandler to handleMessage. handleAuthData turns either kind of
 * result into userId, nickname, gender and avatarUrl and calls LoginManager's third-party login
 * with this activity as the callback. onResult then opens phone binding or the main screen.
 * authType is shared across these asynchronous steps, so it always reflects the most recent icon
 * click.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.login.LoginResultCallback;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.ForegroundChecker;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginFirstActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener, LoginResultCallback {

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.iv_login_qq)
    ImageView ivLoginQq;
    @Bind(R.id.iv_login_weixin)
    ImageView ivLoginWeixin;
    @Bind(R.id.iv_login_sina)
    ImageView ivLoginSina;

    private Handler handler;

    /**
     * Profile values filled by handleAuthData and passed to thirdPartyLogin.
     */
    private String userId = "";
    /**
     * 0 by default; onClick sets 1 for Weibo, 2 for WeChat and 3 for QQ before authorizing.
     */
    private int authType = 0;
    private String nickname = "";
    private int gender = 0;
    private String avatarUrl = "";

    /**
     * Platform callbacks touch no views themselves: error, complete and cancel post messages 4, 5
     * and 3 to handleMessage.
     */
    @Override
    public void onError(final Platform plat, final int action, final Throwable t) {
        final Message msg = new Message();
        msg.what = 4;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
        t.printStackTrace();
    }

    @Override
    public void onComplete(final Platform plat, final int action, final HashMap<String, Object> res) {
        final Message msg = new Message();
        msg.what = 5;
        msg.obj = res;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(final Platform platform, final int action) {
        UIHandler.sendEmptyMessage(3, LoginFirstActivity.this);
    }

    public static void start(final Context context) {
        final Intent intent = new Intent(context, LoginFirstActivity.class);
        context.startActivity(intent);
    }

    @Override
	public void onClick(final View v) {
        switch (v.getId()) {
            // Registration clears stored user info before opening the register screen.
            case R.id.btn_login:
                MobclickAgent.onEvent(LoginFirstActivity.this, "event_176");
                LoginSecondActivity.start(LoginFirstActivity.this);
                break;
            case R.id.btn_register:
                MobclickAgent.onEvent(LoginFirstActivity.this, "event_177");
                AppPrefs.getInstance().clearUserInfo();
                RegisterAccountActivity.start3(LoginFirstActivity.this);
                break;
            case R.id.iv_login_qq:
                MobclickAgent.onEvent(LoginFirstActivity.this, "event_173");
                authType = 3;
                authorize(new QQ(this));
                break;
            case R.id.iv_login_weixin:
                MobclickAgent.onEvent(LoginFirstActivity.this, "event_174");
                authType = 2;
                authorize(new Wechat(this));
                break;
            case R.id.iv_login_sina:
                MobclickAgent.onEvent(LoginFirstActivity.this, "event_175");
                authType = 1;
                authorize(new SinaWeibo(this));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
                break;
            case 2: {
                MobclickAgent.onEvent(LoginFirstActivity.this, "event_177");
                if (msg.obj != null) {
                    handleAuthData((HashMap<String, Object>) msg.obj, true);
                }
            }
                break;
            case 3: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
                break;
            case 4: {
                String exMsg = getString(R.string.auth_error);
                if (msg.obj != null) {
                    final String clsName = msg.obj.getClass().getSimpleName();
                    // Only these two exception class names, matched by simple name, get the
                    // WeChat-unavailable text; every other error shows the generic auth error.
                    if ("WechatClientNotExistException".equals(clsName) || "WechatTimelineNotSupportedException".equals(clsName)) {
                        exMsg = getString(R.string.wechat_client_inavailable);
                    }
                }
                Toast.makeText(this, exMsg, Toast.LENGTH_SHORT).show();
            }
                break;
            case 5: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                if (msg.obj != null) {
                    handleAuthData((HashMap<String, Object>) msg.obj, false);
                }
            }
                break;
        }
        return false;
    }

	private void authorize(final Platform plat) {
		Logger.beginInfo().append("authorize mIAuthType = ").append(authType).end();
		// A valid platform with a non-empty cached user id skips the network step: message 1 shows
		// a toast, and the cached fields are copied under fixed keys that handleAuthData reads
		// when its flag is true.
		if (plat.isValid()) {
			final String userId = plat.getDb().getUserId();
			if (!TextUtils.isEmpty(userId)) {

				UIHandler.sendEmptyMessage(1, this);

				final HashMap<String, Object> userData = new HashMap<String, Object>();
				userData.put("Platform", plat.getName());
				userData.put("UserName", plat.getDb().getUserName());
				userData.put("UserGender", plat.getDb().getUserGender());
				userData.put("UserId", plat.getDb().getUserId());
				userData.put("UserIcon", plat.getDb().getUserIcon());

				sendAuthResult(plat.getName(), userId, userData);

				return;
			}
		}

		// Without a cached id, the listener is registered before showUser, so the result arrives
		// through onComplete, onError or onCancel.
		plat.setPlatformActionListener(this);
		// true不使用SSO授权，false使用SSO授权
		plat.SSOSetting(false);
		// 获取用户资料
		plat.showUser(null);
	}

    /**
     * Takes the second-to-last "/" segment: for "x/y/ABC/40", temp is "x/y/ABC" and userId becomes
     * "ABC". An input with no "/" makes substring(0, -1) throw.
     */
    private void parseUserId(final String strSpecial) {
        final String temp = strSpecial.substring(0, strSpecial.lastIndexOf("/"));
        Logger.beginInfo().append("temp = ").append(temp).end();

        userId = temp.substring(temp.lastIndexOf("/") + 1);
        Logger.beginInfo().append("mStrUserId = ").append(userId).end();
    }

    /**
     * Wraps the map in message 2 and posts it to handleMessage through UIHandler; only data is put
     * into the message.
     */
    private void sendAuthResult(final String platformName, final String userId, final HashMap<String, Object> data) {
        final Message message = new Message();
        message.what = 2;
        message.obj = data;
        UIHandler.sendMessage(message, this);
    }

    /**
     * When the flag is false, keys depend on authType. WeChat gives an Integer "sex" used as is,
     * while Weibo and QQ genders go through parseGender. QQ has no id field read here, so its id
     * is parsed from the figureurl_qq_1 path, and figureurl_qq_1 is also the avatar fallback when
     * figureurl_qq_2 is empty.
     */
    private void handleAuthData(final HashMap<String, Object> userData, final boolean isFromSina) {
        showLoadingDialog("");

        if (isFromSina) {
            userId = (String) userData.get("UserId");
            gender = parseGender((String) userData.get("UserGender"));
            nickname = (String) userData.get("UserName");
            avatarUrl = (String) userData.get("UserIcon");
        } else {
            if (authType == 2) {
                userId = (String) userData.get("openid");
                nickname = (String) userData.get("nickname");
                gender = (Integer) userData.get("sex");

                Logger.beginInfo().append("weixin sex = ").append(gender).end();

                avatarUrl = (String) userData.get("headimgurl");
            } else if (authType == 1) {
                userId = (String) userData.get("idstr");
                nickname = (String) userData.get("name");
                gender = parseGender((String) userData.get("gender"));

                avatarUrl = (String) userData.get("avatar_large");
            } else if (authType == 3) {
                parseUserId((String) userData.get("figureurl_qq_1"));
                nickname = (String) userData.get("nickname");
                gender = parseGender((String) userData.get("gender"));
                avatarUrl = (String) userData.get("figureurl_qq_2");
                if (StringUtils.isEmpty(avatarUrl)) {
                    avatarUrl = (String) userData.get("figureurl_qq_1");
                }
            }
        }
        final String strNickname = StringUtils.filterText(nickname.trim());
        // With parseGender's scale, male 1 becomes 0, anything else 2 becomes 1, and a missing
        // gender 3 becomes 2.
        gender--;// 客户端男=1，女=2，提交时减一
        LoginManager.getInstance().thirdPartyLogin(userId, authType, strNickname, gender, avatarUrl, this);
    }

    @Override
	public void onResult(final int returnCode) {

		dismissLoadingDialog();

        // Code 1 is success. After a social login with bind-phone state 0, the binding screen
        // opens as page 101 and this screen stays on the back stack; otherwise the main screen
        // opens and this one finishes.
        if (returnCode == 1) {
            if (authType == 2 || authType == 1 || authType == 3) {

				if (LoginManager.getInstance().getUserInfo().getBindPhoneState() == 0) {
					BindPhoneActivity.start2(this, 101);
				} else {
					MainActivity.start(this);
					finish();
                }
            } else {
                MainActivity.start(this);
                finish();
            }
        } else {
            if (!LoginManager.getInstance().getUserInfo().isLogin()) {
                // This message goes to the LoginFirstHandler created in onCreate, not to
                // handleMessage, which only receives UIHandler messages.
                handler.sendEmptyMessage(2);
            }
        }
    }

    void showLoginError(String message) {
        AppContext.getInstance().showToast(message);
    }

    /**
     * null gives 3; "m" or "男" (male) gives 1; every other string, including empty, gives 2.
     */
    private int parseGender(final String strGender) {
        Logger.beginInfo().append("checkSex mIAuthType = ").append(authType).end();
        Logger.beginInfo().append("checkSex sex = ").append(strGender).end();

        int gender = 3;
        if (strGender == null) {
            gender = 3;
        } else {
            if ("m".equals(strGender) || "男".equals(strGender)) {
                gender = 1;
            } else {
                gender = 2;
            }
        }
        return gender;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_first);
		ButterKnife.bind(this);
        // The share library is initialised before listeners are set, so no platform object is
        // built before initSDK.
        ShareSDK.initSDK(this);
        setListeners();
        handler = new LoginFirstHandler(this);
    }

    private void setListeners() {
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ivLoginQq.setOnClickListener(this);
        ivLoginWeixin.setOnClickListener(this);
        ivLoginSina.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The toast shows when either check finds the app no longer in front.
        if (!NetworkUtils.isAppOnTop(this, getPackageName()) || !ForegroundChecker.isAppForeground(this)) {
            AppContext.getInstance().showToast(R.string.login_page_pause);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginFirstActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EmoticonHelper.onActivityResume(this);
        MobclickAgent.onPageStart("LoginFirstActivity");
        MobclickAgent.onResume(this);
    }
}
