/*
 * Shows the fans list, message type 2, in a pull-to-refresh list. fetchFans sends the request and
 * records its page in requestedPage; FansCallback brings a successful reply back on the main
 * thread to bindFans, which adopts that page, fills a fresh holder and feeds the adapter. Refresh,
 * first load and next-page loading all go through loadPage.
 */
package com.garriza.health.feed;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.adapter.MessageAdapter;
import com.garriza.health.model.FeedMessage;
import com.garriza.health.model.FeedMessageHolder;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMessageByTypeAck;
import com.garriza.healthSDK.network.model.GetMessageByTypeArg;

import java.util.ArrayList;

public class FansListFragment extends RefreshListFragment{
	
	private boolean loaded = false;
    private FeedMessageHolder fansData = null;
    private MessageAdapter adapter = null;
    
    /**
     * Zero-based. Refresh resets it to 0, and a reply sets it to the page that reply answers.
     */
    int pageIndex = 0;
    /**
     * Page of the most recent request; since only the last one is kept, a reply is bound under
     * whatever page was sent last.
     */
    private int requestedPage = 0;
    
    void bindFans(GetMessageByTypeAck msgAck) {
    	if (listView == null) return;

        // pageIndex advances only here, after a reply, so a null or failed reply leaves it
        // unchanged and the next scroll asks for the same page again.
        pageIndex = requestedPage;
        fansData = new FeedMessageHolder();
        showNoMoreIfEmpty(msgAck.data, pageIndex);
        int type = 2;
        FeedMessageHolder.fillMessages(fansData.getMessages(), msgAck.data, type);
        ArrayList<FeedMessage> tempMsgs = fansData.getMessages();
        // The second argument is true only for a page-0 reply, e.g. after refresh.
        adapter.updateData(tempMsgs, pageIndex == 0);
        
        // emptyView follows the adapter's total count, not this reply alone.
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

	
	 private void fetchFans(int PageIndex) {
	        GetMessageByTypeArg msgArg = new GetMessageByTypeArg();
	        msgArg.setMessageType(2);
	        msgArg.setPageIndex(PageIndex);
	        requestedPage = PageIndex;
	        BaseApp.getService().getApi().getMessageByType(msgArg, new FansCallback(this));
	    }

	   

	    public void loadPage(int pageIndex) {
	        fetchFans(pageIndex);
	    }

	    @Override
	    public void onRetry() {
	        adapter.setFansRead(true);
	        adapter.notifyDataSetChanged();
	    }
	    
	    @Override
	    protected void initListView() {
	    	super.initListView();

	        listView.setOnItemLongClickListener(new FansLongClickListener(this));
	    	
	    }
	    
	    @Override
	    protected void initAdapter() {
	    	super.initAdapter();
	    	adapter = new MessageAdapter(getActivity());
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
	            	// Reset before loading so the request, and then bindFans, treat the reply as
	            	// page 0.
	            	pageIndex = 0;
	            	loadPage(pageIndex);
	            }
	        }, 1000);
	    }
	    
	    @Override
	    protected void loadFirstPage() {
	    	super.loadFirstPage();
	    	loadPage(pageIndex);
	    }
	    
	    @Override
	    protected void loadNextPage() {
	    	super.loadNextPage();
	    	// The next index is sent, e.g. 3 after 2, and bindFans adopts it when the reply arrives.
	        loadPage(pageIndex + 1);
	    }

}
