/*
 * Builds the personal "my" tab: a ListView whose header shows the user's nickname, photo, bean
 * count, sign-in button and shortcut tiles, followed by rows built from the icons and titleIds
 * arrays. onCreateView sets the top bar, builds the list and its header, starts the first network
 * requests and registers a receiver for band refresh broadcasts, which onDestroyView unregisters.
 * Server calls go through BaseApp's API with callback objects that hold this fragment and update
 * its package-visible views and fields. onResume asks for unread medals again and rechecks whether
 * the bind-phone tip should show.
 */
package com.garriza.health.setting;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.WelcomeActivity;
import com.garriza.health.activity.BindPhoneActivity;
import com.garriza.health.activity.listener.AlarmDeleteListener;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.feed.LoadingFragment;
import com.garriza.health.widget.AchievementDialog;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.SignArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的 fragment
 *
 */
public class MySettingMainFragment extends LoadingFragment implements View.OnClickListener, View.OnLongClickListener,
        ItemClickListener, AlarmDeleteListener {

    /**
     * Built once, when the class loads, from the base URL that AppConfig returns at that moment.
     */
    private static final String shareUrl = AppConfig.getBaseUrl() + "/CloudHealth/web/hiishop/share.html";
    private static final String aboutUrl = AppConfig.getBaseUrl() + "/CloudHealth/web/hiishop2.6.0/about.html";

    static final String hiiShopUrl = AppConfig.getBaseUrl() + "/CloudHealth/web/hiishop2.6.0/index.html";

    static final String foodsUrl = AppConfig.getBaseUrl() + "/CloudHealth/web/foods/index.html";

    AchievementDialog achievementDialog;
    ListView settingListView;

    //未绑定手机时提示
    private LinearLayout bindPhoneTips;

    private RelativeLayout userLayout;
    private TextView nickNameText;
    TextView beanCountText;
    private ImageView headImage;
    private RippleView headerRipple;
    SettingAdapter adapter;
    ImageView headerRightImage;

    public boolean showBadge = false;
    public boolean showSignDot = false;
    public boolean showMessageDot = false;
    public boolean isSignedToday = false;

    /**
     * Registered in onCreateView and unregistered in onDestroyView; unregistering a receiver that
     * is not registered throws, so the two calls must stay paired.
     */
    BroadcastReceiver bandRefreshReceiver = new BandRefreshReceiver(this);

    /**
     * Runs parallel to titleIds: index i of both arrays describes the same row, so both arrays
     * must keep the same length and order. Indexes 0 and 4 hold 0 in both.
     */
    int[] icons = {0, R.drawable.icon_mymessage, R.drawable.icon_setting_goal, R.drawable.icon_setting_band, 0, R.drawable.icon_activity, R.drawable.icon_shopping, R.drawable.icon_setup};
    int[] titleIds = {0, R.string.setting_message, R.string.setting_goal, R.string.ble_device, 0, R.string.setting_activity, R.string.setting_shopping, R.string.setting_setup};

    int messageCount = 0;
    boolean bandConnected = false;


    /**
     * Each call builds a new dialog and replaces the one held in achievementDialog; the picture
     * loads asynchronously, so the dialog can appear before its image does.
     */
    final void showAchievementDialog(String url, String title1, String title2) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.achievement_dialog, null);
        achievementDialog = new AchievementDialog(getActivity(), view, R.style.Dialog);
        ImageView pic = (ImageView) view.findViewById(R.id.pic);
        ImageLoader.getInstance().displayImage(url, pic, AppContext.achievementImageOptions, null);

        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(R.id.text2);
        text1.setText(title1);
        text2.setText(title2);

        View closeBtn = view.findViewById(R.id.close);
        closeBtn.setOnClickListener(new DismissClickListener(this));
        achievementDialog.show();
    }

    private void initListView(View view) {
        settingListView = (ListView) view.findViewById(R.id.mySetting_listView);
        View headerView = createHeaderView();
        // The header is added before setAdapter. It also takes list position 0, so the row
        // positions passed to item click listeners start at 1.
        settingListView.addHeaderView(headerView);
        adapter = new SettingAdapter(getActivity());
        adapter.setData(icons, titleIds, 0, false, false);
        settingListView.setAdapter(adapter);

        settingListView.setOnItemClickListener(new SettingItemClickListener(this));

        // Runs after createHeaderView, which looked up the nickname, photo and bean count views
        // that this method fills.
        updateHeaderInfo();
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_setting_header, null);

        bindPhoneTips = (LinearLayout) headerView.findViewById(R.id.layout_bind_phone_tips);
        // Hidden when the phone is bound and shown otherwise; onResume repeats this check.
        bindPhoneTips.setVisibility(LoginManager.getInstance().getUserInfo().isPhoneBound() ? View.GONE : View.VISIBLE);
        bindPhoneTips.setOnClickListener(this);

        headImage = (ImageView) headerView.findViewById(R.id.setting_head_iv);
        nickNameText = (TextView) headerView.findViewById(R.id.setting_nickName_tv);
        beanCountText = (TextView) headerView.findViewById(R.id.setting_bean_count);
        headerRightImage = (ImageView) headerView.findViewById(R.id.header_right_img);
        userLayout = (RelativeLayout) headerView.findViewById(R.id.setting_user_layout);
        headerRipple = (RippleView) headerView.findViewById(R.id.ripple_header);

        // Called once the header views have been found, while the header is still being built;
        // when offline it shows a toast and sends no request.
        fetchUserStats();

        userLayout.setOnClickListener(this);

        headerRightImage.setOnClickListener(new SignClickListener(this));

        View stepLayout = headerView.findViewById(R.id.step_layout);
        stepLayout.setOnClickListener(new BraceletClickListener(this));

        View moduleLayout = headerView.findViewById(R.id.module_layout);
        moduleLayout.setOnClickListener(new HaiClickListener(this));

        View foodLayout = headerView.findViewById(R.id.food_layout);
        foodLayout.setOnClickListener(new CordovaClickListener(this));

        return headerView;
    }

    final void openPersonalHome() {
        int id = LoginManager.getInstance().getUserInfo().getUserId();
        PersonalHomePageActivity.start(getActivity(), id);
    }

    /**
     * Requests the unread medals, and UnreadMedalsCallback handles the reply; this is called on
     * every resume and after a successful sign-in.
     */
    final void fetchUserInfo() {
        BaseApp.getService().getApi().getUnreadMedals(new UnreadMedalsCallback(this));
    }


    /**
     * Sends the request that marks medals as read; MedalsReadedCallback handles the reply.
     */
    final void fetchSignInfo() {
        BaseApp.getService().getApi().setMedalsReaded(new MedalsReadedCallback(this));
    }

    public void addTopBar() {
        // Does nothing unless the host is a BaseToolBarActivity; the custom view fills the whole
        // action bar.
        if (getActivity() instanceof BaseToolBarActivity) {
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            View position = View.inflate(getActivity(), R.layout.layout_my_top_bar, null);
            ((BaseToolBarActivity) getActivity()).getSupportActionBar().setCustomView(position, lp);
        }
    }


    /**
     * right is sent as the sign status. When offline, only a toast is shown; otherwise
     * SignCallback receives the reply.
     */
    public void submitSign(final int right) {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            BaseApp.getInstance().showToast(getString(R.string.network_not_available));

        } else {
            SignArg arg = new SignArg();
            arg.setStatus(right);
            BaseApp.getService().getApi().sign(arg, new SignCallback(this));
        }
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    public void updateUnreadCount(final int unreadCount) {
        // Passes unreadCount to a SignRunnable posted on the app's main handler instead of running
        // it on the caller's thread.
        BaseApp.getInstance().getMainHandler().post(new SignRunnable(this, unreadCount));
    }


    @Override
    public void onItemLongClick(View view, int position) {
        // Removing the ripple listener keeps a long press on a row from firing that row's ripple
        // action.
        RippleView mRipple = (RippleView) view.findViewById(R.id.setting_ripple_item);
        mRipple.setOnRippleCompleteListener(null);
    }

    /**
     * 更新头部个人信息
     */
    public void updateHeaderInfo() {
        // When logged out, no header field is filled and the welcome screen opens instead.
        if (LoginManager.getInstance().getUserInfo().isLogin()) {
            nickNameText.setText(LoginManager.getInstance().getUserInfo().getNickName());
            String photoUrl = LoginManager.getInstance().getUserInfo().getPhotoUrl();
            // An empty photo URL leaves the current image in place.
            if (!StringUtils.isEmpty(photoUrl)) {
                ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(photoUrl), headImage, AppContext.headImageOptions, null);
            }
            int pdCount = LoginManager.getInstance().getUserInfo().getBeanCount();
            beanCountText.setText(Integer.toString(pdCount));
        } else {
            WelcomeActivity.start(getContext());
        }
    }

    /**
     * Requests the message count, and MessageCountCallback handles the reply; loadBeanCount only
     * forwards to this method.
     */
    public void fetchBeanCount() {
        BaseApp.getService().getApi().getMessageCount(new MessageCountCallback(this));
    }


    public void loadBeanCount() {
        fetchBeanCount();
    }


    public void fetchUserStats() {

        // Asks for the sign-in status; SignStatusCallback handles the reply.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            BaseApp.getInstance().showToast(getString(R.string.network_not_available));
        } else {
            BaseApp.getService().getApi().getSignStatus(new SignStatusCallback(this));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false so long presses are not consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bind_phone_tips:
                MobclickAgent.onEvent(getActivity(), "event_198");
                // 102 is the request code passed to the bind-phone screen.
                BindPhoneActivity.start2(getActivity(), 102);
                break;
            case R.id.setting_user_layout:
                MobclickAgent.onEvent(getActivity(), "event_153");
                // This click only installs the ripple listener, so SettingRippleListener runs its
                // action when the ripple finishes.
                headerRipple.setOnRippleCompleteListener(new SettingRippleListener(this));
                break;
            default:

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        addTopBar();
        View view = inflater.inflate(R.layout.layout_setting, container, false);
        initListView(view);
        loadBeanCount();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.ble.bandhomerefresh");
        getActivity().registerReceiver(bandRefreshReceiver, filter, AppConfig.broadcastReceiverName, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        getActivity().unregisterReceiver(bandRefreshReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        fetchUserInfo();

        // Rechecked on every resume so the tip hides once the phone has been bound on another
        // screen.
        bindPhoneTips.setVisibility(LoginManager.getInstance().getUserInfo().isPhoneBound() ? View.GONE : View.VISIBLE);
    }
}
