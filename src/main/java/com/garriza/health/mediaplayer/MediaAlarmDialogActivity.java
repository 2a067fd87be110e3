/*
 * Dialog-style screen for editing a media plan's alarm time. The caller's hour, minutes, plan id
 * and switch state arrive as string extras. initialize reads them, fills the hour and minute
 * pickers, then attaches select listeners. updateAlarm sends the time to the server, preferring
 * selectedHours and selectedMinutes over the starting values when they are set.
 */
package com.garriza.health.mediaplayer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garriza.health.ble.util.NumberPickerHelper;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.mvp.model.DataBindActivity;
import com.garriza.healthSDK.mvp.model.DataSubmitter;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.UpdateMediaAlarmArg;

public class MediaAlarmDialogActivity extends DataBindActivity<MediaAlarmDialogDelegate> implements View.OnClickListener {

    String planId;

    protected String selectedHours;
    protected String selectedMinutes;
    protected String warningSwitch;

    private String initialHour;
    private String initialMinute;

    /**
     * Started for a result with request code 155, which the caller's onActivityResult receives.
     * state is turned into a string because every extra is read back with getStringExtra.
     */
    public static void start(Activity activity, String hour, String min, String planId, int state) {
        Intent intent = new Intent(activity, MediaAlarmDialogActivity.class);
        intent.putExtra("hour", hour);
        intent.putExtra("minutes", min);
        intent.putExtra("state", state + "");
        intent.putExtra("planId", planId);
        activity.startActivityForResult(intent, 155);
    }

    /**
     * 读取意图挂载的附加数据
     */
    private void readIntentExtras() {
        if(getIntent() != null) {
            initialHour = getIntent().getStringExtra("hour");
            initialMinute = getIntent().getStringExtra("minutes");
            planId = getIntent().getStringExtra("planId");
            warningSwitch = getIntent().getStringExtra("state");
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initPickers() {
        new NumberPickerHelper().bind(24, 0, presenter.getHourPicker(), 0);
        // parseInt needs the hour and minutes extras to be decimal strings, for example "07" gives
        // 7; a null or non-numeric extra throws NumberFormatException.
        presenter.getHourPicker().setSelected(Integer.parseInt(initialHour));

        new NumberPickerHelper().bind(59, 0, presenter.getMinutesPicker(), 0);
        presenter.getMinutesPicker().setSelected(Integer.parseInt(initialMinute));
    }

    private void setPickerListeners() {
        presenter.getHourPicker().setOnSelectListener(new HourSelectListener(this));
        presenter.getMinutesPicker().setOnSelectListener(new MinuteSelectListener(this));
    }

    final void updateAlarm() {
        String hour, minute;
        // A null selection falls back to the value from the intent. For example, starting at "07"
        // and "30" with only minutes set to "45" sends 07:45.
        hour = selectedHours == null ? initialHour : selectedHours;
        minute = selectedMinutes == null ? initialMinute : selectedMinutes;

        UpdateMediaAlarmArg arg = new UpdateMediaAlarmArg();
        arg.setPlanId(planId);
        arg.setWarningHours(hour);
        arg.setWarningMinutes(minute);
        arg.setWarningSwitch(warningSwitch);

        // The callback is given the hour and minute actually sent, not the raw selections.
        BaseApp.getService().getApi().updateMediaAlarm(arg, new AlarmUpdateCallback(this, hour, minute));
    }

    @Override
    protected void bindEvents() {
        presenter.setBindViewListener(this, presenter.mViewGroup);
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected Class<MediaAlarmDialogDelegate> getPresenterClass() {
        return MediaAlarmDialogDelegate.class;
    }

    @Override
    protected void initialize() {
        // Extras must be read before initPickers parses them into the pickers.
        readIntentExtras();
        initPickers();
        setPickerListeners();
    }

    @Override
    public DataSubmitter createModel() {
        // This screen has no data model; createModel and getAckMsg both return null.
        return null;
    }

    @Override
    public AckMsg getAckMsg() {
        return null;
    }

    // ==================== VIEW ====================

    @Override
    public void onClick(View view) {
        presenter.clickListener(view.getId(), new AlarmClickCallback(this));
    }

}
