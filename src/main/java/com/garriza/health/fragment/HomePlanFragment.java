/*
 * Shows the user's plans as a list, with decorations that depend on what the server returns.
 * onCreateView builds the header and footer views, registers a broadcast receiver on the parent
 * activity, and starts the first load through getHomePlanList. Each load, whether the first or one
 * triggered by the broadcast, ends in initPlanList on the app handler, which rebuilds the list
 * contents and its decorations. The receiver registered in onCreateView is unregistered again in
 * onDestroyView.
 */
package com.garriza.health.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.activity.PlanListActivity;
import com.garriza.health.adapter.HomePlanAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.UserPlanListAck;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.user.UserConfig;

import java.util.ArrayList;
import java.util.List;

public class HomePlanFragment extends BaseScrollFragment {
    final static String TAG = "tag." + HomePlanFragment.class.getSimpleName();

    private ListView mListView = null;
    private LayoutInflater mLayoutInflater = null;
    private View mNewPlanView = null;

    private BroadcastReceiver receiver;
    private TextView mMoreBtn = null;
    private View mMorePlanView = null;
    private View mRecommendedView = null;
    private TextView mRecommendTv = null;

    private ArrayList<UserPlanListAck.Data> mPlanList = null;
    private HomePlanAdapter mPlanAdapter = null;
    private int mRecommendedId = 0;

    @Override
    public CharSequence getTitle(Resources resources) {
        return resources.getString(R.string.fragment_habit_title);
    }

    @Override
    public String getSelfTag() {
        return TAG;
    }

    /**
     * Returns false until onCreateView has created the list, so the hosting scroll container can
     * ask before the view exists.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mListView != null && mListView.canScrollVertically(direction);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        final Activity parentActivity = getActivity();

        // Reload the plan list whenever a senior plan update is broadcast
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.health.updateSeniorPlan");
        // Each matching broadcast starts a fresh server request, and the list is rebuilt from
        // scratch once the reply arrives.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.garriza.health.updateSeniorPlan")) {
                    getHomePlanList();
                }
            }
        };
        // Registered on the activity rather than the fragment, so onDestroyView must unregister it
        // from the same activity.
        parentActivity.registerReceiver(receiver, filter);

        mLayoutInflater = LayoutInflater.from(parentActivity);
        mMorePlanView = mLayoutInflater.inflate(R.layout.home_habit_more_layout, null);
        mMoreBtn = (TextView) mMorePlanView.findViewById(R.id.habit_more_tv);
        mMoreBtn.setText(R.string.home_plan_find_more);
        mMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanListActivity.start(parentActivity);
            }
        });

        mRecommendedView = mLayoutInflater.inflate(R.layout.home_plan_recommend_layout, null);
        mRecommendTv = (TextView) mRecommendedView.findViewById(R.id.recommend_tv);
        // Tapping the recommendation hides it at once and records its id in UserConfig.
        // initPlanList checks that flag, so the same plan is not offered again on later reloads.
        mRecommendedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.removeHeaderView(mRecommendedView);
                UserConfig.getConfig().setisPlanRecommended(mRecommendedId, true);
                PlanListActivity.start(parentActivity);
            }
        });

        mNewPlanView = mLayoutInflater.inflate(R.layout.home_plan_new_layout, null);

        mListView = (ListView) view.findViewById(R.id.scroll);
        mPlanAdapter = new HomePlanAdapter(getActivity());
        getHomePlanList();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Any exception from unregistering is caught and dropped, so super.onDestroyView still
        // runs.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    private void getHomePlanList() {
        // A reply is used only when it is non-null, has recode 1 and carries data, and the list is
        // then rebuilt on the app handler. Any other non-null reply shows its message as a toast,
        // while a null reply changes nothing.
        BaseApp.getProxy().getMainProxy().getUserPlanList(new MainProxy.RequestNotify<UserPlanListAck>() {
            @Override
            public void onMsg(final UserPlanListAck ack) {
                if (ack != null && ack.getRecode() == 1 && ack.getData() != null) {
                    AppContext.getAppContext().getAppHandler().post(new Runnable() {
                        public void run() {
                            initPlanList(ack.getData());
                        }
                    });
                } else if (ack != null) {
                    AppContext.getAppContext().showtoast(ack.getMsg());
                }
            }
        });
    }

    /**
     * mRecommendedId is reset on each reload, so it holds the highest unsubscribed id in this list.
     * The header text follows that id, e.g. ids 3 and 7 unsubscribed leave 7
     * and its name.
     */
    private void initPlanList(List<UserPlanListAck.Data> tempData) {
        mPlanList = new ArrayList<>();
        mRecommendedId = 0;
        boolean hasSub = false;
        // Subscribed plans (isSubscribe 1) go into the displayed list. Unsubscribed ones
        // (isSubscribe 0) only compete for the recommendation, so the header text ends up naming
        // the last maximum found.
        for (int i = 0; i < tempData.size(); i++) {
            if (tempData.get(i).getIsSubscribe() == 1) {
                mPlanList.add(tempData.get(i));
                hasSub = true;
            }
            if (tempData.get(i).getIsSubscribe() == 0 && tempData.get(i).getId() > mRecommendedId) {
                mRecommendedId = tempData.get(i).getId();
                mRecommendTv.setText(tempData.get(i).getPlanName() + "全新上线！");
            }
        }

        // All three decorations are removed before the new ones are chosen, so repeated reloads
        // never stack duplicate headers or footers.
        mListView.removeHeaderView(mNewPlanView);
        mListView.removeHeaderView(mRecommendedView);
        mListView.removeFooterView(mMorePlanView);
        // With no subscribed plan, the full server list is shown under the new-plan header.
        // Otherwise the subscribed plans get the more-plans footer, plus the recommendation header
        // if an unsubscribed id was found that UserConfig has not marked yet.
        if (!hasSub) {
            mPlanList.clear();
            mPlanList = (ArrayList<UserPlanListAck.Data>) tempData;
            mListView.addHeaderView(mNewPlanView);
        } else {
            mListView.addFooterView(mMorePlanView);
            if (mRecommendedId != 0 && !UserConfig.getConfig().isPlanRecommended(mRecommendedId)) {
                mListView.addHeaderView(mRecommendedView);
            }
        }

        // hasSub goes to the adapter along with the list, since the list holds only subscribed
        // plans when it is true and every plan when it is false.
        mPlanAdapter.setData(mPlanList, hasSub);
        mPlanAdapter.notifyDataSetChanged();
        mListView.setAdapter(mPlanAdapter);
    }
}
