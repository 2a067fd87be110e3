/*
 * Screen for editing the alarms bound to one habit. start passes the habit id, name, icon url,
 * subscriber count and subscribed flag as extras. onCreate reads them, builds the toolbar and a
 * RecyclerView with a header describing the habit and a footer with empty-state tips and an add
 * button, then fills the list from the local HabitDao. Tapping an item opens the alarm editor and
 * long-pressing asks to delete it. Every change goes into clockList only, and the right toolbar
 * button later sends that list to the server through HabitSaveCallback.
 */
package com.garriza.health.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.adapter.HabitSettingsAdapter;
import com.garriza.health.adapter.ItemClickListener2;
import com.garriza.health.adapter.ItemLongClickListener;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.widget.SpacingDecoration;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.database.HabitDao;
import com.garriza.healthSDK.network.model.AddOrUpdateAlarmArg;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定习惯
 */
public class HabitSettingsActivity extends BaseToolBarActivity implements View.OnClickListener, ItemClickListener2, ItemLongClickListener {
    private TextView titleTv;
    /**
     * Package-visible so HabitSaveCallback can decide whether to send the subscription broadcasts
     * and bonus handling.
     */
    boolean subscribed;
    private ImageView addAlarmButton;
    private TextView rightTv;
    private RecyclerView recyclerView;
    private HabitSettingsAdapter adapter;
    private View footerView;
    private TextView alarmTipsText;
    private ImageView alarmTipsIcon;
    /**
     * Index of the last tapped item; onHabitAlarmUpdated overwrites this slot when an edited alarm
     * comes back.
     */
    private int selectedPosition;
    /**
     * The single working list of alarms: each change lands here first and is then pushed to the
     * adapter, and saveHabit sends this list.
     */
    private List<GetHabitsAck.ClockInfo> clockList = new ArrayList<>();

    /**
     * Stays 0 when the intent has no habit_id extra.
     */
    private int habitId = 0;
    private GetHabitsAck.HabitInfo habitInfo;
    private String habitName = "";
    private String habitUrl;
    private int subscribeNum;

    /**
     * Reads the habit with its clocks from the local database on the calling thread. hideLoading
     * runs whether or not a habit is found, and a missing habit leaves the list and tips
     * untouched.
     */
    private void loadHabit() {
        GetHabitsAck.HabitInfo info = HabitDao.getInstance(this).getHabitWithClocks(habitId);
        hideLoading();
        if (info != null) {
            habitInfo = info;
            List<GetHabitsAck.ClockInfo> clocks = habitInfo.getClockList();
            if (clocks != null) {
                // Appends rather than replaces; this holds exactly the stored clocks because
                // onCreate calls it once on the fresh empty list.
                clockList.addAll(clocks);
                adapter.setItems(clockList);
            }
            refreshEmptyState();
        }
    }

    /**
     * The tip text and icon always share one visibility: both are shown for an empty list and both
     * are hidden otherwise.
     */
    private void refreshEmptyState() {
        alarmTipsText.setVisibility(clockList.isEmpty() ? View.VISIBLE : View.GONE);
        alarmTipsIcon.setVisibility(!clockList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * These extra keys must match the ones readIntent reads; the subscribed flag travels under
     * "habit_id_subscribed".
     */
    public static void start(Context context, int habitId, String habitName, String habitUrl, int subscribeNum, boolean isSubscribed) {
        Intent intent = new Intent(context, HabitSettingsActivity.class);
        intent.putExtra("habit_id", habitId);
        intent.putExtra("habit_name", habitName);
        intent.putExtra("habit_url", habitUrl);
        intent.putExtra("habit_subscribe_num", subscribeNum);
        intent.putExtra("habit_id_subscribed", isSubscribed);
        context.startActivity(intent);
    }

    /**
     * position indexes clockList directly, and an index outside the list throws
     * IndexOutOfBoundsException. The whole list is handed to the adapter again before the tips are
     * updated.
     */
    void removeClock(int position) {
        clockList.remove(position);
        adapter.setItems(clockList);
        refreshEmptyState();
    }

    /**
     * Missing extras fall back to 0 for the id and the count and to false for the flag, and the
     * getStringExtra reads give null.
     */
    private void readIntent() {
        Intent intent = getIntent();
        habitId = intent.getIntExtra("habit_id", 0);
        habitName = intent.getStringExtra("habit_name");
        habitUrl = intent.getStringExtra("habit_url");
        subscribeNum = intent.getIntExtra("habit_subscribe_num", 0);
        subscribed = intent.getBooleanExtra("habit_id_subscribed", false);
    }

    private void initViews() {
        initTitleBar();
        initRecycler();
    }

    /**
     * Installs the custom toolbar layout; initTitleBar calls it before looking up right_tv and
     * title_tv.
     */
    private void initToolBar() { setCustomToolbarLayout(R.layout.layout_habit_tool_bar); }

    private void initTitleBar() {
        initToolBar();
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.clock_finish);
        rightTv.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(R.string.habit_settings_title);
    }

    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.habit_settings_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gives each item 8 dp of spacing, converted to pixels for the device's density.
        SpacingDecoration decoration = new SpacingDecoration(StringUtils
                .dp2px(this, 8.0F));
        recyclerView.addItemDecoration(decoration);
        // The adapter must exist before addHeader and addFooter, because both attach their views
        // to it.
        adapter = new HabitSettingsAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);
        addHeader();
        addFooter();
    }

    /**
     * The header shows the habit name, the subscriber count formatted into habit_subscription, and
     * the icon. The icon is only requested when habitUrl is non-empty; otherwise the layout's own
     * image stays.
     */
    private void addHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout
                .layout_habit_settings_header, recyclerView, false);
        adapter.setHeaderView(headerView);
        ((TextView) headerView.findViewById(R.id.tv_habit_name)).setText(habitName);
        ((TextView) headerView.findViewById(R.id.tv_habit_desc)).setText(
                getString(R.string.habit_subscription, subscribeNum));
        ImageView iconView = (ImageView) headerView.findViewById(R.id.iv_habit_icon);
        if (!StringUtils.isEmpty(habitUrl)) {
            ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(habitUrl), iconView, AppContext.imageOptions, null);
        }

    }

    /**
     * Assigns the tip views that refreshEmptyState uses, so it must run before loadHabit, and
     * routes the add button's clicks to onClick.
     */
    private void addFooter() {
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_create_habit_footer, recyclerView, false);
        adapter.setFooterView(footerView);
        alarmTipsText = (TextView) footerView.findViewById(R.id.tv_habit_alarm_tips);
        alarmTipsIcon = (ImageView) footerView.findViewById(R.id.iv_habit_alarm_tips);
        addAlarmButton = (ImageView) footerView.findViewById(R.id.btn_add_alarm);
        addAlarmButton.setOnClickListener(this);
    }

    /**
     * The confirm listener goes on the single-button slot and the cancel listener on the right
     * button. With setCancelable(false), the back key cannot dismiss the dialog, so only its
     * buttons close it.
     */
    protected void showDeleteDialog(int position) {
        CommonDialog dialog = new CommonDialog(this, R.string.dialog_delete_alarm_title,
                getString(R.string.dialog_delete_alarm_content), R.string.cancel, R.string.ok);
        dialog.setSingleButtonListener(new DeleteAlarmConfirmListener(this, dialog, position));
        dialog.setRightButtonListener(new DeleteAlarmCancelListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Remembered so onHabitAlarmUpdated knows which entry an edit replaces.
        selectedPosition = position;
        BaseHabitActivity.launchEditAlarm(this, clockList.get(position));
    }

    @Override
    public void onHabitAlarmUpdated(GetHabitsAck.ClockInfo clockInfo, boolean isAdd) {
        // A new alarm is appended. An edit overwrites the entry at selectedPosition: after tapping
        // item 2, the returned alarm replaces clockList[2].
        if (isAdd) {
            clockList.add(clockInfo);
        } else {
            clockList.set(selectedPosition, clockInfo);
        }
        adapter.setItems(clockList);
        refreshEmptyState();
    }

    @Override
    public void onItemLongClick(View view, int position, Object data) {
        showDeleteDialog(position);
    }

    /**
     * Sends the whole clockList under habitId; the loading shown here is cleared by
     * HabitSaveCallback when the reply arrives.
     */
    public void saveHabit() {
        showLoading();
        AddOrUpdateAlarmArg.HabitObj obj = new AddOrUpdateAlarmArg.HabitObj();
        obj.setHabitId(habitId);
        obj.setClockList(clockList);
        AddOrUpdateAlarmArg arg = new AddOrUpdateAlarmArg();
        arg.setData(obj);
        BaseApp.getService().getHabitApi().addOrUpdateAlarm(arg, new HabitSaveCallback(this));
    }

    @Override
    public void onClick(View v) {
        // One fast-double-click check guards all three buttons, so a rapid second tap does
        // nothing.
        if (StringUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            // Closing here sends nothing, so any changes held in clockList are dropped.
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                saveHabit();
                break;
            case R.id.btn_add_alarm:
                AddLocalHabitAlarmActivity.launchAddAlarm(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_settings);
        // readIntent must come first because the header reads habitName, habitUrl and
        // subscribeNum. initViews must come before loadHabit, which fills the adapter and the
        // footer tips.
        readIntent();
        initViews();
        loadHabit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page tracking: onPageEnd and onPause here pair with onPageStart and onResume under
        // the same page name.
        MobclickAgent.onPageEnd("HabitSettingsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HabitSettingsActivity");
        MobclickAgent.onResume(this);
    }
}
