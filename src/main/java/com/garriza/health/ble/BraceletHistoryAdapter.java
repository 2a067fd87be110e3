/*
 * Lists daily walking records, one row each, with a day label, step count and calorie count.
 * setData swaps in a new list and refreshes the list view. getView reuses row views through a
 * ViewHolder kept as each view's tag. It labels today and yesterday specially and builds other
 * labels from the month and day parts of the record's date string.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetBandStepsAck;
import com.garriza.healthSDK.tool.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BraceletHistoryAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater; // 得到一个LayoutInflater对象用来导入布局
	private Context mContext;
	/**
	 * Shared field reassigned on every getView call, so it only refers to the current row's views
	 * during that call.
	 */
	ViewHolder holder = null;

	/**
	 * Starts empty, so getCount returns 0 until setData supplies records.
	 */
	private List<GetBandStepsAck.WalkingData> walkingInfos = new ArrayList<GetBandStepsAck.WalkingData>();

	public BraceletHistoryAdapter(Context context) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;

	}

	@Override
	public int getCount() {
		return walkingInfos!=null ? walkingInfos.size() : 0; // 返回列表的长度
	}

	@Override
	public GetBandStepsAck.WalkingData getItem(int position) {
		return walkingInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated and its views are looked up once, then cached in the tag so
		// recycled rows skip findViewById.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.bracelet_history_cell,
					null);
			holder = new ViewHolder();
			holder.day_tv = (TextView) convertView
					.findViewById(R.id.day_tv);
			holder.step_tv = (TextView) convertView
					.findViewById(R.id.step);
			holder.calorie_tv = (TextView) convertView
					.findViewById(R.id.calorie);

			holder.day_divider = (TextView) convertView.findViewById(R.id.day_divider);
			holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.top_line = (TextView)convertView.findViewById(R.id.top_line);
			holder.bottom_line = (TextView)convertView.findViewById(R.id.bottom_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetBandStepsAck.WalkingData walkingInfo = getItem(position);
		String uploadDateString = walkingInfo.getCreateDate();
		// Every branch sets the divider and time visibility explicitly because a recycled row may
		// still carry the state of an earlier record.
		if (DateUtils.isToday(uploadDateString)) {
			holder.day_tv.setText(R.string.band_today_record);
			holder.day_divider.setVisibility(View.VISIBLE);
			holder.time_tv.setVisibility(View.VISIBLE);
		} else if (DateUtils.isYesterday(uploadDateString)) {
			holder.day_tv.setText(R.string.band_yesterday_record);
			holder.day_divider.setVisibility(View.GONE);
			holder.time_tv.setVisibility(View.GONE);
		} else {
			// A year-month-day string splits into three parts, and parts 1 and 2 become the month
			// and day arguments of the history label.
			String[] values = uploadDateString.split("-");
			if (values != null && values.length == 3) {
				holder.day_tv.setText(mContext.getString(
						R.string.band_history_record, values[1], values[2]));
			}
			holder.day_divider.setVisibility(View.GONE);
			holder.time_tv.setVisibility(View.GONE);
		}
		holder.step_tv.setText(Integer.toString(walkingInfo.getStep()));
		holder.calorie_tv.setText(Integer.toString(walkingInfo.getCalorie()));
		// The first row hides its top line so nothing is drawn above it; INVISIBLE keeps its space
		// so rows stay aligned.
		if (position == 0) {
			holder.top_line.setVisibility(View.INVISIBLE);
			holder.bottom_line.setVisibility(View.VISIBLE);
		} else {
			holder.top_line.setVisibility(View.VISIBLE);
			holder.bottom_line.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public void setData(List<GetBandStepsAck.WalkingData> list) {
		// A null or empty list is ignored, so the rows already shown stay in place.
		if(list != null && !list.isEmpty()){
			walkingInfos = list;
			notifyDataSetChanged();
		}
	}

	/**
	 * 存放控件的ViewHolder
	 */
	static class ViewHolder {
		TextView day_tv;
		TextView step_tv;
		TextView calorie_tv;
		TextView top_line;
		TextView bottom_line;

		TextView day_divider;
		TextView time_tv;
	}
}
