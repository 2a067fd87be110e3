/*
 * Splash screen that runs startup. onCreate goes full screen, stores
 * PreferenceStore.isCurVersionLaunched for this version in firstLaunch, initialises networking,
 * and sends a checkUpdate request answered by WelcomeCheckUpdateCallback. The package-private
 * methods are entry points for the helper tasks: showUpdateDialog shows an UpdatePopup, loadConfig
 * runs StartupCheckTask once the service is ready, and startDelayedJump posts StartupRouteTask.
 * goHelp, goLogin and onResult's goMain each start the next screen and then finish this one.
 */
package com.garriza.health;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.garriza.health.activity.LoginFirstActivity;
import com.garriza.health.activity.MainActivity;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.UpdatePopup;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginResultCallback;
import com.garriza.healthSDK.network.model.CheckUpdateArg;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.util2.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseActivity implements LoginResultCallback {

    /**
     * 第一次启动新版本
     */
    boolean firstLaunch = true;
    /**
     * 升级必需
     */
    boolean updateRequired = false;
    /**
     * 延时跳转
     */
    private boolean delayDone = false;


    /**
     * WelcomeActivity 根容器
     */
    private LinearLayout rootLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    /**
     * @param mustUpdate 是否为强制更新
     * @param updateUrl      更新地址
     * @param description 更新描述
     */
    void showUpdateDialog(boolean mustUpdate, final String updateUrl, String description) {
        final UpdatePopup popup = new UpdatePopup(this, description, mustUpdate);
        popup.getUpdateButton().setOnClickListener(new UpdateLinkClickListener(this, updateUrl, popup));
        // The popup is built in any case but shown only while the activity is not finishing and
        // its root layout exists.
        if (!isFinishing() && rootLayout != null) {
            popup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            popup.update();
        }
    }

    private void checkUpdate() {
        ShareSDK.initSDK(this);
        // The request carries the app version name, device model, OS release and device UUID; the
        // reply goes to WelcomeCheckUpdateCallback.
        CheckUpdateArg arg = new CheckUpdateArg();
        arg.setVersion(NetworkUtils.getVersionName(this));
        arg.setDeviceDesc(Build.MODEL);
        arg.setOsDesc(Build.VERSION.RELEASE);
        arg.setUuid(NetworkUtils.getUuid(WelcomeActivity.this));
        BaseApp.getServiceManager().getApi().checkUpdate(arg, new WelcomeCheckUpdateCallback(this));
    }

    final void startDelayedJump() {
        // delayDone is set before the 2000 ms post, so from here on back presses are ignored and
        // the route task cannot be cut short.
        delayDone = true;
        AppContext.getInstance().getHandler().postDelayed(new StartupRouteTask(this), 2000);
    }

    final void loadConfig() {
        // A new Handler binds to the calling thread's looper; StartupCheckTask runs through it
        // once the service is ready.
        BaseApp.getApp().runWhenServiceReady(new Handler(), new StartupCheckTask(this));
    }

    final void goHelp() {
        Intent intent = new Intent(this, HelpActivity.class);
        // Marks this version as launched before leaving, so the next start's isCurVersionLaunched
        // check sees it.
        PreferenceStore.setCurVersionLaunched(getApplicationContext(), NetworkUtils.getVersionName(this), true);
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    final void goLogin() {
        Intent intent = new Intent(this, LoginFirstActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    private void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity instead of stacking
        // another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        rootLayout = (LinearLayout) this.findViewById(R.id.ll_welcome);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 是否打开页面流程统计
        MobclickAgent.openActivityDurationTrack(false);
        // 进入启动流程
        firstLaunch = PreferenceStore.isCurVersionLaunched(this, NetworkUtils.getVersionName(this));
        NetworkUtils.initialize(this);
        checkUpdate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WelcomeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WelcomeActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        // Before the delayed jump is scheduled, back closes the splash; afterwards it does nothing
        // and the route task moves on.
        if(!delayDone){
            finish();
        }
    }

    @Override
    public void onResult(int loginStatus) {
        // Status 1 opens the main screen; any other status leads to login.
        if (loginStatus == 1) {
            goMain();
        } else {
            goLogin();
        }
    }
}
