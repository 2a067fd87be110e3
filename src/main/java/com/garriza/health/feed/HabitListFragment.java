/*
 * Tab page listing the user's habits. onCreateView registers a receiver for the
 * "com.garriza.health.habitChange" broadcast, prepares the list with an add header and a find-more
 * footer, then calls loadHabits. The reply travels through HabitListCallback and HabitListPoster
 * into showHabits, which picks header or footer by list size and binds the adapter. onDestroyView
 * unregisters the receiver that onCreateView registered.
 */
package com.garriza.health.feed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.HabitAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.network.model.GetUserHabitListArg;
import com.garriza.healthSDK.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class HabitListFragment extends TabItem {
    private TextView moreText;
    private LayoutInflater inflater;
    private View headerView;
    private View footerView;
    private ListView listView;
    /**
     * Null until onCreateView; showHabits relies on it being set.
     */
    private HabitAdapter adapter = null;
    /**
     * Last list handed to showHabits and passed on to the adapter.
     */
    private ArrayList<GetUserHabitListAck.UserHabitListData> habits = null;
    /**
     * Registered in onCreateView and unregistered in onDestroyView.
     */
    private BroadcastReceiver habitReceiver;

    @Override
    public CharSequence getTitle(Resources resources) {
        return resources.getString(R.string.fragment_habit_title);
    }

    @Override
    public String getKey() {
        return "tag.HomeHabitFragment";
    }

    @Override
    public boolean canScrollVertically(int dir) {
        // Reports false before onCreateView has found the list, so callers may ask before the view
        // exists.
        if (listView != null) {
            return listView.canScrollVertically(dir);
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_habit, container, false);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.health.habitChange");
        habitReceiver = new HabitChangeReceiver(this);
        // The AppConfig permission name restricts the receiver to senders holding that permission;
        // with a null handler, onReceive runs on the main thread.
        getActivity().registerReceiver(habitReceiver, filter, AppConfig.broadcastReceiverName, null);

        Activity activity = getActivity();

        this.inflater = LayoutInflater.from(activity);
        // Header and footer are inflated without a parent because the ListView attaches them
        // itself when showHabits adds them.
        footerView = this.inflater.inflate(R.layout.home_habit_more_layout, null);
        headerView = this.inflater.inflate(R.layout.home_habit_add_layout, null);
        moreText = (TextView) footerView.findViewById(R.id.habit_more_tv);
        moreText.setText(R.string.home_habit_find_more);
        moreText.setOnClickListener(new HabitMoreClickListener(this, activity));
        headerView.findViewById(R.id.habit_add_tv).setOnClickListener(new HabitAddClickListener(this, activity));
        listView = (ListView) rootView.findViewById(R.id.scroll);
        listView.setDivider(activity.getResources().getDrawable(R.color.transparent));
        // The adapter is only set on the list in showHabits, once data has arrived.
        adapter = new HabitAdapter(activity);

        // The request is sent last, after listView, adapter and both extra views exist, because
        // showHabits uses all of them.
        loadHabits();

        return rootView;
    }

    final void loadHabits() {
        GetUserHabitListArg arg = new GetUserHabitListArg();
        arg.setDay(0);
        // The result does not come back here; it arrives later through HabitListCallback, which
        // posts it to the main handler.
        BaseApp.getServiceManager().getHealthService().getUserHabitList(arg, new HabitListCallback(this));
    }

    void showHabits(List<GetUserHabitListAck.UserHabitListData> list) {
        habits = (ArrayList<GetUserHabitListAck.UserHabitListData>) list;
        // Both extra views are removed first, so repeated reloads never stack duplicates. An empty
        // list then gets the add header and a non-empty one the find-more footer; e.g. 0 habits
        // shows only the add prompt.
        listView.removeFooterView(footerView);
        listView.removeHeaderView(headerView);
        if (habits.size() == 0) {
            listView.addHeaderView(headerView);
        } else {
            listView.addFooterView(footerView);
        }
        adapter.setHabits(habits);
        adapter.notifyDataSetChanged();
        // The adapter is set again after the header and footer change, so the list rebuilds its
        // wrapping adapter with the current extra views.
        listView.setAdapter(adapter);
        // Re-attached on each reload; each call replaces the previous listener.
        listView.setOnItemLongClickListener(new HabitItemLongClickListener(this));
    }

    @Override
    public void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch swallows that and any other exception so super.onDestroyView still
        // runs.
        try {
            if (getActivity() != null)
                getActivity().unregisterReceiver(habitReceiver);
        } catch (Exception ignore) {
        }
        super.onDestroyView();
    }
}
