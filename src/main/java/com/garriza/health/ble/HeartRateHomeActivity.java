/*
 * Shows the user's heart-rate session history grouped under date rows, and is the entry point to a
 * new session with the heart band. onCreate binds the views, takes the band proxy from the service
 * and builds the toolbar and list. Each onResume registers listeners and reloads the history; a
 * swipe reloads it without the progress dialog. loadHistory passes its refresh flag to a
 * HeartRateHistoryCallback. showHistory takes such a flag with a result list and has groupByDate
 * insert date rows before the adapter shows them. The start button either opens
 * HeartRateReadyActivity or offers a reconnect, which rescans the band.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.common.app.BaseAppCompatActivity;
import com.garriza.health.widget.CircularRippleButton;
import com.garriza.health.widget.ScrollChildSwipeRefreshLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryAck;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryArg;
import com.garriza.healthSDK.service.BandListener;
import com.garriza.healthSDK.service.HeartBandProxy;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.DateUtils;
import com.garriza.healthSDK.util2.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class HeartRateHomeActivity extends BaseAppCompatActivity implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, ItemClickListener, BandListener {

    @Bind(R.id.hr_bar)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.hr_banner) RelativeLayout mBannerIv;
    @Bind(R.id.hr_toolbar) Toolbar mToolbar;
    @Bind(R.id.hr_toolbar_layout) CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.hr_list) RecyclerView mRecyclerView;
    @Bind(R.id.hr_swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.hr_start_btn) CircularRippleButton mStartBtn;
    @Bind(R.id.hr_empty) LinearLayout mEmptyLayout;
    @Bind(R.id.hr_reconnect_layout) LinearLayout mReconnectLayout;
    @Bind(R.id.hr_reconnect_tv) TextView mReconnectTv;
    @Bind(R.id.left_iv) ImageView mBackBtn;
    @Bind(R.id.right_iv) ImageView mRightIv;
    @Bind(R.id.title_tv) TextView mTitleTv;
    @Bind(R.id.hint_hr_tips) LinearLayout mTipsLayout;


    HeartRateAdapter adapter;
    /**
     * Reused on every load: groupByDate clears and refills this list and hands the same object to
     * the adapter. onItemClick indexes into it by position, date rows included.
     */
    private List<GetHeartRateHistoryAck.HeartRateHistory> historyList = new ArrayList<>();
    /**
     * Taken in onCreate from the service's device 3. It carries the band listener and does the
     * disconnect, scan and connect.
     */
    HeartBandProxy heartBandProxy;

    public static void start(Context context) {
        Intent intent = new Intent(context, HeartRateHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * On a refresh, a null or empty result changes nothing, so the current list and empty view
     * stay as they were. On a first load, the same result shows the empty layout. The adapter is
     * never cleared here; a non-empty result replaces its items with the grouped list.
     */
    void showHistory(boolean isRefresh, List<GetHeartRateHistoryAck.HeartRateHistory> result) {
        if (isRefresh) {
            if (null != result && !result.isEmpty()) {
                mEmptyLayout.setVisibility(View.GONE);
                adapter.setItems(groupByDate(result));
            }
        } else {
            if (null != result && !result.isEmpty()) {
                mEmptyLayout.setVisibility(View.GONE);
                adapter.setItems(groupByDate(result));
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requires a non-empty result, because it reads element 0; both calls in showHistory check
     * this first. Rows are keyed by DateUtils.formatMonthStart of the start time. A date row is
     * added for the first key, and another is inserted whenever a record's key differs from the
     * record before it. Example: keys K1, K1, K2 give [K1 row, rec1, rec2, K2 row, rec3].
     */
    private List<GetHeartRateHistoryAck.HeartRateHistory> groupByDate(List<GetHeartRateHistoryAck.HeartRateHistory> result) {
        historyList.clear();
        String nowDate = DateUtils.formatMonthStart(result.get(0).getStrStartTime());
        GetHeartRateHistoryAck.HeartRateHistory headerHistory = new GetHeartRateHistoryAck.HeartRateHistory();
        headerHistory.setStartDate(nowDate);
        historyList.add(headerHistory);
        for (GetHeartRateHistoryAck.HeartRateHistory history : result) {
            String startDate = DateUtils.formatMonthStart(history.getStrStartTime());
            String lastDate = DateUtils.formatMonthStart(historyList.get(historyList.size() - 1).getStrStartTime());
            if (StringUtils.isEmpty(historyList.get(historyList.size() - 1).getStartDate()) && !lastDate.equals(startDate)) {
                GetHeartRateHistoryAck.HeartRateHistory dateHistory = new GetHeartRateHistoryAck.HeartRateHistory();
                dateHistory.setStartDate(startDate);
                historyList.add(dateHistory);
            }
            historyList.add(history);
        }
        // Clears the caller's list, so the list passed into showHistory is empty once this
        // returns; only historyList still holds the records.
        result.clear();
        return historyList;
    }

    private void loadHistory(boolean isRefresh) {
        // A pull-to-refresh already shows the swipe spinner, so the progress dialog is raised only
        // for the load started in onResume.
        if (!isRefresh) {
            showProgressDialog();
        }
        // Sends a default GetHeartRateHistoryArg. The refresh flag and this activity go to the
        // HeartRateHistoryCallback.
        BaseApp.getService().getApi().getHeartRateHistory(new GetHeartRateHistoryArg(), new HeartRateHistoryCallback(this, isRefresh));
    }

    private void setupViews() {
        adapter = new HeartRateAdapter(this);
        // The listener is set before the adapter is attached, so every holder that
        // createItemViewHolder makes carries this activity as its click listener.
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // This cast needs the hr_swipe_refresh_layout view to be a ScrollChildSwipeRefreshLayout;
        // otherwise setupViews throws a ClassCastException.
        ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) mRefreshLayout;
        refreshLayout.setScrollUpChild(mRecyclerView);
        refreshLayout.setColorSchemeResources(R.color.theme_button_deep_bg);
        refreshLayout.setOnRefreshListener(this);

        //显示引导
        if (PreferenceStore.isHartRateGuideTips(this)) {
            // The stored flag is cleared as soon as the tips show, so they appear only on the
            // first visit where the flag is set.
            mTipsLayout.setVisibility(View.VISIBLE);
            PreferenceStore.setHartRateGuideTips(this, false);
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                //获取actionBar的真实高度
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTipsLayout.getLayoutParams();
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //5.0及以上需加上状态栏高度
                    int statusBarHeight = StringUtils.getStatusBarHeight(this);
                    // Places the tips below the bars. For example, a 168 px action bar and a 72 px
                    // status bar give a top margin of 240 px.
                    params.topMargin = actionBarHeight + statusBarHeight;
                } else {
                    params.topMargin = actionBarHeight;
                }
            }
        } else {
            mTipsLayout.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        // Sizes the app bar from the screen width using integer arithmetic. A 1080 px wide screen
        // gives 1080 * 714 / 720 = 1071 px; a 720 px screen gives 714 px.
        int height = AppContext.getScreenWidth() * 714 / 720;
        mAppBarLayout.getLayoutParams().height = height;
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
    }

    private void reconnectDevice() {
            showProgressDialog(R.string.connecting);
        // The current connection is dropped before the scan starts. A
        // HeartRateHomeReconnectRunnable is posted unconditionally to run on the main handler 15 *
        // 1000 = 15000 ms later.
        heartBandProxy.disconnect();
        heartBandProxy.startScan();
        BaseApp.getInstance().getMainHandler().postDelayed(new HeartRateHomeReconnectRunnable(this), 15 * 1000);
    }

    //*************************************** 蓝牙相关 **************************************************
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // Only a scanned device whose address equals the band id in the logged-in user's info is
        // connected; any other device found is ignored.
        String macAddress = LoginManager.getInstance().getUserInfo().getBandDeviceId();
        Log.e("onDeviceChanged", macAddress);
        if (device.getAddress().equals(macAddress))
            heartBandProxy.connect(macAddress);
    }

    @Override
    public void onDataReceived(List<Integer> data) {

    }

    @Override
    public void onStepsUpdated(int steps) {

    }

    @Override
    public void onBatteryChanged(int battery) {

    }

    @Override
    public void onSynced() {

    }

    //*************************************** 蓝牙相关 **************************************************

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Swipe-to-refresh is enabled only while the app bar is fully expanded (offset 0); any
        // collapse disables it.
        mRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bound check keeps positions beyond historyList from throwing. The id is read from
        // historyList at the same index, so click positions must line up with that list.
        if (historyList.size() > position) {
            CordovaBrowserActivity.start(this, AppConfig.getBaseUrl() + "/CloudHealth/web/walking/end.html?id="+historyList.get(position).getId());
        }
    }

    @OnClick({R.id.hr_start_btn,R.id.left_iv,R.id.hr_reconnect_tv,R.id.right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_iv: // 设置引导的点击事件
                // Opening the guide also retires the first-visit tips, clearing the stored flag if
                // setupViews had not already done so.
                mTipsLayout.setVisibility(View.GONE);
                if (PreferenceStore.isHartRateGuideTips(this)) {
                    PreferenceStore.setHartRateGuideTips(this,false);
                }
                CordovaBrowserActivity.start(this,AppConfig.getBaseUrl()+"/CloudHealth/web/walking/guide.html");
                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.hr_start_btn:
                // With the band connected, the ready screen opens. Otherwise only the reconnect
                // prompt is shown.
                mStartBtn.stopRipple();
                if (BaseApp.getService().getDevice(3).isConnected()) {
                    HeartRateReadyActivity.launch(this);
                } else {
                    mReconnectLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.hr_reconnect_tv:
                // The prompt stays hidden until the start button finds the band disconnected
                // again.
                mReconnectLayout.setVisibility(View.GONE);
                reconnectDevice();
                break;
            default:
                break;
        }
    }

    //*************************************** 生命周期 **************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_home);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set; setupToolbar and setupViews then use the bound fields.
        ButterKnife.bind(this);
        heartBandProxy = (HeartBandProxy) BaseApp.getService().getDevice(3);
        setupToolbar();
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the add in onResume, so offset changes reach the activity only while it is
        // resumed.
        mAppBarLayout.removeOnOffsetChangedListener(this);
        // Released while leaving, before the band home below registers again.
        if (isFinishing()) {
            heartBandProxy.setListener(null);
        }
    }

    @Override
    public void onRefresh() {
        // Passing true means no progress dialog is shown, and an empty result leaves the list
        // untouched.
        loadHistory(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
        // Registered again on each return, as the monitor screen releases the band on leaving.
        heartBandProxy.setListener(this);
        // Reloads on every resume with the progress dialog, so the list is fetched again each time
        // the screen comes back.
        loadHistory(false);
        mStartBtn.stopRipple();
        mStartBtn.startRipple();
    }
    //*************************************** 生命周期 **************************************************
}
