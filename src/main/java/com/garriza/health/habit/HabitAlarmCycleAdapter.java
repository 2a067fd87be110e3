/*
 * Shows seven day cells whose chosen state lives in a char array of '1' (chosen) and '0', one per
 * day in textForDays order. The constructor sizes the cells from the screen width and starts with
 * all days chosen; the update methods replace or flip days and redraw, and getData hands back the
 * pattern as a string.
 */
package com.garriza.health.habit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.common.Tools;

@SuppressLint("NewApi")
public class HabitAlarmCycleAdapter extends BaseAdapter {
	
	private Context mContext;
	private Integer[] textForDays = { R.string.day_mon, R.string.day_tue, R.string.day_wed, R.string.day_thu, R.string.day_fri,
			R.string.day_sta, R.string.day_sun };
	private char[] mData;
	private int itemSize;

	public HabitAlarmCycleAdapter(Context mContext) {
		this.mContext = mContext;
		// The context must be an Activity, since getColumnWidth casts it to read the display size.
		itemSize = getColumnWidth();
		mData = "1111111".toCharArray();
	}
	
	/**获取数据
	 * @return	七天的缓存*/
	public String getData() {
		return String.valueOf(mData);
	}

	/**更新数据
	 * @param data	七天的字符串*/
	public void update(String data) {
		if (!Tools.isStrEmpty(data)) {
			// The days stay unchanged when Tools.isStrEmpty reports the string empty.
			mData = data.toCharArray();
			notifyDataSetChanged();
		}
		
	}
	
	public void update(char[] data) {
		mData = data;
		notifyDataSetChanged();
	}
	
	/**更新数据集合中某一项
	 * @param	position数据的位数*/
	public void update(int position) {
		// Flips one day: '1' becomes '0', and any other character becomes '1'.
		mData[position] = '1' == getItem(position) ? '0' : '1';
		notifyDataSetChanged();
	}

	/**获取item的宽度*/
	@SuppressWarnings("deprecation")
	private int getColumnWidth() {
		Display defaultDisplay = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		Point p = new Point();
		defaultDisplay.getSize(p);
		int screenWidth = p.x;
		// Seven columns share the width left after 32dp, each less 8dp; if those are 96px and 24px
		// on a 1080px screen, (1080-96)/7 is 140, giving 116px.
		int columnWidth = (screenWidth - Tools.dip2px(mContext, 32)) / 7 - Tools.dip2px(mContext, 8);
		return columnWidth;
	}

	@Override
	public int getCount() {
		return mData.length;
	}

	/**每条数据的状态， 1为选中，0为未选中*/
	@Override
	public Character getItem(int position) {
		return mData[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({ "ViewHolder", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		convertView = View.inflate(mContext, R.layout.item_habit_cycle, null);
		TextView nTextView = (TextView) convertView.findViewById(R.id.day_text_view);
		ViewGroup.LayoutParams layoutParams = nTextView.getLayoutParams();
		layoutParams.width = itemSize;
		layoutParams.height = itemSize;
		nTextView.setLayoutParams(layoutParams);
		nTextView.setText(textForDays[position]);
		// Chosen days get the red circle, others the default one.
		int resId = '1' == getItem(position) ? R.drawable.red_circle:R.drawable.default_circle;
		Drawable d=mContext.getResources().getDrawable(resId);
		nTextView.setBackground(d);
		return convertView;
	}

}
