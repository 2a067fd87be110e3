/*
 * Shared alarm-setting screen for habits: it owns the on/off switch, the weekday grid and the hour
 * and minute pickers, and leaves loading and saving to subclasses. onCreate sets the layout, calls
 * initData so subclasses can set hour, minute and alarmEnabled, builds the toolbar and views (the
 * pickers read hour and minute then), and calls bindInitialData last. Switch taps toggle
 * alarmEnabled, the toolbar's right text calls saveAlarm, and static launchers open the local add
 * and edit screens.
 */
package com.garriza.health.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.PickerView;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHabitActivity extends BaseToolBarActivity implements View.OnClickListener {


    // 标题组件
    protected TextView titleView;
    protected TextView rightTextView;

    protected ImageView switchView;

    // 重复
    protected GridView cycleGridView;

    // 时间选择器
    protected WeekdayAdapter weekAdapter;
    protected PickerView hourPicker;
    protected PickerView minutePicker;

    /**
     * Alarm shown when habit info is bound; while null, the switch image falls back to
     * alarmEnabled.
     */
    protected GetHabitsAck.ClockInfo clockInfo;

    /**
     * Switch state; every place that changes it also changes the image on switchView.
     */
    protected boolean alarmEnabled = false;

    /**
     * Starting picker positions, set by initData before initPickers reads them.
     */
    protected int hour;
    protected int minute;

    /**
     * Builds labels for 0 to size - 1 through StringUtils.formatNumber; e.g. size 24 gives one
     * label for each hour 0 to 23.
     */
    private List<String> buildNumberList(int size) {
        List<String> list = new ArrayList<>();
        for(int i = 0; i < size; i++)
            list.add(StringUtils.formatNumber(i));
        return list;
    }

    /**
     * Opens the device-only add screen with no extras.
     */
    public static void launchAddAlarm(Context context) {
        Intent intent = new Intent(context, AddLocalHabitAlarmActivity.class);
        context.startActivity(intent);
    }

    /**
     * The edit screen receives the alarm under the clock_info extra.
     */
    public static void launchEditAlarm(Context context, GetHabitsAck.ClockInfo clockInfo) {
        Intent intent = new Intent(context, EditLocalHabitAlarmActivity.class);
        intent.putExtra("clock_info", clockInfo);
        context.startActivity(intent);
    }


    /**
     * Called first in onCreate, before any view is looked up, so implementations cannot use the
     * views yet.
     */
    protected abstract void initData();

    /**
     * 初始化标题
     */
    private void initToolBar() { setCustomToolbarLayout(R.layout.layout_habit_tool_bar); }

    /**
     * Must run after setContentView and the custom toolbar layout, since title_tv and right_tv are
     * looked up in them; the right text becomes the save button.
     */
    private void initTitleBar() {
        initToolBar();
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(getString(R.string.habit_alarm_setting));
        rightTextView = (TextView) findViewById(R.id.right_tv);
        rightTextView.setText(getString(R.string.clock_finish));
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);
    }

    private void initViews() {
        switchView = (ImageView) findViewById(R.id.clock_switch);
        switchView.setOnClickListener(this);

        // bind grid view
        cycleGridView = (GridView) findViewById(R.id.cycle_grid_view);
        weekAdapter = new WeekdayAdapter(this);
        cycleGridView.setAdapter(weekAdapter);
        // Weekday taps go to HabitItemClickListener, which is given this activity.
        cycleGridView.setOnItemClickListener(new HabitItemClickListener(this));

        initPickers();
    }

    /**
     * The hour picker gets 24 entries and the minute picker 60, each starting at the value
     * initData set.
     */
    private void initPickers() {
        hourPicker = (PickerView) findViewById(R.id.pv_hour);
        minutePicker = (PickerView) findViewById(R.id.pv_minute);
        hourPicker.setData(buildNumberList(24), hour);
        hourPicker.setOnSelectListener(new PeriodInputListener(this));
        minutePicker.setData(buildNumberList(60), minute);
        minutePicker.setOnSelectListener(new CountInputListener(this));
    }


    /**
     * Called last in onCreate, once the switch and weekday adapter exist.
     */
    protected abstract void bindInitialData();

    /**
     * Status 0 means off and any other value on; weeks goes to the weekday adapter unchanged.
     */
    protected void setAlarmState(int status, String weeks) {
        if(status == 0) {
            switchView.setImageResource(R.drawable.habit_switch_off);
            alarmEnabled = false;
        } else {
            switchView.setImageResource(R.drawable.habit_switch_on);
        }
        switchView.setImageResource(status == 0 ? R.drawable.habit_switch_off : R.drawable.habit_switch_on);
        alarmEnabled = status != 0;
        weekAdapter.setSelection(weeks);
    }

    /**
     * Reads only clockInfo and alarmEnabled; the habitInfo argument is not used here.
     */
    protected void bindHabitInfo(GetHabitsAck.HabitInfo habitInfo) {
        if (clockInfo != null) {
            switchView.setImageResource(clockInfo.status == 0 ? R.drawable.habit_switch_off : R.drawable.habit_switch_on);
            weekAdapter.setSelection(clockInfo.weeks);
        } else
            switchView.setImageResource(alarmEnabled ? R.drawable.habit_switch_on: R.drawable.habit_switch_off);
    }

    /**
     * Binds the habit first, then a non-null clockInfo overrides the switch image, alarmEnabled
     * and weekday selection; a null one leaves them as bindHabitInfo set them.
     */
    protected void bindHabitAndClock(GetHabitsAck.HabitInfo habitInfo, GetHabitsAck.ClockInfo clockInfo) {
        bindHabitInfo(habitInfo);

        if (clockInfo != null) {
            if(clockInfo.status == 0) {
                switchView.setImageResource(R.drawable.habit_switch_off);
                alarmEnabled = false;
            } else {
                switchView.setImageResource(R.drawable.habit_switch_on);
            }
            switchView.setImageResource(clockInfo.status == 0 ? R.drawable.habit_switch_off : R.drawable.habit_switch_on);
            alarmEnabled = clockInfo.status != 0;
            weekAdapter.setSelection(clockInfo.weeks);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_habit_alarm);
        // initData must come before initViews because initPickers reads hour and minute;
        // bindInitialData comes last so the views it may touch exist.
        initData();
        initTitleBar();
        initViews();
        bindInitialData();
    }

    /**
     * Called when the right toolbar text is tapped.
     */
    protected abstract void saveAlarm();

    @Override
    public void onClick(View v) {
        // Every click goes through StringUtils.isFastDoubleClick first; when it returns true the
        // click does nothing.
        if (!StringUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.clock_switch:
                    MobclickAgent.onEvent(this, "event_36");
                    // Flag and image are toggled together so they stay in step.
                    if (alarmEnabled) {
                        switchView.setImageResource(R.drawable.habit_switch_off);
                        alarmEnabled = false;
                    } else {
                        switchView.setImageResource(R.drawable.habit_switch_on);
                        alarmEnabled = true;
                    }
                    break;

                case R.id.right_tv:
                    saveAlarm();
                    break;

                // Logs event_35 and closes the screen without saving.
                case R.id.left_iv:
                    MobclickAgent.onEvent(this, "event_35");
                    finish();
                    break;

            }
        }
    }
}
