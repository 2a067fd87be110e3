/*
 * Lets the user name a new habit, build its list of alarms and send both to the server. onCreate
 * binds views, reads the habit name from the launch intent into a NewHabitInfo, then sets up the
 * toolbar and the alarm list adapter. Tapping an alarm opens the editor and records its position;
 * a long press asks to delete it. onHabitAlarmUpdated adds or replaces entries in clockList, and
 * after every change the whole list is handed to the adapter. The right toolbar text disables
 * itself and calls saveHabit, which sends the habit and its clock list through the network API.
 */
package com.garriza.health.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.activity.listener.AlarmDeleteListener;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.adapter.CreateHabitAlarmAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.widget.SpacingDecoration;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck.ClockInfo;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CreateHabitActivity extends BaseToolBarActivity implements View.OnClickListener, ItemClickListener, AlarmDeleteListener {

	/**
	 * Filled by the generated view binder during ButterKnife.bind in onCreate, so it is null
	 * before that call.
	 */
	@Bind(R.id.rv_habit_alarm) RecyclerView mAlarmRecyclerView;
	private CreateHabitAlarmAdapter adapter;
	TextView titleTv;
	TextView rightTv;
	private SaveHabitWithAlarmsArg.NewHabitInfo habitInfo;
	private String habitName;
	/**
	 * Index of the alarm last opened for editing. onHabitAlarmUpdated overwrites this slot when an
	 * edited, not new, alarm comes back.
	 */
	private int selectedPosition;
	/**
	 * Working list of alarms: every add, replace or remove goes through it before the adapter is
	 * refreshed, and saveHabit attaches it to habitInfo.
	 */
	protected List<ClockInfo> clockList = new ArrayList<>();
	/**
	 * @param habitName habit的名字
	 */
	public static void start(Context context, String habitName) {
		// The extra key "habit_name" must match the key initData reads.
		Intent intent = new Intent(context, CreateHabitActivity.class);
		intent.putExtra("habit_name", habitName);
		context.startActivity(intent);
	}
	
	/**
	 * Removes the alarm at index, which must be within the list, then pushes the shortened list to
	 * the adapter.
	 */
	void removeClock(int index) {
		clockList.remove(index);
		adapter.setClockInfos(clockList);
	}
	
	private void initData() {
		// Must run before buildHabitInfo, which copies habitName into the new info object.
		habitName = getIntent().getStringExtra("habit_name");
		habitInfo = buildHabitInfo();
		
	}

	/** 初始化标题栏 */
	private void initToolBar() { setCustomToolbarLayout(R.layout.layout_habit_tool_bar); }

	private void initTitleBar() {
		initToolBar();
		titleTv = (TextView)findViewById(R.id.title_tv);
		titleTv.setText(R.string.create_habit);
		rightTv = (TextView)findViewById(R.id.right_tv);
		rightTv.setText(R.string.btn_create_habit);
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setClickable(true);
		rightTv.setOnClickListener(this);
	}

	private void initRecycler() {
		mAlarmRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Puts a 1 dp gap between alarm rows.
		mAlarmRecyclerView.addItemDecoration(new SpacingDecoration(StringUtils.dpToPx(this, 1.0F)));
		adapter = new CreateHabitAlarmAdapter(this);
		adapter.setOnItemClickListener((ItemClickListener) this);
		adapter.setOnItemLongClickListener((AlarmDeleteListener) this);
		mAlarmRecyclerView.setAdapter(adapter);
		
		// Relies on initData having built habitInfo already, which onCreate's call order
		// guarantees.
		adapter.setHabitInfo(habitInfo);
	}
	
	private SaveHabitWithAlarmsArg.NewHabitInfo buildHabitInfo() {
		SaveHabitWithAlarmsArg.NewHabitInfo info = new SaveHabitWithAlarmsArg.NewHabitInfo();
	    info.setHabitName(habitName);
		return info;
	}
	
	private void saveHabit() {
	    
		// While a request is in progress, no second save is sent.
		if (!isLoading()) {
			String habitNote = adapter.getHabitDescription();
			
			// A description with emoji is rejected before any request. The button is made
			// clickable again because onClick disabled it before calling here.
			if (StringUtils.containsEmoji(habitNote)) {
				BaseApp.getApp().showToast(R.string.unable_to_input_emoji);
				rightTv.setClickable(true);
				return;
			} else {
				showLoading();
			}
			
			// The current alarms and description are attached only now, so edits made up to the
			// tap are included.
			habitInfo.setClockList(clockList); 
			habitInfo.setHabitNote(habitNote);
			
			SaveHabitWithAlarmsArg arg = new SaveHabitWithAlarmsArg();
			arg.setData(habitInfo);
			
	        // The server's reply is handled by CreateHabitCallback, which is given this activity.
	        BaseApp.getNetManager().getApi().request(arg, new CreateHabitCallback(this));
		}
	}
	

	/**
	 * Shows a confirm dialog that cannot be dismissed by back or outside taps. The confirm
	 * listener receives the position to delete.
	 */
	protected void showDeleteDialog(int position) {
		CommonDialog dialog = new CommonDialog(this,
				R.string.dialog_delete_alarm_title,
				getString(R.string.dialog_delete_alarm_content),
				R.string.cancel,
				R.string.ok);
		
		dialog.setPositiveListener(new CreateDeleteConfirmListener(this, dialog, position));

		dialog.setNegativeListener(new CreateDialogCancelListener(this, dialog));

		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
	public void onItemClick(View view, int position) {
		selectedPosition = position;
		// position must index clockList. The null check only skips launching for a null entry.
		ClockInfo clockInfo = clockList.get(position);
		if (clockInfo != null) {
			// selectedPosition was stored first so the edited alarm can later replace this same
			// slot.
			BaseHabitActivity.launchEditAlarm(this, clockInfo);
		}
	}

	@Override
	public void onHabitAlarmUpdated(ClockInfo clockInfo, boolean isNew) {
		// New alarms are appended; others replace the entry at selectedPosition. For example,
		// after tapping row 2 and saving an edit, clockList.set(2, clockInfo) runs.
		if (isNew) {
			clockList.add(clockInfo);
		} else {
			clockList.set(selectedPosition, clockInfo);
		}
		
		adapter.setClockInfos(clockList);
	}

	@Override
	public void onItemLongClick(View view, int position) {
		showDeleteDialog(position);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
			case R.id.left_iv: {
				// Back icon: logs the analytics event and closes without saving.
				MobclickAgent.onEvent(this, "event_26");
				finish();
				break;
			}
			case R.id.right_tv: {
				MobclickAgent.onEvent(this, "event_27");
				// Disabled before saving to block repeated taps that would send the habit twice.
				rightTv.setClickable(false);
				saveHabit();
				break;
			}
			default: {
				break;
			}
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_habit);
        // Must come before initRecycler, which uses mAlarmRecyclerView.
        ButterKnife.bind(this);

        // Order matters: initData builds habitInfo, which initRecycler hands to the adapter.
        initData();
        initTitleBar();
        initRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page and session that onResume started.
        MobclickAgent.onPageEnd("CreateHabitActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CreateHabitActivity");
        MobclickAgent.onResume(this);
    }

}
