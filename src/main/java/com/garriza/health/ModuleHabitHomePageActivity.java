/*
 * Shows the user's habit list for one day, picked with arrows as dayOffset days before today (0 is
 * today, 6 the farthest back). Arrow taps, pull-down and onHabitUpdated all go through
 * refreshHabitList. That method sets arrow visibility, then either shows the empty header when
 * offline or sends GetUserHabitListArg for dayOffset, whose reply goes to UserHabitListCallback.
 * Pull-up is ignored. The latest created instance is reachable through the static getInstance.
 */
package com.garriza.health;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.adapter.HabitListAdapter;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.health.widget.ScrollStateListener;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util2.DateHelper;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.network.model.GetUserHabitListArg;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;

public class ModuleHabitHomePageActivity extends BaseActivity implements View.OnClickListener,
        ScrollStateListener {
    /**
     * Assigned in onCreate, so it refers to the most recently created instance.
     */
    private static ModuleHabitHomePageActivity mthis;
    // 左右箭头换日期页面
    public int dayOffset = 0;
    HabitListAdapter adapter;

    private ImageView leftIcon;
    private ImageView habitLeftImg;
    private ImageView habitRightImg;
    private TextView rightText;
    private PullToRefreshListView refreshView;
    private ListView listView;
    private boolean refreshing = false;
    private int pageNo = 0;

    LinearLayout emptyHeaderLayout;
    private LinearLayout emptyLayout;
    private TextView titleView;
    TextView dateTitleText;
    TextView weekdayText;
    private DateHelper dateHelper;

    private String dateText;
    private SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat2 = new SimpleDateFormat("M-d");

    public static ModuleHabitHomePageActivity getInstance() {
        return mthis;
    }

    /**
     * Posts through the main handler so the loading view is toggled on the UI thread whatever
     * thread calls this.
     */
    void postRefreshState(boolean show) {
        AppContext.getApp().getMainHandler().post(new HabitLoadingVisibilityUpdater(this, show));
    }

    public int getTitleResId() {
        return R.string.habit_title;
    }

    @Override
    public void onScrollReset() {
        // A pending refresh closes its indicator before the day is reloaded.
        if (refreshing) {
            refreshView.onRefreshComplete();
        }
        refreshing = true;
        refreshHabitList();
    }

    @Override
    public void onScrollFinished() {
        //本页面上拉刷新没有用
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("ModuleHabitHomePageActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("ModuleHabitHomePageActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onHabitUpdated() {
        // Reloads the current day whenever habits change.
        super.onHabitUpdated();
        refreshHabitList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                // Opens the habit-list web page in the browser activity, passing the full URL as
                // the "URL" extra.
                Intent intent = new Intent(this, CordovaBrowserActivity.class);
                String url = AppConfig.getBaseUrl() + "/CloudHealth/web/habitlist.html";
                intent.putExtra("URL", url);
                startActivity(intent);
                break;
            case R.id.habit_left_img:
                // 显示右箭头
                habitRightImg.setVisibility(View.VISIBLE);
                // 前一天
                dayOffset++;
                refreshHabitList();
                break;
            case R.id.habit_right_img:
                // 后一天
                dayOffset--;
                refreshHabitList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mthis = this;
        setContentView(R.layout.layout_habit_homepage);
        initViews();
    }

    private void initViews() {
        refreshView = (PullToRefreshListView) findViewById(R.id.habit_homepage_mainRefreshView);
        refreshView.setDisableScrollingWhileRefreshing(true);
        refreshView.setOnRefreshListener(this);
        refreshView.setMode(1);
        listView = refreshView.getRefreshableView();
        // The header has to be created before the views that refreshHabitList touches, because it
        // sets the arrow fields.
        listView.addHeaderView(createHeadView());

        leftIcon = (ImageView) findViewById(R.id.left_iv);
        leftIcon.setOnClickListener(this);
        rightText = (TextView) findViewById(R.id.right_tv);
        rightText.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_tv);
        dateTitleText = (TextView) findViewById(R.id.date_title_txt);
        weekdayText = (TextView) findViewById(R.id.weekday_txt);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_historylist_layout);

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.habit_addicon);
        titleView.setText(getTitleResId());
        dateTitleText.setText(formatTitleDate());

        adapter = new HabitListAdapter(this);

        dateHelper = new DateHelper();
        dateText = dateFormat1.format(dateHelper.getCurrentMillis());

        // The first load runs before setAdapter; the adapter already exists, so the callback can
        // fill it.
        refreshHabitList();

        // A transparent selector means tapped rows show no highlight.
        listView.setSelector(new ColorDrawable(0));
        listView.setAdapter(adapter);
    }

    private View createHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_habit_homepage_head, null);
        habitLeftImg = (ImageView) headView.findViewById(R.id.habit_left_img);
        habitRightImg = (ImageView) headView.findViewById(R.id.habit_right_img);
        emptyHeaderLayout = (LinearLayout) headView.findViewById(R.id.empty_header_linear);
        habitLeftImg.setOnClickListener(this);
        habitRightImg.setOnClickListener(this);
        // At offset 0 there is no later day, so the right arrow starts hidden.
        habitRightImg.setVisibility(View.INVISIBLE);
        return headView;

    }

    /**
     * 刷新数据
     */
    private void refreshHabitList() {
        // Limits browsing to six days back. At 0 the right arrow is hidden, at 6 the left arrow is
        // hidden, and at 5 it is shown again. Trace: from 5 a left tap gives 6 and hides it, and a
        // right tap back to 5 restores it.
        if (dayOffset == 0) {
            habitRightImg.setVisibility(View.INVISIBLE);
        } else if (dayOffset == 5) {
            habitLeftImg.setVisibility(View.VISIBLE);
        } else if (dayOffset == 6) {
            habitLeftImg.setVisibility(View.INVISIBLE);
        }
        // When offline, the list is cleared and the empty header shows instead of sending a
        // request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_not_available));
            refreshView.onRefreshComplete();
            hideLoading();
            adapter.clear();

            // The refresh view is reset to full width and content height for the empty state.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            refreshView.setLayoutParams(params);
            emptyHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            emptyHeaderLayout.setVisibility(View.GONE);
            loadHabits();
        }
    }

    // 个人习惯 部分
    private void loadHabits() {
        showLoading("");
        // The pull indicator closes as soon as the request is sent, not when the reply arrives.
        if (refreshing) {
            refreshView.onRefreshComplete();
            refreshing = false;
        }
        GetUserHabitListArg arg = new GetUserHabitListArg();
        // The server gets the offset in days back from today, not a calendar date.
        arg.setDay(dayOffset);
        BaseApp.getService().getApi().sendRequest(arg, new UserHabitListCallback(this));
    }

    /**
     * Formats the current time as "M-d" and rebuilds it as month 月 day 日; for example 3-7 becomes
     * "3月7日".
     */
    private String formatTitleDate() {
        String date = dateFormat2.format(dateHelper.getCurrentMillis());
        String[] timeStrArr = date.split("-");
        return timeStrArr[0] + "月" + timeStrArr[1] + "日";
    }
}
