/*
 * Settings screen: three push-notification switches saved to the server, phone-binding status, a
 * version check with an update dialog, rows leading to about, feedback, invite and address pages,
 * and logout. onCreate looks up the views, draws the switches from the signed-in user's info and
 * registers this activity as click listener on the rows. Most row taps don't navigate at once.
 * onClick installs a listener on the row's RippleView that runs when the ripple completes, and the
 * package-visible open* methods are within those listeners' reach. Server replies go to callback
 * objects that receive this activity, and finish() can close the whole activity stack when
 * exitRequested is set.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.andexert.library.RippleView;
import com.garriza.health.activity.BindPhoneActivity;
import com.garriza.health.activity.CurrentPhoneActivity;
import com.garriza.health.common.ActivityStack;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.CheckUpdateArg;
import com.garriza.healthSDK.network.model.LogoutAck;
import com.garriza.healthSDK.network.model.LogoutArg;
import com.garriza.healthSDK.network.model.SavePushSwitchArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseToolBarActivity implements
        View.OnClickListener, View.OnLongClickListener {
    private TextView titleText;

    /**
     * These images are also tap targets; their ids are the onClick cases that call toggleSwitch.
     */
    private ImageView showHidePraiseImage;
    private ImageView showHideCommentImage;
    private ImageView showHideFollowImage;

    private RelativeLayout checkUpdateLayout;
    private TextView versionText;
    private String currentVersion;
    private RelativeLayout aboutLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout invitationLayout;
    private RelativeLayout bindPhoneLayout;
    private RelativeLayout addressLayout;

    RippleView aboutRipple;
    RippleView invitationRipple;
    RippleView adviceRipple;
    private RippleView logoutRipple;
    RippleView bindPhoneRipple;
    RippleView addressRipple;

    /**
     * Read from the user info in onCreate and onUserInfoChanged. Empty means not bound, which
     * selects both the status text and the screen openBindPhone opens.
     */
    private String boundPhone;
    private TextView bindStatusText;

    // Flips the chosen push switch and saves all three switches
    private void toggleSwitch(int cmd) {
        // Starts from the stored values, not from the images, so the request carries the current
        // state with one switch flipped. Example: all three on and cmd 1 gives praise 0, comment
        // 1, fans 1. A cmd outside 1 to 3 flips nothing but still saves the current values.
        boolean isPraisePush = LoginManager.getInstance().getUserInfo().isPraisePush();
        boolean isCommentPush = LoginManager.getInstance().getUserInfo().isCommentPush();
        boolean isFollowPush = LoginManager.getInstance().getUserInfo().isFansPush();
        switch (cmd) {
            case 1:
                // Only the praise switch logs an on/off event, chosen by its state before the
                // flip.
                if (!isPraisePush) {
                    MobclickAgent.onEvent(this, "click_28");
                } else {
                    MobclickAgent.onEvent(this, "click_29");
                }
                isPraisePush = !isPraisePush;
                break;
            case 2:
                isCommentPush = !isCommentPush;
                break;
            case 3:
                isFollowPush = !isFollowPush;
                break;
        }
        // The user info is not changed here; the new values travel only in the request and to its
        // callback.
        savePushSwitch(isPraisePush, isCommentPush, isFollowPush);
    }

    /**
     * Created on the first call and reused. The button labels picked by the first call's
     * compulsive flag therefore stay, while the listeners are replaced on every call.
     */
    CommonDialog updateDialog;

    /**
     * A compulsive update shows exit instead of update-later on the other button. The
     * single-button listener downloads from updateUrl, the right button gets LogoutConfirmClick
     * with the same flag, and back cannot dismiss the dialog.
     */
    final void showUpdateDialog(boolean compulsive, final String updateUrl) {
        if (updateDialog == null) {
            if (compulsive) {
                updateDialog = new CommonDialog(SettingActivity.this,
                        R.string.find_new_version, null, R.string.exit,
                        R.string.update);
            } else {
                updateDialog = new CommonDialog(SettingActivity.this,
                        R.string.find_new_version, null,
                        R.string.update_later, R.string.update);
            }
        }
        updateDialog.setSingleButtonListener(new UpdateDownloadClick(this, updateUrl));
        updateDialog.setRightButtonListener(new LogoutConfirmClick(this, compulsive));
        updateDialog.setCancelable(false);
        // Skips show() while the activity is finishing and its window is going away.
        if (!isFinishing()) {
            updateDialog.show();
        }
    }


    /**
     * Each image shows setting_newshow when its switch is on and setting_newoff when it is off.
     * The method is package-visible, within reach of the callback objects.
     */
    final void refreshSwitchImages(boolean isPraisePush, boolean isCommentPush, boolean isFanPush) {
        if (isPraisePush) {
            showHidePraiseImage.setImageResource(R.drawable.setting_newshow);
        } else {
            showHidePraiseImage.setImageResource(R.drawable.setting_newoff);
        }
        if (isCommentPush) {
            showHideCommentImage.setImageResource(R.drawable.setting_newshow);
        } else {
            showHideCommentImage.setImageResource(R.drawable.setting_newoff);
        }
        if (isFanPush) {
            showHideFollowImage.setImageResource(R.drawable.setting_newshow);
        } else {
            showHideFollowImage.setImageResource(R.drawable.setting_newoff);
        }
    }

    /**
     * Each boolean goes out as 1 or 0. A loading indicator is shown first, and the same three
     * values go with the request to SavePushSwitchCallback.
     */
    private void savePushSwitch(final boolean isPraisePush, final boolean isCommentPush, final boolean isFollowPush) {
        showLoading("");
        SavePushSwitchArg arg = new SavePushSwitchArg();
        arg.setIsPraisePush(isPraisePush ? 1 : 0);
        arg.setIsCommPush(isCommentPush ? 1 : 0);
        arg.setIsFansPush(isFollowPush ? 1 : 0);

        BaseApp.getService().getApi()
                .savePushSwitch(arg, new SavePushSwitchCallback(this, isPraisePush, isCommentPush, isFollowPush));
    }

    /**
     * An empty phone shows the unbound label; otherwise the number is shown through
     * StringUtils.formatPhone.
     */
    private void refreshBindStatus() {
        if (StringUtils.isEmpty(boundPhone)) {
            bindStatusText.setText(R.string.unbinding);
        } else {
            bindStatusText.setText(StringUtils.formatPhone(boundPhone));
        }

    }

    /**
     * With no bound phone it opens the bind screen through start2 with request code 102; otherwise
     * it opens the screen for the current phone.
     */
    final void openBindPhone() {
        if (StringUtils.isEmpty(boundPhone)) {
            BindPhoneActivity.start2(this, 102);
        } else {
            CurrentPhoneActivity.start(this);
        }

    }

    /**
     * Sends the installed version name; CheckUpdateCallback receives the reply.
     */
    private void checkUpdate() {
        CheckUpdateArg arg = new CheckUpdateArg();
        arg.setVersion(NetworkUtils.getVersionName(this));
        BaseApp.getService().getApi()
                .checkUpdate(arg, new CheckUpdateCallback(this));
    }

    final void openAbout() {
        Intent intent = new Intent();
        intent.setClass(SettingActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }

    final void openFeedback() {
        Intent intent = new Intent();
        intent.setClass(SettingActivity.this, FeedbackActivity.class);
        startActivity(intent);
    }

    final void openInvite() {
        Intent intent = new Intent();
        intent.setClass(SettingActivity.this, ShareActivity.class);
        intent.putExtra("shareType", "invition_share");
        // desc is put as an int resource id, not a resolved string, so the receiving screen must
        // read it as an int.
        intent.putExtra("desc", R.string.invite_share);
        startActivity(intent);
    }

    /**
     * When true, finish() also asks ActivityStack to close the other activities; the back arrow
     * clears it.
     */
    boolean exitRequested = false;

    /**
     * Sends a LogoutRequest built from an empty LogoutArg and a fresh LogoutAck.
     */
    final void logout() {
        LogoutArg arg = new LogoutArg();
        LogoutRequest request = new LogoutRequest(this, arg, new LogoutAck());
        request.sendPostRequest();
    }

    /**
     * Re-reads the bound phone each time the base class reports changed user info, keeping the
     * status line current.
     */
    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        boundPhone = LoginManager.getInstance().getUserInfo().getPhone();
        refreshBindStatus();
    }

    @Override
    public void finish() {
        // ActivityStack is asked to finish all activities, given this one as argument, before this
        // activity's own finish runs.
        if (exitRequested) {
            ActivityStack.getInstance().finishAllActivities(this);
        }
        super.finish();
    }

    /**
     * Stored types 1, 2 and 3 map to Sina Weibo, WeChat and QQ; any other value skips removal. For
     * a match, both removeAccount calls run, plus the platform database's when one exists. The
     * stored type is reset to 0 in every case.
     */
    protected void clearThirdPartyAccount() {
        Platform platform = null;
        int type = AppPrefs.getInstance().getThirdPartyType();
        Logger.beginInfo().append("clearThirdPartyAccount authType = ").append(type).end();

        if (type == 1) {
            platform = new SinaWeibo(this);
        }
        else if (type == 2) {
            platform = new Wechat(this);
        }
        else if (type == 3) {
            platform = new QQ(this);
        }
        if (platform != null) {
            platform.removeAccount(true);
            platform.removeAccount();
            if(platform.getDb() != null) {
                platform.getDb().removeAccount();
            }
        }
        AppPrefs.getInstance().setThirdPartyType(0);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Clears exitRequested, so the back arrow closes only this screen.
            case R.id.left_iv:
                MobclickAgent.onEvent(SettingActivity.this, "event_64");
                exitRequested = false;
                finish();
                break;
            case R.id.show_hide_prise:
                MobclickAgent.onEvent(SettingActivity.this, "event_65");
                toggleSwitch(1);
                break;

            case R.id.show_hide_comment:
                MobclickAgent.onEvent(SettingActivity.this, "event_66");
                toggleSwitch(2);
                break;
            case R.id.show_hide_follow:
                MobclickAgent.onEvent(SettingActivity.this, "event_67");
                toggleSwitch(3);
                break;
            case R.id.rl_bind_phone:
                MobclickAgent.onEvent(SettingActivity.this, "event_192");
                // Ripple rows only install a completion listener here; the action itself runs when
                // the row's RippleView reports that its ripple finished.
                bindPhoneRipple.setOnRippleCompleteListener(new SettingRippleFirst(this));
                break;
            case R.id.rl_address:
                MobclickAgent.onEvent(SettingActivity.this, "event_193");
                addressRipple.setOnRippleCompleteListener(new AddressListRipple(this));
                break;
            case R.id.check_update:
                MobclickAgent.onEvent(SettingActivity.this, "event_68");
                // The update check is the only row here that acts at once, and only after a
                // network check.
                if (!NetworkUtils.isNetworkAvailable(SettingActivity.this)) {
                    showToast(getString(R.string.network_not_available));
                } else {
                    checkUpdate();
                }
                break;
            case R.id.setting_feedback:
                MobclickAgent.onEvent(SettingActivity.this, "event_69");

                adviceRipple.setOnRippleCompleteListener(new SettingFeedbackRipple(this));

                break;
            case R.id.setting_inivition:
                MobclickAgent.onEvent(SettingActivity.this, "event_70");

                invitationRipple.setOnRippleCompleteListener(new SettingInviteRipple(this));

                break;
            case R.id.about:
                MobclickAgent.onEvent(SettingActivity.this, "event_71");

                aboutRipple.setOnRippleCompleteListener(new SettingAboutRipple(this));

                break;
            case R.id.logout:
                MobclickAgent.onEvent(SettingActivity.this, "event_72");
                logoutRipple.setOnRippleCompleteListener(new SettingLogoutRipple(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);

        initTitleBar();
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText(getString(R.string.setting));
        showHidePraiseImage = (ImageView) findViewById(R.id.show_hide_prise);
        showHideCommentImage = (ImageView) findViewById(R.id.show_hide_comment);
        showHideFollowImage = (ImageView) findViewById(R.id.show_hide_follow);
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.check_update);
        versionText = (TextView) findViewById(R.id.version);
        aboutLayout = (RelativeLayout) findViewById(R.id.about);
        feedbackLayout = (RelativeLayout) findViewById(R.id.setting_feedback);
        invitationLayout = (RelativeLayout) findViewById(R.id.setting_inivition);
        bindPhoneLayout = (RelativeLayout) findViewById(R.id.rl_bind_phone);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);

        bindStatusText = (TextView) findViewById(R.id.tv_bind_status);

        aboutRipple = (RippleView) findViewById(R.id.aboutus_ripple);
        invitationRipple = (RippleView) findViewById(R.id.invition_ripple);
        adviceRipple = (RippleView) findViewById(R.id.advice_ripple);
        bindPhoneRipple = (RippleView) findViewById(R.id.bind_phone_layout);
        addressRipple = (RippleView) findViewById(R.id.address_layout);

        // Each of these five rows gets its own long-click listener object, while the logout row's
        // long click is handled by onLongClick below.
        feedbackLayout.setOnLongClickListener(new SettingLongClickReset(this));
        aboutLayout.setOnLongClickListener(new SettingAboutLongClickReset(this));
        bindPhoneLayout.setOnLongClickListener(new SettingBindPhoneLongClickReset(this));
        addressLayout.setOnLongClickListener(new SettingAddressLongClickReset(this));
        invitationLayout.setOnLongClickListener(new SettingInviteLongClickReset(this));


        logoutRipple = (RippleView) findViewById(R.id.logout);
        // The logout row is shown only while a user is logged in.
        if (!LoginManager.getInstance().getUserInfo().isLoggedIn()) {
            logoutRipple.setVisibility(View.GONE);
        } else {
            logoutRipple.setVisibility(View.VISIBLE);
        }

        currentVersion = NetworkUtils
                .getVersionName(this);
        versionText.setText("v" + currentVersion);

        checkUpdateLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        invitationLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        bindPhoneLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        logoutRipple.setOnClickListener(this);
        logoutRipple.setOnLongClickListener(this);

        // The switch images start from the signed-in user's stored push settings.
        refreshSwitchImages(LoginManager.getInstance().getUserInfo().isPraisePush(),
                LoginManager.getInstance().getUserInfo().isCommentPush(), LoginManager.getInstance().getUserInfo().isFansPush());
        showHidePraiseImage.setOnClickListener(this);
        showHideCommentImage.setOnClickListener(this);
        showHideFollowImage.setOnClickListener(this);

        boundPhone = LoginManager.getInstance().getUserInfo().getPhone();
        refreshBindStatus();
    }

    private void initTitleBar() {
        initCustomToolbar();
    }

    /**
     * A long press on logout removes its ripple completion listener. Returning false leaves the
     * long press unconsumed, and the other ids do nothing.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                logoutRipple.setOnRippleCompleteListener(null);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Ends the analytics page under the same name that onResume starts.
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }

}
