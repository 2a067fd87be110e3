/*
 * Hosts a three-tab screen: a bottom bar from MainTabViews switches fragments inside main_frame.
 * The screen also drives a message-count badge, an update dialog, a one-time activity popup and a
 * rate query. onCreate registers a broadcast receiver, sets up the toolbar and tabs, and shows tab
 * 0. Each fragment is created once and kept with its index as tag, then hidden and shown rather
 * than replaced. When the window first gains focus, either the cached update dialog appears or
 * popup data is fetched; showPopup and onResume then choose between opening PopupActivity and
 * sending the rate query. Back must be pressed twice within two seconds to leave.
 */
package com.garriza.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.ActivityStack;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.feed.CommunityFragment;
import com.garriza.health.feed.HomeFragment;
import com.garriza.health.setting.MySettingMainFragment;
import com.garriza.health.widget.AchievementDialog;
import com.garriza.health.widget.BadgeView;
import com.garriza.health.widget.MainTabViews;
import com.garriza.health.widget.UpdatePopup;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetPopupActivityAck;
import com.garriza.healthSDK.network.model.RateArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.util2.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Window in milliseconds for the second back press that closes the screen.
     */
    private static final long TIMEOUT_MESSAGE = 2000L;
    AchievementDialog commentDialog;
    Fragment currentFragment;
    /**
     * Popup data waiting to be shown; showPopup clears it once PopupActivity has been started.
     */
    GetPopupActivityAck.Data popupData;
    private FragmentManager fragmentManager;
    // FragmentTransaction，用于开启一个事务，添加，替换，隐藏或者显示一个fragment
    private FragmentTransaction transaction;
    /**
     * Guards onWindowFocusChanged so checkFirstRun runs once per instance.
     */
    private boolean initialized = false;
    /**
     * Set once PopupActivity has been opened; after that, onResume sends the rate query instead of
     * trying the popup.
     */
    private boolean popupShown = false;
    /**
     * Time of the last lone back press. Starting at 0 makes the first press always show the exit
     * prompt.
     */
    private long lastBackPressTime = 0L;
    private MainTabViews tabBar;
    private FrameLayout mainFrame;
    private int pendingIndex = 0;
    /**
     * Index of the selected tab; onClick ignores taps on it.
     */
    private int currentTab = 0;

    /**
     * Sends the app id and the channel value that NetworkUtils.getMetaValue reads under
     * AppConfig.channelKey; RateCallback receives the answer.
     */
    private void requestRate() {
        RateArg arg = new RateArg();
        arg.setAppId(NetworkUtils.getAppId(this));
        arg.setSource(NetworkUtils.getMetaValue(this, AppConfig.channelKey));
        BaseApp.getService().getApi().queryRate(arg, new RateCallback(this));
    }

    /**
     * Inflates the comment dialog and wires its positive, negative and close controls to listeners
     * that each receive this activity. The dialog is kept in commentDialog.
     */
    final void showCommentDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.comment_dialog, null);
        commentDialog = new AchievementDialog(this, dialogView, R.style.Dialog);
        dialogView.findViewById(R.id.positive_comment).setOnClickListener(new RateClickListener(this));
        dialogView.findViewById(R.id.negative_comment).setOnClickListener(new MainFeedbackClickListener(this));
        dialogView.findViewById(R.id.rate_close).setOnClickListener(new MainDismissClickListener(this));
        commentDialog.show();
    }

    /**
     * Shows the tab-2 badge when count is positive or isFirstStepCounts returns false, and hides
     * it otherwise. For example, count 0 with that call returning true hides it. initBadge must
     * have created the badge first.
     */
    final void updateBadge(int count) {
        PreferenceStore.isFirstSelectFood(this, NetworkUtils.getUserId(this));
        PreferenceStore.isFirstHaidouShopping(this, NetworkUtils.getUserId(this));
        boolean healthFirstTime = PreferenceStore.isFirstStepCounts(this, NetworkUtils.getUserId(this));

        if (count > 0 || !healthFirstTime) {
            tabBar.badgeViews[2].show();
        } else {
            tabBar.badgeViews[2].hide();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Runs only when an existing fragment is shown again, to rebuild its bar. For tab 2 it also
     * reloads counts and stats and requests the message count again. That branch reads
     * currentFragment, which selectTab has just set to this same fragment.
     */
    private void refreshFragment(Fragment fragment) {
        // 刷新一下导航栏标题
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setupToolBar();
        } else if (fragment instanceof CommunityFragment) {
            ((CommunityFragment) fragment).setupTopBar();
        } else if (fragment instanceof MySettingMainFragment) {
            ((MySettingMainFragment) fragment).addTopBar();
            ((MySettingMainFragment) currentFragment).loadBeanCount();
            ((MySettingMainFragment) currentFragment).fetchUserStats();
            refreshUserInfo();
        }
    }

    /**
     * getFragments may return null or hold null slots, so both are skipped. Every other fragment
     * is hidden, including the one about to be shown, and selectTab then shows or adds the wanted
     * one in the same transaction.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
    }

    /**
     * Attaches a BadgeView to the given tab icon and styles it; updateBadge relies on this slot in
     * badgeViews.
     */
    private void initBadge(ImageView badge_img) {
        tabBar.badgeViews[2] = new BadgeView(this, badge_img);
        tabBar.badgeViews[2].setBackgroundResource(R.drawable.widget_count_bg);
        tabBar.badgeViews[2].setIncludeFontPadding(false);
        tabBar.badgeViews[2].setBadgePosition(2);
        tabBar.badgeViews[2].setTextSize(6.0F);
        tabBar.badgeViews[2].setTextColor(Color.WHITE);
    }

    /**
     * Does nothing for null data. A URL that differs from the one stored in AppPrefs is stored and
     * opened once in PopupActivity. A repeated or null URL skips the popup and goes straight to
     * the rate query.
     */
    final void showPopup(GetPopupActivityAck.Data popupData) {
        if (popupData != null) {
            String url = popupData.getUrl();
            String cachedPopupUrl = AppPrefs.getInstance().getPopupActivityUrl();
            if (url != null && !url.equals(cachedPopupUrl)) {
                AppPrefs.getInstance().setPopupActivityUrl(url);
                PopupActivity.start(this, popupData.getPicAddr(), url);
                popupShown = true;
                // Cleared so that a later onResume finds nothing to show.
                this.popupData = null;
            } else {
                maybeRequestRate();
            }
        }
    }

    /**
     * The listeners are attached either way, but the popup is shown only while the activity is not
     * finishing and main_frame has been found.
     */
    private void showUpdateDialog(boolean forceUpdate, String url, String tips) {
        UpdatePopup popup = new UpdatePopup(this, tips, forceUpdate);
        popup.getUpdateButton().setOnClickListener(new UrlClickListener(this, url, popup));
        popup.getCloseIcon().setOnClickListener(new DismissClickListener2(this, popup));
        popup.setOnDismissListener(new PopupDismissListener(this, popup));
        if (!isFinishing() && mainFrame != null) {
            popup.showAtLocation(mainFrame, Gravity.CENTER, 0, 0);
            popup.update();
        }
    }

    /**
     * Logs the tab event, paints every tab as unselected and then highlights index, so one tab
     * looks active. A single transaction hides all fragments and then either adds a new fragment
     * tagged with the index, or shows and refreshes the one already there. Looking up by tag keeps
     * one instance per tab, along with its state.
     */
    private void selectTab(int index) {
        currentTab = index;
        switch (index) {
            case 0:
                MobclickAgent.onEvent(this, "event_7");
                break;
            case 1:
                MobclickAgent.onEvent(this, "event_8");
                break;
            case 2:
                MobclickAgent.onEvent(this, "event_9");
                break;
        }

        resetTabColors();

        transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);

        tabBar.imageViews[index].setImageResource(tabBar.selectedIcons[index]);
        tabBar.textViews[index].setTextColor(getResources()
                .getColor(R.color.theme_color));

        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            switch (index) {
                case 0:
                    currentFragment = new HomeFragment();
                    break;
                case 1:
                    currentFragment = new CommunityFragment();
                    break;
                case 2:
                    currentFragment = new MySettingMainFragment();
                    break;
            }
            transaction.add(R.id.main_frame, currentFragment, String.valueOf(index));
        } else {
            currentFragment = fragment;
            transaction.show(currentFragment);
            refreshFragment(currentFragment);
        }
        transaction.commit();
    }

    final void loadPopup() {
        fetchPopupActivity();
    }

    /**
     * If StringUtils.isNewVersion accepts the cached version, a non-forced update dialog opens
     * with the cached URL and tips. Otherwise popup data is fetched, so the two never start on the
     * same focus.
     */
    private void checkFirstRun() {
        if (StringUtils.isNewVersion(AppPrefs.getInstance().getPopupUpdateCacheVersion())) {
            showUpdateDialog(false, AppPrefs.getInstance().getPopupUpdateCacheUrl(),
                    AppPrefs.getInstance().getPopupUpdateCacheTips());
        } else {
            loadPopup();
        }
    }

    /**
     * Hides the default title and up arrow and enables a custom view on the support action bar;
     * the toolbar field comes from the base class.
     */
    private void setupToolBar() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        toolbar.setBackgroundColor(getResources().getColor(R.color.theme_white_trans_90));
    }

    /**
     * Fills the tab arrays by id for every tab below tabCount and makes each tab layout report
     * clicks here. The badge needs the tab-2 image view, so it is created after the loop.
     */
    private void initTabs() {
        for (int i = 0; i < tabBar.tabCount; i++) {
            tabBar.layouts[i] = ((LinearLayout) findViewById(tabBar.layoutIds[i]));
            tabBar.layouts[i].setOnClickListener(this);
            tabBar.imageViews[i] = ((ImageView) findViewById(tabBar.imageIds[i]));
            tabBar.textViews[i] = ((TextView) findViewById(tabBar.textIds[i]));
        }

        initBadge(tabBar.imageViews[2]);

        refreshUserInfo();
    }

    private void resetTabColors() {
        for (int i = 0; i < tabBar.tabCount; i++) {
            tabBar.imageViews[i].setImageResource(tabBar.normalIcons[i]);
            tabBar.textViews[i].setTextColor(getResources().getColor(R.color.tab_text_unselected));
        }
    }

    /**
     * PopupActivityCallback receives the answer.
     */
    private void fetchPopupActivity() {
        BaseApp.getService().getApi().getPopupActivity(new PopupActivityCallback(this));
    }

    final void maybeRequestRate() {
        requestRate();
    }

    /**
     * Forwarded only while the community fragment is the current one.
     */
    @Override
    public void onMomentUpdated(MeasureResult measureResult) {
        if (currentFragment != null && currentFragment instanceof CommunityFragment) {
            ((CommunityFragment) currentFragment).refreshMoods(measureResult);
        }
    }

    /**
     * Finds the tab-2 fragment by its tag, so it is updated even while another tab is showing. The
     * lookup gives null until that tab has been opened.
     */
    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        Fragment mineFragment = fragmentManager.findFragmentByTag(String.valueOf(2));
        if (mineFragment != null && mineFragment instanceof MySettingMainFragment) {
            ((MySettingMainFragment) mineFragment).updateHeaderInfo();
        }
    }

    /**
     * Every finish path, including the back-press exit and onLogout, removes this activity from
     * ActivityStack first.
     */
    @Override
    public void finish() {
        ActivityStack.getInstance().removeActivity(this);
        super.finish();
    }

    @Override
    public void onLogout() {
        LoginFirstActivity.start(this);
        finish();
    }

    @Override
    public void onMomentSending() {
        if (currentFragment != null && currentFragment instanceof CommunityFragment) {
            ((CommunityFragment) currentFragment).selectMoodTab();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores the time and shows the prompt. A press at 11,500 ms
        // falls within 2,000 ms, so the status is set to 0 and the screen closes. A press at
        // 12,500 ms would only show the prompt again.
        if (System.currentTimeMillis() - lastBackPressTime < TIMEOUT_MESSAGE) {
            LoginManager.getInstance().getUserInfo().setStatus(0);
            MobclickAgent.onEvent(this, "click_78");
            finish();
        } else {
            AppContext.getInstance().showToastRes(R.string.exitPrompt);
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View v) {
        // Selects the tab whose layout id matches, unless it is already current.
        for (int i = 0; i < tabBar.layoutIds.length; i++) {
            if (v.getId() == tabBar.layoutIds[i] && i != currentTab) {
                selectTab(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        refreshUserInfo();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garriza.health.updateMessageCount");
        // Only broadcasts from senders holding the AppConfig.broadcastReceiverName permission
        // arrive, and with a null handler they are delivered on the main thread. onDestroy
        // unregisters the receiver.
        registerReceiver(updateReceiver, intentFilter, AppConfig.broadcastReceiverName, null);

        mainFrame = (FrameLayout) findViewById(R.id.main_frame);

        setupToolBar();

        // tabBar must be set before initTabs, and fragmentManager before selectTab, which uses
        // both.
        tabBar = MainTabViews.getInstance();
        initTabs();

        fragmentManager = getSupportFragmentManager();
        selectTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);

        // popupData starts null, and showPopup does nothing for null. After PopupActivity has been
        // opened, coming back here sends the rate query instead.
        if (!popupShown) {
            showPopup(popupData);
        } else {
            maybeRequestRate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs checkFirstRun on the first gain of focus only, once the window is up.
        if (hasFocus && !initialized) {
            checkFirstRun();
            initialized = true;
        }
    }

    /**
     * Created with the activity, so it already exists when onCreate registers it.
     */
    BroadcastReceiver updateReceiver = new MainUpdateReceiver(this);

    /**
     * Asks the API for the message count; MessageCountCallback handles the reply.
     */
    public void refreshUserInfo() {
        BaseApp.getService().getApi()
                .getMessageCount(new MessageCountCallback(this));
    }
}
