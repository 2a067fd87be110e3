/*
 * Shows habit alarm clocks as rows of time, repeat days and an on/off switch, bound to the
 * settings activity that owns the adapter. update(list) replaces the backing list, while
 * update(item) and removeItem edit it in place, each followed by a redraw. Tapping a switch first
 * checks the network through the activity. It then flips the item's status in place and hands the
 * changed item to the activity to save.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.habit.HabitSettingsActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetHabitsAck;

import java.util.ArrayList;
import java.util.List;

public class HabitAlarmAdapter extends BaseAdapter {
	
	private List<GetHabitsAck.ClockInfo> mData = new ArrayList<GetHabitsAck.ClockInfo>();
	
	private HabitSettingsActivity mContext;
	
	public HabitAlarmAdapter(HabitSettingsActivity context) {
		mContext = context;
	}
	
	public void update(List<GetHabitsAck.ClockInfo> data) {
		// Keeps the caller's list itself, so later add and remove calls change that same list.
		mData = data;
		notifyDataSetChanged();
	}
	
	public void update(GetHabitsAck.ClockInfo obj) {
		mData.add(obj);
		notifyDataSetChanged();
	}
	
	public void removeItem(int position) {
		// Removes by index, so the position must be within 0 and getCount() minus one.
		mData.remove(position);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public GetHabitsAck.ClockInfo getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only new rows are built; a recycled row already holds its ViewHolder in the tag that
		// createView set.
		if (convertView == null) {
			convertView = createView();
		}

		setupData((ViewHolder) convertView.getTag(), position);

		return convertView;
	}
	
	private View createView() {
		View view = View.inflate(mContext, R.layout.item_habit_alarm, null);

		ViewHolder viewHolder = new ViewHolder();

		viewHolder.mAlarmTimeView = (TextView) view.findViewById(R.id.tv_alarm_time);
		viewHolder.mAlarmCycleView = (TextView) view.findViewById(R.id.tv_alarm_cycle);
		viewHolder.mAlarmSwitch = (ImageView) view.findViewById(R.id.clock_switch);

		view.setTag(viewHolder);

		return view;
	}

	private void setupData(final ViewHolder holder, final int position){
		
		GetHabitsAck.ClockInfo info = getItem(position);
		
		// Hour and minute each pass through Tools.intToString before filling the two slots of the
		// alarm time string resource.
		holder.mAlarmTimeView.setText(mContext.getString(R.string.text_habit_alarm_time, Tools.intToString(info.hour), Tools.intToString(info.minute)));
		holder.mAlarmCycleView.setText(Tools.convertToDayString(info.weeks));
		
		// Status 1 shows the on image; any other value shows the off image.
		int resId = (1 == info.status) ? R.drawable.habit_switch_on : R.drawable.habit_switch_off;
		holder.mAlarmSwitch.setImageResource(resId);
		holder.mAlarmSwitch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no network the switch is left unchanged and nothing is sent to the server.
				if(!mContext.checkNetEnv()) {
					BaseApp.getApp().showToast(R.string.network_not_available);
					return;
				}
				
				// Re-reads the item at click time so the toggle applies to the entry now at this
				// position.
				GetHabitsAck.ClockInfo info = getItem(position);
				updateView(holder, info);
				mContext.saveToServer(info);
			}
		});
	}
	
	public void updateView(final ViewHolder holder, GetHabitsAck.ClockInfo info) {
		int resId;
		
		// Status 0 becomes 1 and any other value becomes 0 (for example 2 turns off); the switch
		// image is set to match the new status.
		if(info.status == 0) {
			resId = R.drawable.habit_switch_on;
			info.status = 1;
		}else {
			resId = R.drawable.habit_switch_off;
			info.status = 0;
		} 
		holder.mAlarmSwitch.setImageResource(resId);
	}
	
	static class ViewHolder {
		public TextView mAlarmTimeView;
		public TextView mAlarmCycleView;
		public ImageView mAlarmSwitch;
	}

}
