/*
 * Tab page listing the user's plans. onCreateView registers a receiver for the
 * "com.garriza.health.updateSeniorPlan" broadcast, builds a find-more footer, a recommendation
 * header and a new-plan header, then calls loadPlans. The reply travels through PlanListCallback
 * and PlanListPoster into showPlans, which splits it into subscribed plans and the newest
 * unsubscribed plan, chooses the extra views and binds the adapter. listView, recommendView and
 * latestPlanId are package-visible because RecommendClickListener removes the header and records
 * latestPlanId when the recommendation is tapped.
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
import com.garriza.health.adapter.PlanAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.network.model.UserPlanListAck;
import com.garriza.healthSDK.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PlanListFragment extends TabItem {
    /**
     * Package-visible so RecommendClickListener can remove the recommendation header from it.
     */
    ListView listView;
    private View newPlanView;
    View recommendView;
    /**
     * Highest id among unsubscribed plans in the latest list. showPlans resets it on each reload.
     */
    int latestPlanId = 0;
    private TextView moreText;
    private LayoutInflater inflater;
    private TextView recommendText;
    private View footerView;
    /**
     * What the adapter shows: only the subscribed plans, or the whole reply when none is
     * subscribed.
     */
    private ArrayList<UserPlanListAck.Data> plans = null;
    private PlanAdapter adapter = null;
    /**
     * Registered in onCreateView and unregistered in onDestroyView.
     */
    private BroadcastReceiver planReceiver;

    @Override
    public CharSequence getTitle(Resources resources) {
        return resources.getString(R.string.fragment_plan_title);
    }

    @Override
    public String getKey() {
        return "tag.HomePlanFragment";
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
        View rootView = inflater.inflate(R.layout.fragment_plan, container, false);

        Activity activity = getActivity();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.health.updateSeniorPlan");
        planReceiver = new PlanUpdateReceiver(this);
        // Only senders holding the AppConfig permission reach this receiver.
        activity.registerReceiver(planReceiver, filter, AppConfig.broadcastReceiverName, null);

        this.inflater = LayoutInflater.from(activity);
        // Reuses the habit footer layout, with plan-specific text set below.
        footerView = this.inflater.inflate(R.layout.home_habit_more_layout, null);
        moreText = (TextView) footerView.findViewById(R.id.habit_more_tv);
        moreText.setText(R.string.home_plan_find_more);
        moreText.setOnClickListener(new PlanMoreClickListener(this, activity));
        recommendView = this.inflater.inflate(R.layout.home_plan_recommend_layout, null);
        recommendText = (TextView) recommendView.findViewById(R.id.recommend_tv);
        // A tap removes this header, flags latestPlanId in AppPrefs and opens the plan list.
        recommendView.setOnClickListener(new RecommendClickListener(this, activity));
        newPlanView = this.inflater.inflate(R.layout.home_plan_new_layout, null);
        listView = (ListView) rootView.findViewById(R.id.scroll);
        // Created here but only set on the list in showPlans.
        adapter = new PlanAdapter(getActivity());

        // Requested last, once listView, the adapter and all three extra views exist, because
        // showPlans uses them.
        loadPlans();

        return rootView;
    }

    final void loadPlans() {
        BaseApp.getServiceManager().getHealthService().getUserPlanList(new PlanListCallback(this));
    }

    void showPlans(List<UserPlanListAck.Data> list) {
        // The list and latestPlanId are rebuilt on every reload, so a plan subscribed since the
        // last call no longer counts as the newest unsubscribed one.
        plans = new ArrayList<>();
        latestPlanId = 0;
        boolean hasSubscribe = false;
        // One pass does both jobs: plans with isSubscribe 1 are collected, and among those with
        // isSubscribe 0 the highest id wins and sets the recommendation text. E.g. unsubscribed
        // ids 3, 7 and 5 leave latestPlanId 7 with plan 7's name; other isSubscribe values fall in
        // neither group.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsSubscribe() == 1) {
                hasSubscribe = true;
                plans.add(list.get(i));
            }
            if (list.get(i).getIsSubscribe() == 0) {
                if (list.get(i).getId() > latestPlanId) {
                    latestPlanId = list.get(i).getId();
                    recommendText.setText(list.get(i).getPlanName() + "\u5168\u65b0\u4e0a\u7ebf\uff01");
                }
            }
        }

        // All three extra views are removed before any is added again, so repeated reloads never
        // duplicate them.
        listView.removeHeaderView(newPlanView);
        listView.removeHeaderView(recommendView);
        listView.removeFooterView(footerView);
        // With no subscriptions, plans switches to the full reply and the new-plan header is
        // shown; the recommendation header is not shown in this case.
        if (!hasSubscribe) {
            plans.clear();
            plans = (ArrayList<UserPlanListAck.Data>) list;
            listView.addHeaderView(newPlanView);
        } else {
            listView.addFooterView(footerView);
            // The recommendation appears only when some unsubscribed plan has a positive id and
            // that id is not yet flagged in AppPrefs; RecommendClickListener sets the flag on tap.
            if (latestPlanId != 0 && !AppPrefs.getInstance().getFlag(latestPlanId))
                listView.addHeaderView(recommendView);
        }
        adapter.setData(plans, hasSubscribe);
        adapter.notifyDataSetChanged();
        // The adapter is set again after the extra views change, so the list picks up the current
        // header and footer.
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch swallows it so super.onDestroyView still runs.
        try {
            if (getActivity() != null)
                getActivity().unregisterReceiver(planReceiver);
        } catch (Exception ignore) {
        }
        super.onDestroyView();
    }
}
