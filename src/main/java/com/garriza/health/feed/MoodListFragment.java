/*
 * Shows a paged list of type 3 moods fetched from the API. loadPage records the page and sends a
 * request whose MoodListCallback posts ShowMoodListRunnable, which calls showMoodList on the main
 * thread to hand the data to the adapter. Pull-to-refresh shows the spinner and, after one second,
 * RefreshMoodRunnable resets page to 0 and reloads. addMood builds an item from a local
 * MeasureResult and the logged-in user and adds it straight to the adapter.
 */
package com.garriza.health.feed;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.adapter.MomentAdapter;
import com.garriza.health.model.MoodItem;
import com.garriza.health.model.MoodListHolder;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.login.UserInfo;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.util2.Item;
import com.garriza.healthSDK.util2.MeasureResult;

import java.util.ArrayList;
import java.util.Date;

public class MoodListFragment extends RefreshListFragment {
	
    private boolean loading = false;
    private MoodListHolder moodList = null;
    private MomentAdapter moodAdapter = null;
	/**
	 * Page index of the last request; showMoodList reads it to tell the adapter whether the data
	 * is the first page.
	 */
	int page = 0;

    public static MoodListFragment newInstance() {
        MoodListFragment instance = new MoodListFragment();
        return instance;
    }
	
    void showMoodList(GetMoodListAck ack) {
        // Skipped when the list view has not been created.
        if (listView != null) {
            // A fresh holder is filled from the response each time, so moodItems holds only this
            // response's entries.
            moodList = new MoodListHolder();
            showNoMoreIfEmpty(ack.data, page);
            MoodListHolder.fillMoods(moodList.getMoods(), ack.data, 0);
            ArrayList<MoodItem> moodItems = moodList.getMoods();
            // The flag is true only for page 0.
            moodAdapter.setMoments(moodItems, page == 0);
            loadingText.setText("加载更多");
            footerView.setVisibility(View.GONE);
        }
    }

    private void requestMoods(int index) {
        GetMoodByTypeArg arg = new GetMoodByTypeArg();
        arg.setPageOffset(index);
        arg.setType(3);
        BaseApp.getService().getApi().getMoodByType(arg, new MoodListCallback(this));
    }

    public void loadPage(int index) {
        // Requests are sent only once the list view exists; index 0 also scrolls the list back to
        // the top.
        if (listView != null) {
            if (index == 0) {
                listView.setSelection(0);
            }
            page = index;
            requestMoods(index);
        }
    }
    
    public void addMood(MeasureResult measureResult) {
        MoodItem moodItem = new MoodItem();
        // Fields come from the measurement: name as content, each item's type as a picture
        // address, age as click count and score as type; author and sort order both take the user
        // id.
        moodItem.setContent(measureResult.getName());
        ArrayList<String> pics = new ArrayList<String>();
        for (Item i : measureResult.getItems()) {
            pics.add(i.type);
        }
        moodItem.setPicAddrs(pics);
        moodItem.setClickCount(measureResult.getAge());
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        moodItem.setAuthorId(userInfo.getUserId());
        moodItem.setSortOrder(userInfo.getUserId());
        moodItem.setHeadPortraitUrl(userInfo.headUrl);
        moodItem.setWeiboId(userInfo.nickName);
        // Seconds since the epoch, from milliseconds divided by 1000.
        moodItem.setSecondTime(new Date().getTime() / 1000);
        moodItem.setType(measureResult.getScore());
        // Without an adapter, initAdapter has not run and the item is not shown.
        if (moodAdapter != null) {
            moodAdapter.addMoment(moodItem);
        }
    }

    @Override
    protected void initListView() {
        super.initListView();
        // The footer is attached once and starts hidden; the response handlers hide it again after
        // each load.
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        moodAdapter = new MomentAdapter(getActivity());
        listView.setAdapter(moodAdapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        refreshLayout.setRefreshing(true);
        // After 1000 ms RefreshMoodRunnable stops the spinner and reloads from page 0.
        AppContext.getAppContext().getMainHandler().postDelayed(new RefreshMoodRunnable(this), 1000);
    }

	@Override
	protected void loadNextPage() {
		super.loadNextPage();
		// Pre-increment, so with page at 2 it becomes 3 and page 3 is requested.
		loadPage(++page);
	}

	@Override
	protected void loadFirstPage() {
		super.loadFirstPage();
		// Reloads the current page value, which is 0 until a later page is loaded, and refresh
		// sets it back to 0.
		loadPage(page);
	}
}
