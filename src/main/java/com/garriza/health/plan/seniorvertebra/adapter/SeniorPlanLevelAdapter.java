/*
 * Draws a row of level icons, one slot per position, defaulting to three. getView lights each slot
 * whose index is below level and greys the rest. For example, with count 3 and level 2, positions
 * 0 and 1 are lit and position 2 is grey. Callers change the count and level through update, which
 * redraws the row.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garriza.health.R;

/**
 * 方案适用等级
 */

public class SeniorPlanLevelAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Number of icon slots reported by getCount.
     */
    private int totalCount = 3;
    /**
     * Number of lit slots, counted from position 0. A value of 0 or less leaves every slot grey,
     * and a value at or above totalCount lights them all.
     */
    private int level;

    public SeniorPlanLevelAdapter(Context ctx) {
        mContext = ctx;
    }

    public SeniorPlanLevelAdapter(Context ctx, int count, int level) {
        this.mContext = ctx;
        this.totalCount = count;
        this.level = level;
    }

    public SeniorPlanLevelAdapter(Context ctx, int level) {
        this(ctx, 3, level);
    }


    public void update(int count, int level) {
        this.totalCount = count;
        this.level = level;
        notifyDataSetChanged();
    }

    /**
     * Resets the count to the default three, whatever count was set before.
     */
    public void update(int level) {
        this.totalCount = 3;
        this.level = level;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public Object getItem(int position) {
        // No per-item data exists; each slot is defined only by its position and level.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new item view is inflated on every call and convertView is not reused, so nothing
        // carries over from an earlier position.
        convertView = View.inflate(mContext, R.layout.item_level, null);

        ImageView levelIv = (ImageView) convertView.findViewById(R.id.iv_level);

        levelIv.setImageResource(
                position < level ? R.drawable.icon_plan_level_light : R.drawable.icon_plan_level_gray);

        return convertView;
    }
}
