/*
 * Binds food cards into a BaseAdapter and reuses row views through a ViewHolder stored as each
 * view's tag. getView inflates a row only when no recycled view is offered. setupView then
 * rewrites the holder's image, listener, visibility and text for the current item, so nothing from
 * an earlier item survives recycling. Tapping a card's picture opens the calorie web page in
 * CordovaBrowserActivity. Cards without a picture show a bowl placeholder and are not clickable.
 * update swaps in a new list and redraws.
 */
package com.garriza.health.plan.vertebra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GetDietaryInfoAck.FoodDetail> mData;

    public HorizontalScrollViewAdapter(Context context, List<GetDietaryInfoAck.FoodDetail> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        if (null != list) {
            mData = list;
        } else {
            mData = new ArrayList<GetDietaryInfoAck.FoodDetail>();
        }
    }

    /**
     * A null list is ignored, leaving the current data and views as they are.
     */
    public void update(List<GetDietaryInfoAck.FoodDetail> data) {
        if (null != data) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Hands out the adapter's own list, not a copy, so edits to it show only after the adapter is
     * told the data changed.
     */
    public List<GetDietaryInfoAck.FoodDetail> getData() {
        return mData;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public GetDietaryInfoAck.FoodDetail getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = createView();
        }
        // Rows are only ever made by createView, so the tag is a ViewHolder here.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        setupView(position, holder);
        return convertView;
    }

    private View createView() {
        View convertView = mInflater.inflate(R.layout.item_plan_food_info, null);
        ViewHolder holder = new ViewHolder();
        holder.iconIv = (ImageView) convertView.findViewById(R.id.ic_food_info);
        holder.nameTv = (TextView) convertView.findViewById(R.id.tv_food_name);
        holder.noteTv = (TextView) convertView.findViewById(R.id.tv_food_note);
        convertView.setTag(holder);
        return convertView;
    }

    private void setupView(int position, ViewHolder holder) {
        final GetDietaryInfoAck.FoodDetail detail = getItem(position);

        String iconUrl = detail.getPicAddr();
        if (!Tools.isStrEmpty(iconUrl)) {
            ImageLoader.getInstance().displayImage(Tools.getOriginalImageUrl(iconUrl),
                    holder.iconIv, AppContext.options_img_default, null);
            holder.iconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/mod_calorie_con.html?id=" +
                            detail.getCalorieId();

                    Intent it = new Intent();
                    it.setClass(mContext, CordovaBrowserActivity.class);
                    it.putExtra("MODEL_ID", 5);
                    it.putExtra("URL", url);
                    mContext.startActivity(it);
                }
            });
        } else {
            // Cancels any load still pending for this recycled image view; otherwise an earlier
            // item's picture could arrive after the placeholder is set.
            ImageLoader.getInstance().cancelDisplayTask(holder.iconIv);
            holder.iconIv.setImageResource(R.drawable.ic_plan_bowl);
            // Clears the previous item's click handler, which a recycled view may still carry.
            holder.iconIv.setOnClickListener(null);
            holder.iconIv.setClickable(false);
        }

        String name = detail.getCalorieName();
        // An empty name collapses its view with GONE, and a non-empty one sets VISIBLE again
        // because the recycled view may have been hidden for an earlier item; the tips below
        // follow the same rule.
        if (!Tools.isStrEmpty(name)) {
            holder.nameTv.setVisibility(View.VISIBLE);
            holder.nameTv.setText(name);
        } else {
            holder.nameTv.setVisibility(View.GONE);
        }

        String tips = detail.getCalorieTips();
        if (!Tools.isStrEmpty(tips)) {
            holder.noteTv.setVisibility(View.VISIBLE);
            holder.noteTv.setText(tips);
        } else {
            holder.noteTv.setVisibility(View.GONE);
        }

    }


    /**
     * Holds the three child views found once in createView, so binding a row does not search its
     * layout again.
     */
    static class ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView noteTv;
    }


}
