/*
 * List adapter for walking history rows, each showing a day label, a step count and a calorie
 * count. setData swaps in a new list and notifies the list view. getView recycles rows through a
 * WalkingHistoryViewHolder stored as the row tag, and chooses the day label from the record's
 * create date: today, yesterday, or a string formatted from the date's second and third
 * dash-separated parts.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetBandStepsAck.WalkingData;
import com.garriza.healthSDK.util2.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class WalkingHistoryAdapter extends BaseAdapter {

    private List<WalkingData> dataList = new ArrayList<WalkingData>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the holder of the row being bound; getView reassigns it on every call.
     */
    WalkingHistoryViewHolder holder = null;

    public WalkingHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public WalkingData getWalkingData(int index) {
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        return dataList.get(index);
    }

    public void setData(List<WalkingData> list) {
        // A null or empty list is ignored, so the previous rows stay and no change is notified.
        if (list != null && !list.isEmpty()) {
            dataList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return getWalkingData(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; the views are looked up once here and kept in the holder
            // for reuse.
            convertView = inflater.inflate(R.layout.bracelet_history_cell, null);
            holder = new WalkingHistoryViewHolder();
            holder.dayText = (TextView) convertView.findViewById(R.id.day_tv);
            holder.stepText = (TextView) convertView.findViewById(R.id.step);
            holder.calorieText = (TextView) convertView.findViewById(R.id.calorie);
            holder.dayDivider = (TextView) convertView.findViewById(R.id.day_divider);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
            holder.topLine = (TextView) convertView.findViewById(R.id.top_line);
            holder.bottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (WalkingHistoryViewHolder) convertView.getTag();
        }

        WalkingData walkingData = getWalkingData(position);
        String createDate = walkingData.getCreateDate();
        // Today's rows show the divider and time views; yesterday's and older rows hide both with
        // GONE, which also frees their space.
        if (DateHelper.isTodayString(createDate)) {
            holder.dayText.setText(R.string.band_today_record);
            holder.dayDivider.setVisibility(View.VISIBLE); //显示分割符 "|"
            holder.timeText.setVisibility(View.VISIBLE); //显示时间
            // 没有设置时间
        } else if (DateHelper.isYesterday(createDate)) {
            holder.dayText.setText(R.string.band_yesterday_record);
            holder.dayDivider.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
        } else {
            // The date is split on dashes and needs exactly three parts; the second and third fill
            // the history record format, and otherwise the day text is not set.
            String[] split = createDate.split("-");
            if (split != null && split.length == 3) {
                holder.dayText.setText(context.getString(R.string.band_history_record, split[1], split[2]));
            }
            holder.dayDivider.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
        }
        holder.stepText.setText(Integer.toString(walkingData.getStep()));
        holder.calorieText.setText(Integer.toString(walkingData.getCalorie()));
        // The first row hides only its top line, so the connector starts at the first entry; every
        // other row shows both lines.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
