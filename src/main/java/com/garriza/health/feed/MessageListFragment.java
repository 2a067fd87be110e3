/*
 * Shows the message list, message type 1, in a pull-to-refresh list with a load-more footer.
 * fetchMessages sends a request tagged with its page, MessageCallback brings a successful reply to
 * the main thread, and bindMessages adopts that page, fills a fresh holder and hands the messages
 * to the adapter. Refresh, first load and scroll-triggered loads all end in loadMessages.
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

public class MessageListFragment extends RefreshListFragment{
	
	private boolean loaded = false;
    private FeedMessageHolder messageData = null;
    private MessageAdapter adapter = null;
    /**
     * Counter read through getPage and advanced by onRetry; requests use pageIndex, not this
     * field.
     */
    private int page;
    /**
     * Zero-based. Refresh resets it to 0, and a reply sets it to the page that reply answers.
     */
    int pageIndex = 0;
    /**
     * Page sent by the latest fetchMessages; bindMessages copies it into pageIndex.
     */
    private int requestedPage = 0;
    
    void bindMessages(GetMessageByTypeAck msgAck) {
    	if (listView == null) return;

        // Only a reply moves pageIndex, so after a null or failed reply the next scroll repeats
        // the same page, e.g. page 3 again.
        pageIndex = requestedPage;
        messageData = new FeedMessageHolder();
        showNoMoreIfEmpty(msgAck.data, pageIndex);
        int type = 1;
        FeedMessageHolder.fillMessages(messageData.getMessages(), msgAck.data, type);
        ArrayList<FeedMessage> tempMsgs = messageData.getMessages();
        // True only when the reply answers page 0.
        adapter.updateData(tempMsgs, pageIndex == 0);
        
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

	
	 private void fetchMessages(int PageIndex) {
	        GetMessageByTypeArg msgArg = new GetMessageByTypeArg();
	        msgArg.setMessageType(1);
	        msgArg.setPageIndex(PageIndex);
	        requestedPage = PageIndex;
	        BaseApp.getService().getApi().getMessageByType(msgArg, new MessageCallback(this));
	    }

	    /**
	     * @return the page
	     */
	    public int getPage() {
	        return page;
	    }

	    /**
	     * @param page the page to set
	     */
	    public void setPage(int page) {
	        this.page = page;
	    }



	    public void loadMessages(int pageIndex) {
	        fetchMessages(pageIndex);
	    }

	    @Override
	    public void onRetry() {
	        // Moves page up by one, e.g. 4 to 5, then marks comments read on the adapter and
	        // redraws.
	        page++;
	        setPage(page);
	        adapter.setCommentsRead(true);
	        adapter.notifyDataSetChanged();
	    }
	    
	    @Override
	    protected void initListView() {
	    	super.initListView();
	        // The footer is added here, before initAdapter sets the adapter, and starts hidden
	        // until a scroll load shows it.
	        listView.addFooterView(footerView);
	        footerView.setVisibility(View.GONE);

	        listView.setOnItemLongClickListener(new MessageLongClickListener(this));
	    	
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
	            	// Reset inside the delayed task, which runs 1000 ms after refreshData, so the
	            	// reload asks for page 0.
	            	pageIndex = 0;
	            	loadMessages(pageIndex);
	            }
	        }, 1000);
	    }
	    
	    @Override
	    protected void loadFirstPage() {
	    	super.loadFirstPage();
	    	loadMessages(pageIndex);
	    }
	    
	    @Override
	    protected void loadNextPage() {
	    	super.loadNextPage();
	    	// The next index is sent, e.g. 3 after 2, and bindMessages adopts it when the reply
	    	// arrives.
	        loadMessages(pageIndex + 1);
	    }

}
