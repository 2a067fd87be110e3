/*
 * Paged list of type 3 feed messages built on RefreshListFragment. loadPage sends a request,
 * PraiseMessageCallback receives the reply, and PraiseResultTask brings it back to showMessages
 * through the main handler. Paging state is split in two: requestedPage is set when a request goes
 * out, and pageIndex is set only when a successful reply is shown.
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

public class PraiseMessageFragment extends RefreshListFragment {

	private boolean isLoading = false;
	private FeedMessageHolder messageData = null;
	private MessageAdapter messageAdapter = null;

	int pageIndex = 0;
	private int requestedPage = 0;

	void showMessages(GetMessageByTypeAck ack) {

		if (listView != null) {
			// Because requestedPage is adopted only here, a failed next-page request leaves
			// pageIndex unchanged. At pageIndex 2 the request sends 3, and after a failure the
			// next attempt sends 3 again.
			pageIndex = requestedPage;
			messageData = new FeedMessageHolder();
			showNoMoreIfEmpty(ack.data, pageIndex);
			FeedMessageHolder.fillMessages(messageData.getMessages(), ack.data, 3);
			ArrayList<FeedMessage> messages = messageData.getMessages();
			// The flag is true only for page 0, so the adapter can tell a first page from a later
			// one.
			messageAdapter.updateData(messages, pageIndex == 0);
			if (messageAdapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}

	}

	private void requestPage(int pageIndex) {
		GetMessageByTypeArg arg = new GetMessageByTypeArg();
		arg.setMessageType(3);
		arg.setPageIndex(pageIndex);
		requestedPage = pageIndex;
		BaseApp.getService().getNetworkService().sendRequest(arg, new PraiseMessageCallback(this));
	}

	public void loadPage(int pageIndex) {
		requestPage(pageIndex);
	}

	@Override
	public void onRetry() {
		messageAdapter.setPraiseRead(true);
		messageAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initListView() {
		super.initListView();
		listView.setOnItemLongClickListener(new PraiseLongClickListener(this));
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		messageAdapter = new MessageAdapter(getActivity());
		listView.setAdapter(messageAdapter);
	}

	@Override
	protected void refreshData() {
		super.refreshData();
		refreshLayout.setRefreshing(true);
		AppContext.getAppContext().getMainHandler().postDelayed(new PraiseRefreshTask(this), 1000);
	}

	@Override
	protected void loadFirstPage() {
		super.loadFirstPage();
		// Uses the current pageIndex, which stays 0 until a reply or a refresh changes it.
		loadPage(pageIndex);
	}

	@Override
	protected void loadNextPage() {
		super.loadNextPage();
		// The next index is sent, and showMessages adopts it when the response arrives.
		loadPage(pageIndex + 1);
	}

}
