/*
 * Grid adapter that pairs each number in values with the label at the same index, showing one cell
 * per value with the label as its title and the number as its text.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriza.health.R;

public class StatisticsGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * The four-zero default is always replaced by the array passed to the constructor.
     */
    private long[] values = {0L, 0L, 0L, 0L};
    private String[] labels;

    /**
     * labels needs at least as many entries as values, since the count comes from values alone.
     */
    public StatisticsGridAdapter(Context context, long[] values, String[] labels) {
        this.context = context;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object getItem(int position) {
        return values[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        StatisticsViewHolder holder;
        if (view == null) {
            holder = new StatisticsViewHolder();
            view = View.inflate(context, R.layout.grid_item_step_statics, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.valueView = (TextView) view.findViewById(R.id.tv_statics);
            view.setTag(holder);
        } else {
            holder = (StatisticsViewHolder) view.getTag();
        }

        holder.titleView.setText(labels[position]);
        // Appending an empty string turns the long into its decimal text, e.g. 1200 shows as 1200.
        holder.valueView.setText(values[position] + "");
        return view;
    }
}
