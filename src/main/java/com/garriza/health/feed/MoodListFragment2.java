/*
 * Shows mood entries in a pull-to-refresh list with a load-more footer. Unlike the message lists,
 * page is set before each request in loadPage, so bindMoods reads the latest requested page rather
 * than one carried by the reply. Swipe refresh, scroll-state callbacks, first load and the
 * load-more listener all pass through loadPage to fetchMoods and MoodCallback.
 */
package com.garriza.health.feed;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.adapter.MomentAdapter;
import com.garriza.health.model.MoodItem;
import com.garriza.health.model.MoodListHolder;
import com.garriza.health.widget.ScrollStateListener;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;

import java.util.ArrayList;

public class MoodListFragment2 extends RefreshListFragment implements ScrollStateListener{
	
	/**
	 * Zero-based page of the latest request; loadNextPage and onScrollFinished raise it before
	 * loading, e.g. 2 becomes 3.
	 */
	protected int page = 0;
	private boolean refreshing = false;
    private MoodListHolder moodData = null;
    private MomentAdapter adapter = null;

    public static MoodListFragment2 newInstance() {
        return new MoodListFragment2();
    }

    void bindMoods(GetMoodListAck moodAck) {
        if (listView == null) return;
        
        moodData = new MoodListHolder();
        showNoMoreIfEmpty(moodAck.data, page);
        int type = 0;
        MoodListHolder.fillMoods(moodData.getMoods(), moodAck.data, type);
        ArrayList<MoodItem> moods = moodData.getMoods();
        // The flag is true only for page 0, as after a refresh.
        adapter.setMoments(moods, page == 0);
        // Every bound reply resets the footer text and hides the footer.
        loadingText.setText("加载更多");
        footerView.setVisibility(View.GONE);
    }

    private void fetchMoods(int pageIndex) {
        GetMoodByTypeArg itemArg = new GetMoodByTypeArg();
        itemArg.setPageOffset(pageIndex);
        itemArg.setType(2);
        BaseApp.getService().getApi().getMoodByType(itemArg, new MoodCallback(this));

    }

   public void loadPage(int pageOffset) {
       // With no list view yet, nothing is requested and page stays as it was.
       if (listView != null) {
           if (pageOffset == 0) {
               // A reload from page 0 scrolls the list back to the top first.
               listView.setSelection(0);
           }
           page = pageOffset;
           fetchMoods(pageOffset);
       }
   }
   
   @Override
   protected void initListView() {
   	super.initListView();
       listView.addFooterView(footerView);
       footerView.setVisibility(View.GONE);
   	
   }
   
   @Override
   protected void initAdapter() {
   	super.initAdapter();
   	adapter = new MomentAdapter(getActivity());
       listView.setAdapter(adapter);
   }
   
   @Override
   protected void refreshData() {
   	super.refreshData();
   	refreshLayout.setRefreshing(true);
   	AppContext.getInstance().getMainHandler().postDelayed(new Runnable() {
           @Override
           public void run() {
           	refreshLayout.setRefreshing(false);
           	page = 0;
           	// checkNetwork only toasts, so the reload still runs when offline.
           	checkNetwork();
           	loadPage(page);
           }
       }, 1000);
   }
   
   @Override
   protected void loadFirstPage() {
   	super.loadFirstPage();
   	loadPage(page);
   }
   
   @Override
   public void onScrollReset() {
       refreshing = true;
       page = 0;
       loadPage(page);
   }

   @Override
   public void onScrollFinished() {
       refreshing = true;
       loadPage(++page);
   }
   
   @Override
   protected void loadNextPage() {
   	super.loadNextPage();
   	page = page + 1;
       loadPage(page);
   }

}
