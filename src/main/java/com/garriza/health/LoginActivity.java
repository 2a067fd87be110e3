/*
 * Drives the sign-in screen, which offers a phone-number and password login and three third-party
 * logins through ShareSDK platforms; each ends in a LoginLogic call whose result comes back
 * through onLoginResult. The password login hands the MD5-encoded password to LoginLogic.doLogin.
 * A third-party login either reuses the stored profile of a platform that is already authorized,
 * or asks the platform for the user's profile. In both cases the result travels through UIHandler
 * into handleMessage and on to gotoUserInfoActivity, which maps the platform's fields to an id,
 * nickname, gender and icon and then calls thirdPartyLogin. mIAuthType is set by the click that
 * starts an authorization; it selects which field names are read and is sent along as the source
 * type.
 */
package com.garriza.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.health.widget.InputMethodRelativeLayout;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserConfig;
import com.mob.tools.utils.UIHandler;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Implements several callback interfaces so that one instance receives button clicks, keyboard
 * show and hide reports from the root layout, LoginLogic results, ShareSDK platform events and
 * UIHandler messages.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, InputMethodRelativeLayout.OnSizeChangedListenner, LoginLogic.LoginResultNotify, PlatformActionListener, Handler.Callback
{
    private TextView mRegister,mLogin,mForgetPassword;
    private ImageView mLogin_tencent,mLogin_sina,mLogin_qq,mTopIcon,mBgImage;
    private EditText mUserName,mPassword;
    /**
     * Filled from the input fields on each login click, just before they are checked.
     */
    public String mUserNameStr, mpassWordStr;
    private InputMethodRelativeLayout mLayout;
    private InputMethodManager inputMethodManager;
    /**
     * Third-party user id. It stays empty until a third-party profile is read, and it is also
     * passed to RegisterActivity as the uid extra.
     */
    private String mStrUserId = "";
    /**
     * Source of the current third-party login, set in onClick: 1 for Sina Weibo, 2 for WeChat and
     * 3 for QQ. It stays 0 until one of those is clicked.
     */
    private int mIAuthType = 0;
    private String mUserNickname = "";
    /**
     * Holds 1 or 2 after checkSex, or the numeric WeChat sex value, and is decremented once before
     * thirdPartyLogin.
     */
    private int mUserGender=0;
    private String mUserIcon = "";
    private LinearLayout mBottomLayout;
    private Handler mainHandler;
    /**
     * What codes for mainHandler (MyHandler). They share values with the MSG_ codes below, but
     * those go only through UIHandler to handleMessage, so the two sets are never read by the same
     * switch.
     */
    private static final int LOGIN_SUCCESS = 1;
    private static final int LOGIN_FAILED = 2;
    private static final int JUMPTO_USRINFO = 3;
    private static final int JUMPTO_HEALTH_TEST = 4;

    private final static int MSG_USERID_FOUND = 1;
    private final static int MSG_LOGIN = 2;
    private final static int MSG_AUTH_CANCEL = 3;
    private final static int MSG_AUTH_ERROR= 4;
    private final static int MSG_AUTH_COMPLETE = 5;

    /**
     * Holds the activity only through a WeakReference so that a queued message does not keep a
     * finished activity alive; the toast is skipped once the activity has been collected.
     */
    static class MyHandler extends Handler
    {
        WeakReference<LoginActivity> mActivity;

        MyHandler(LoginActivity activity)
        {
            mActivity = new WeakReference<LoginActivity>(activity);
        }

        public void handleMessage(Message msg)
        {
            LoginActivity loginActivity = mActivity.get();
            switch (msg.what)
            {
                case LOGIN_FAILED:
                {
                    // The failure text comes from the user object that LoginLogic holds, and falls
                    // back to a fixed message when that text is empty.
                    String dec = LoginLogic.getIns().getUser().getDesc();

                    if(Tools.isStrEmpty(dec))
                        dec ="登录失败";

                    if (loginActivity != null)
                        loginActivity.showtoast(dec);
                }
                break;

                default:break;
            }

            super.handleMessage(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        initView();
        // Created before any login click can run, because onLoginResult posts failure messages to
        // it.
        mainHandler = new MyHandler(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // ShareSDK is initialized here so that the platform objects built in onClick can be used.
        ShareSDK.initSDK(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    private void initView()
    {
        mLayout = (InputMethodRelativeLayout) findViewById(R.id.loginpage);
        mLayout.setOnSizeChangedListenner(this);
        mBgImage = (ImageView)findViewById(R.id.bg_image);
        mUserName = (EditText)findViewById(R.id.username);
        mPassword = (EditText)findViewById(R.id.password);
        mLogin = (TextView)findViewById(R.id.login);
        mRegister = (TextView)findViewById(R.id.register);
        mForgetPassword = (TextView)findViewById(R.id.forget_password);
        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mForgetPassword.setOnClickListener(this);
        mLogin_tencent = (ImageView)findViewById(R.id.login_weixin);
        mLogin_sina = (ImageView)findViewById(R.id.login_sina);
        mLogin_qq = (ImageView)findViewById(R.id.login_qq);
        mLogin_tencent.setOnClickListener(this);
        mLogin_sina.setOnClickListener(this);
        mLogin_qq.setOnClickListener(this);
        mTopIcon = (ImageView)findViewById(R.id.top_icon);
        mBottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.login:
                // The network is checked first; the empty-field and length checks run only when it
                // is available.
                if(checkNetEnv())
                {
                    mUserNameStr = mUserName.getEditableText().toString();
                    mpassWordStr = mPassword.getEditableText().toString();

                    if (Tools.isStrEmpty(mUserNameStr) || Tools.isStrEmpty(mpassWordStr))
                    {
                        showtoast("用户名和密码不能为空");
                    }
                    else
                    {
                        // Eleven characters is the shortest accepted user name, the length of a
                        // phone number. A 10-character entry gets the too-short toast and no
                        // request is sent.
                        if (mUserNameStr.length() < 11)
                            showtoast(getString(R.string.phone_number_short));
                        else
                        {
                            // Stored user configuration is cleared before a new login. The
                            // progress dialog shown next is dismissed in onLoginResult.
                            UserConfig.getConfig().clear();
                            showProcessDialog("");
                            LoginLogic.getIns().doLogin(mUserNameStr, MD5Util.encodePassword(mpassWordStr), this);
                        }
                    }
                }
                else
                {
                    showtoast(getString(R.string.network_not_available));
                }
                break;
            case R.id.register:
                // Register and forget-password also clear the stored configuration before leaving.
                // Passing false tells RegisterActivity that this is not a third-party signup,
                // while it still receives the current uid and source type.
                UserConfig.getConfig().clear();
                gotoRegisterActivity(false);
                break;
            case R.id.forget_password:
                UserConfig.getConfig().clear();
                gotoForgetPasswordActivity();
                break;
            case R.id.login_qq:
                // The type is set before authorize because both the stored-profile path and the
                // later onComplete path read it in gotoUserInfoActivity.
                mIAuthType = 3;
                authorize(new QQ(this));
                break;
            case R.id.login_sina:
                mIAuthType = 1;
                authorize(new SinaWeibo(this));
                break;
            case R.id.login_weixin:
                mIAuthType = 2;
                authorize(new Wechat(this));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only a touch-down that reaches the activity, and is not consumed by a child view, hides
        // the keyboard, and only when a focused view with a window token exists.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (this.getCurrentFocus()!= null && this.getCurrentFocus().getWindowToken()!= null)
            {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }


    private void gotoForgetPasswordActivity()
    {
        Intent forget_password_activity = new Intent();
        forget_password_activity.setClass(this, ForgetPasswordActivity.class);
        startActivity(forget_password_activity);
    }


    /**
     * bThirdParty, uid and sourceType travel as extras. uid is whatever mStrUserId holds at that
     * moment, which is empty before any third-party profile has been read.
     */
    private void gotoRegisterActivity(boolean bThirdParty)
    {
        Intent register_activity = new Intent();
        register_activity.setClass(this, RegisterActivity.class);
        register_activity.putExtra("bThirdParty", bThirdParty);
        register_activity.putExtra("uid", mStrUserId);
        register_activity.putExtra("sourceType", mIAuthType);
        startActivity(register_activity);
    }


    /**
     * LoginLogic calls this for both password and third-party login, and the dialog is dismissed
     * in every case. A logged-in result is announced as the other login screens do; the move to
     * the home page happens in onUserLogin.
     */
    @Override
    public void onLoginResult(int rc)
    {
        dissmissProcessDialog();

        // Checked before isLogined so that the missing-profile code is never reported as a
        // failure.
        if (rc == -94)     //has no userinfo, so goto FillUserinfoActivity
        {
            UserConfig.getConfig().clear();
            gotoFillUserinfo();
        }
        else if(!LoginLogic.getIns().getUser().isLogined())
        {
            // The failure toast is posted through MyHandler instead of being shown directly.
            mainHandler.sendEmptyMessage(LOGIN_FAILED);
        }
        else
        {
            AppContext.getAppContext().sendBroadcast(new Intent("com.garriza.health.logined"));
        }
    }


    /**
     * Opens NewFillUserinfoActivity, broadcasts the same logged-in action as a successful login,
     * and then finishes this screen.
     */
    private void gotoFillUserinfo()
    {
        Intent register_activity = new Intent();
        register_activity.setClass(this, NewFillUserinfoActivity.class);
        startActivity(register_activity);

        AppContext.getAppContext().sendBroadcast(new Intent("com.garriza.health.logined"));
        finish();
    }


    //通知
    @Override
    public void onUserLogin()
    {
        super.onUserLogin();
        dissmissProcessDialog();

        // The progress dialog is dismissed and this screen is finished before HomePageActivity
        // starts. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing home page
        // instance in the task.
        finish();
        Intent it=new Intent(this, HomePageActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }

    private void authorize(Platform plat)
    {
        Logger.beginInfo().p("authorize mIAuthType = ").p(mIAuthType).end();

        // A platform that is already authorized and has a stored user id is logged in from its
        // local database without a new request. Otherwise the user authorizes, and showUser
        // fetches the profile, whose result arrives in onComplete, onError or onCancel.
        if (plat.isValid())
        {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId))
            {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                // These keys are the fixed names that gotoUserInfoActivity reads when
                // alreadyAuthed is true.
                HashMap<String, Object> userinfo = new HashMap<String, Object>();

                userinfo.put("Platform",plat.getName());
                userinfo.put("UserName", plat.getDb().getUserName());
                userinfo.put("UserGender", plat.getDb().getUserGender());
                userinfo.put("UserId", plat.getDb().getUserId());
                userinfo.put("UserIcon", plat.getDb().getUserIcon());

                login(plat.getName(), userId, userinfo);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }


    /**
     * Only userInfo is used, since the platform name and user id are already inside the map. The
     * map is posted as MSG_LOGIN, so handleMessage continues with alreadyAuthed set to true.
     */
    private void login(String plat, String userId,
                       HashMap<String, Object> userInfo)
    {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = userInfo;
        UIHandler.sendMessage(msg, this);
    }


    /**
     * The platform callbacks only pack their data into messages. UIHandler hands those messages to
     * handleMessage, where the toasts are shown and the login continues.
     */
    public void onComplete(Platform platform, int action,HashMap<String, Object> res)
    {
        Message msg = new Message();
        msg.what = MSG_AUTH_COMPLETE;
        msg.obj = res;
        UIHandler.sendMessage(msg, this);
    }


    public void onError(Platform platform, int action, Throwable t)
    {
        Message msg = new Message();
        msg.what = MSG_AUTH_ERROR;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
        t.printStackTrace();
    }


    public void onCancel(Platform platform, int action)
    {
        UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
    }


    /**
     * Dispatches the five MSG_ codes and returns false in every case. MSG_LOGIN and
     * MSG_AUTH_COMPLETE both continue to gotoUserInfoActivity: the first with the stored-profile
     * map, the second with the platform's raw response.
     */
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case MSG_USERID_FOUND:
            {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN:
            {
                Toast.makeText(this, "login", Toast.LENGTH_SHORT).show();
                if(msg.obj != null)
                    gotoUserInfoActivity((HashMap<String, Object>)msg.obj,true);
            }
            break;
            case MSG_AUTH_CANCEL:
            {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_ERROR:
            {
                String text = null;
                // The throwable's simple class name is matched as text. Both WeChat client cases
                // show the same message; anything else, including a null object, shows the generic
                // error.
                if (msg.obj != null && "WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName()))
                {
                    text = getString(R.string.wechat_client_inavailable);
                }
                else if (msg.obj != null && "WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName()))
                {
                    text = getString(R.string.wechat_client_inavailable);
                }
                else
                {
                    text = getString(R.string.auth_error);
                }
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_COMPLETE:
            {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                if(msg.obj != null)
                    gotoUserInfoActivity((HashMap<String, Object>)msg.obj,false);
            }
            break;
        }
        return false;
    }


    private void gotoUserInfoActivity(HashMap<String, Object> hashMap,boolean alreadyAuthed)
    {
        // The dialog shown here is dismissed in onLoginResult once LoginLogic answers.
        showProcessDialog("");

        // The stored-profile map uses fixed keys, while a fresh response uses each platform's own
        // field names, chosen by mIAuthType.
        if(alreadyAuthed)
        {
            mStrUserId = (String) hashMap.get("UserId");
            mUserGender = checkSex((String) hashMap.get("UserGender"));
            mUserNickname = (String) hashMap.get("UserName");
            mUserIcon = (String) hashMap.get("UserIcon");
        }
        else if(mIAuthType == 2)        //weixin
        {
            mStrUserId = (String) hashMap.get("openid");
            mUserNickname = (String) hashMap.get("nickname");
            // WeChat's sex is already a number, so it is stored without passing through checkSex.
            mUserGender = (Integer) hashMap.get("sex");
            Logger.beginInfo().p("weixin sex = ").p(mUserGender).end();
            mUserIcon = (String) hashMap.get("headimgurl");
        }
        else if(mIAuthType == 1)
        {
            mStrUserId = (String) hashMap.get("idstr");
            mUserNickname = (String) hashMap.get("name");
            mUserGender = checkSex((String) hashMap.get("gender"));
            mUserIcon = (String) hashMap.get("avatar_large");
        }
        else if(mIAuthType == 3)
        {
            // QQ's id is taken from the path of its small avatar URL.
            getQQId((String)hashMap.get("figureurl_qq_1"));
            mUserNickname = (String) hashMap.get("nickname");
            mUserGender = checkSex((String) hashMap.get("gender"));
            mUserIcon = (String) hashMap.get("figureurl_qq_2");
            // Falls back to the small avatar when the larger one is empty.
            if(Tools.isStrEmpty(mUserIcon))
                mUserIcon = (String) hashMap.get("figureurl_qq_1");
        }

        // The nickname is trimmed and URL-encoded before it is sent.
        String nickName = URLEncoder.encode(mUserNickname.trim());
        // Shifts gender from 1/2 to 0/1. checkSex("m") gives 1, which is sent as 0; any other text
        // gives 2, which is sent as 1. A WeChat sex of 1 is sent as 0.
        mUserGender--;

        LoginLogic.getIns().thirdPartyLogin(mStrUserId,mIAuthType,nickName,mUserGender,mUserIcon, this);
    }

    /**
     * Takes the second-to-last path segment. For a/b/ID/40, cutting at the last slash leaves
     * a/b/ID, and the text after its last slash gives ID.
     */
    private void getQQId(String figureUrl)
    {
        String temp = figureUrl.substring(0,figureUrl.lastIndexOf("/"));
        Logger.beginInfo().p("temp = ").p(temp).end();
        mStrUserId = temp.substring(temp.lastIndexOf("/")+1);
        Logger.beginInfo().p("mStrUserId = ").p(mStrUserId).end();
    }

    /**
     * Null, "m" and "男" map to 1; every other value, such as "f", maps to 2.
     */
    private int checkSex(String sex)
    {
        Logger.beginInfo().p("checkSex mIAuthType = ").p(mIAuthType).end();
        Logger.beginInfo().p("checkSex sex = ").p(sex).end();

        if (sex == null || sex.equals("m") || sex.equals("男"))
        {
            return 1;
        }
        else
        {
            return 2;
        }
    }

    /**
     * InputMethodRelativeLayout calls this with shown set to true when it reports the input method
     * showing. The top icon and the bottom bar are then hidden, and they are restored when shown
     * is false.
     */
    @Override
    public void onSizeChange(boolean shown, int w, int h)
    {
        if (shown)
        {
            mTopIcon.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
        }
        else
        {
            mTopIcon.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }
}
