/*
 * Shows the user's habits as a scrolling list tab and keeps that list current. onCreateView
 * registers a receiver for the habit-change broadcast and inflates a "find more" footer and an
 * "add habit" header. Clicks on either open the habit list web page in CordovaBrowserActivity. It
 * then calls getHomeHabitList, which requests the habit list through the main proxy and posts a
 * successful reply to the app handler, where initHabit rebuilds the ListView. onDestroyView
 * unregisters the receiver that onCreateView registered.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.adapter.HomeHabitAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.network.model.GetUserHabitListArg;
import com.garriza.healthSDK.service.MainProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab listing the user's habits. It reloads whenever a "com.garriza.health.habitChange"
 * broadcast arrives while its view exists.
 */
public class HomeHabitFragment extends BaseScrollFragment {
    /**
     * Returned by getSelfTag as this fragment's identifying tag.
     */
    final static String TAG = "tag.HomeHabitFragment";

    private TextView mMoreBtn;
    private View mMoreHabitView;
    private View mAddHabitView;
    private LayoutInflater mLayoutInflater;
    private ListView mListView;
    private HomeHabitAdapter mHabitAdapter = null;
    private ArrayList<GetUserHabitListAck.UserHabitListData> mHabitList = null;

    private BroadcastReceiver receiver;

    @Override
    public CharSequence getTitle(Resources r) {
        return r.getString(R.string.fragment_plan_title);
    }

    @Override
    public String getSelfTag() {
        return TAG;
    }

    /**
     * Gives false until onCreateView has created the list, then defers to the ListView's own
     * scroll check.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mListView != null && mListView.canScrollVertically(direction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_habit, container, false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garriza.health.habitChange");

        // Any matching broadcast refetches the whole list from the server. The action check
        // repeats the filter's single action.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.garriza.health.habitChange")){
                    getHomeHabitList();
                }
            }
        };

        // Registered on the activity rather than the fragment, so onDestroyView must unregister it
        // against the same activity.
        getActivity().registerReceiver(receiver, intentFilter);

        final Activity parentActivity = getActivity();
        mLayoutInflater = LayoutInflater.from(parentActivity);

        // Inflated with no parent because initHabit attaches them later as a list header or
        // footer, not into this layout.
        mMoreHabitView = mLayoutInflater.inflate(R.layout.home_habit_more_layout, null);
        mAddHabitView = mLayoutInflater.inflate(R.layout.home_habit_add_layout, null);

        mMoreBtn = (TextView)mMoreHabitView.findViewById(R.id.habit_more_tv);
        mMoreBtn.setText(R.string.home_habit_find_more);
        mMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons open the same page, and only the analytics event name differs
                // between them.
                String habitlist = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/habitlist.html";
                MobclickAgent.onEvent(parentActivity, "event_15");
                startActivity(new Intent(getActivity(), CordovaBrowserActivity.class).putExtra("URL", habitlist));
            }
        });
        mAddHabitView.findViewById(R.id.habit_add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String habitlist = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/habitlist.html";
                MobclickAgent.onEvent(parentActivity, "event_14");
                startActivity(new Intent(getActivity(), CordovaBrowserActivity.class).putExtra("URL", habitlist));
            }
        });

        mListView = (ListView)view.findViewById(R.id.scroll);
        // A transparent drawable as divider hides the separator lines between rows.
        mListView.setDivider(parentActivity.getResources().getDrawable(R.color.transparent));
        // The adapter is created here but attached to the list only in initHabit, once the first
        // reply arrives.
        mHabitAdapter = new HomeHabitAdapter(parentActivity);
        getHomeHabitList();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Any exception from unregistering is ignored, so super.onDestroyView still runs.
        try{
            if(getActivity()!=null)
                getActivity().unregisterReceiver(receiver);
        }catch (Exception e){
        }
        super.onDestroyView();
    }

    private void getHomeHabitList(){
        final GetUserHabitListArg getUserHabitListArg = new GetUserHabitListArg();
        getUserHabitListArg.setDay(0);
        BaseApp.getProxy().getMainProxy().getUserHabitList(getUserHabitListArg, new MainProxy.RequestNotify<GetUserHabitListAck>() {
            public void onMsg(final GetUserHabitListAck ack) {
                // The reply is handed to the app handler before any view work. Only a recode of 1
                // counts as success, and any other or null reply leaves the list as it was.
                AppContext.getAppContext().getAppHandler().post(new Runnable() {
                    public void run() {
                        if(ack!=null && ack.getRecode() == 1)
                            initHabit(ack.getData());
                    }
                });
            }
        });
    }

    private void initHabit(List<GetUserHabitListAck.UserHabitListData> tempData){

        mHabitList = (ArrayList<GetUserHabitListAck.UserHabitListData>)tempData;
        // Both extras are removed first because every reload adds one of them again, so at most
        // one stays attached. For example, if a reload goes from 3 habits to 0, the footer is
        // removed and the header is added.
        mListView.removeFooterView(mMoreHabitView);
        mListView.removeHeaderView(mAddHabitView);

        // An empty list shows only the add prompt at the top. A non-empty list gets the find-more
        // link below its rows.
        if(mHabitList.size() == 0){
            mListView.addHeaderView(mAddHabitView);
        }else{
            mListView.addFooterView(mMoreHabitView);
        }

        mHabitAdapter.setData(mHabitList);
        mHabitAdapter.notifyDataSetChanged();
        mListView.setAdapter(mHabitAdapter);
        // A long press clears the row's ripple-complete listener and returns false, so the long
        // press is reported as not handled.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView,
                                           View view, int i, long l) {
                RippleView rv = (RippleView)view.findViewById(R.id.ripple_habit_item);
                rv.setOnRippleCompleteListener(null);
                return false;
            }
        });
    }

}
