/*
 * Grid adapter for the user's habits, plus one trailing add cell that opens the habit list page.
 * setHabits hands each new list to the main-thread handler, which replaces the contents and
 * refreshes the grid. In edit mode every habit cell shows a delete icon and animates its icon. The
 * delete icon's listener and deleteHabit send the removal request, with DeleteHabitCallback2
 * passed as the callback.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.DeleteHabitArg;
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HabitGridAdapter extends BaseAdapter {
    /**
     * Package-visible so SetHabitsRunnable can replace its contents on the main thread.
     */
    List<GetLoadHabitPageAck.UserHabitListData> habits = new ArrayList<>();
    Context context;
    private boolean editMode;
    private Animation animation;

    public HabitGridAdapter(Context context) {
        this.context = context;
    }

    public GetLoadHabitPageAck.UserHabitListData getHabit(int position) {
        return habits.get(position);
    }

    public void setHabits(List<GetLoadHabitPageAck.UserHabitListData> newList) {
        // A null list is logged and ignored, leaving the current habits shown; an empty list
        // clears them.
        if (newList == null) {
            Logger.beginInfo().append("newList data is Null").end();
            return;
        }
        // Posted to the main handler so the list is changed and the grid notified on the UI
        // thread, whatever thread calls setHabits.
        BaseApp.getInstance().getMainHandler().post(new SetHabitsRunnable(this, newList));
    }

    /**
     * Does not refresh the grid; the caller must notify the adapter before the delete icons
     * change.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean getEditMode() {
        return editMode;
    }

    @Override
    public int getCount() {
        // Adds one cell for the add entry: 3 habits give a count of 4, with the add cell at
        // position 3.
        return habits.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getHabit(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The cell after the last habit is the fixed "add" entry
        if (position == habits.size()) {
            // The add cell is inflated fresh each time and carries no tag, which is why the habit
            // branch below will not reuse a tagless view.
            view = LayoutInflater.from(context).inflate(R.layout.layout_myhabit_gridview_item, null);
            ImageView iconView = (ImageView) view.findViewById(R.id.HabitModuleActivity_grideview_item_img);
            TextView titleView = (TextView) view.findViewById(R.id.HabitModuleActivity_grideview_item_title);
            iconView.setImageResource(R.drawable.icon_habit_add);
            titleView.setText(R.string.add);
            view.setOnClickListener(new OpenHabitListClickListener(this));
        } else {
            InfoViewHolder holder;
            if (view == null || view.getTag() == null) {
                holder = new InfoViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.layout_myhabit_gridview_item, null);
                holder.title = (TextView) view.findViewById(R.id.HabitModuleActivity_grideview_item_title);
                holder.leftIcon = (ImageView) view.findViewById(R.id.HabitModuleActivity_grideview_item_img);
                holder.rightIcon = (ImageView) view.findViewById(R.id.HabitModuleActivity_grideview_item_delete_img);
                view.setTag(holder);
            } else {
                holder = (InfoViewHolder) view.getTag();
            }
            // A null icon url becomes empty so the default habit icon is used.
            String iconUrl = habits.get(position).habitIconUrl == null ? "" : habits.get(position).habitIconUrl;
            holder.title.setText(habits.get(position).getHabitName());
            if (!StringUtils.isEmpty(iconUrl)) {
                ImageLoader.getInstance().displayImage(iconUrl, holder.leftIcon, AppContext.defaultImageOptions, null);
            } else {
                // Cancelling any pending load stops an earlier image request from landing on this
                // recycled icon after the default is set.
                ImageLoader.getInstance().cancelDisplayTask(holder.leftIcon);
                holder.leftIcon.setImageResource(R.drawable.heabit);
            }

            int habitId = getHabit(position).getHabitId();
            view.setOnClickListener(new HabitAddClickListener(this, habitId));
            animateDeleteButton(editMode, position, holder, view);
        }
        return view;
    }

    /**
     * In edit mode the cell is made unclickable so taps go to the delete icon, which is bound to
     * this position. The setOnClickListener call in getView makes the cell clickable again on
     * every bind, so leaving edit mode restores taps once the grid redraws.
     */
    private void animateDeleteButton(boolean editMode, int position, InfoViewHolder holder, View view) {
        if (editMode) {
            animation = AnimationUtils.loadAnimation(context, R.anim.anims);
            animation.reset();
            animation.setFillAfter(true);
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.leftIcon.startAnimation(animation);
            view.setClickable(false);
            holder.rightIcon.setOnClickListener(new HabitDeleteClickListener(this, position));
        } else {
            holder.leftIcon.clearAnimation();
            holder.rightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only sends a delete request for the habit id; the grid itself is not changed here.
     */
    final void deleteHabit(int habitId) {
        DeleteHabitArg ags = new DeleteHabitArg();
        ags.setHabitId(habitId);
        Logger.beginInfo().append(" deleteHabit data ").end();
        BaseApp.getService().getApi().deleteHabit(ags, new DeleteHabitCallback2(this));
    }

}
