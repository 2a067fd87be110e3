/*
 * Lists system notifications in a swipe-refresh list with paging. The pageIndex field holds the
 * page most recently requested. Pull-down waits one second and reloads page 0, pull-up requests
 * the next page, and the first load uses the current value. Each reply stops the loading state and
 * posts its view changes to the app handler. A successful reply is parsed into a fresh list for
 * the adapter, and a null or failed one rolls the page back.
 */
package com.garriza.health.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.andexert.library.RippleView;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.adapter.MessageAdapter;
import com.garriza.health.json.ServerMessageInfo;
import com.garriza.health.json.ServerMessageList;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMessageByTypeAck;
import com.garriza.healthSDK.network.model.GetMessageByTypeArg;
import com.garriza.healthSDK.service.MainProxy;

import java.util.ArrayList;

/**
 * 社区的系统通知列表显示
 */
public class SystemFragment extends BaseSwipeRefreshFragment {

	private static final String TAG = "SystemFragment";
	private boolean isPullDownRefresh = false;
	private ServerMessageList mSystemlist = null;
	private MessageAdapter mAdapter = null;
	/**
	 * Starts at 0. refreshForUp raises it before requesting, swipeRefreshForDown resets it, and
	 * failed replies lower it again.
	 */
	private int pageIndex = 0;

	public void downloadAndShowCommentList(int pageIndex) {
		doGetCommentList(pageIndex);
	}

	/**
	 * 请求服务器获取系统通知
	 */
	private void doGetCommentList(final int pageIndex) {
		GetMessageByTypeArg arg = new GetMessageByTypeArg();
		// The same type value 4 is passed to parseMessageAck, so request and parsing must agree.
		arg.setMessageType(4);
		arg.setPageIndex(pageIndex);
		BaseApp.getProxy().getMainProxy().getMessageList(arg, new MainProxy.RequestNotify<GetMessageByTypeAck>() {
			@Override
			public void onMsg(final GetMessageByTypeAck ack) {
				// View changes are posted to the app handler. A null or failed ack hides the
				// load-more view and steps a later page back, and a failure also toasts the server
				// message.
				stopLoading();
				if (ack == null) {
					BaseApp.getApp().getAppHandler().post(new Runnable() {
						@Override
						public void run() {
							// The rollback happens only if no newer request has moved the field.
							// For example, a failed pull-up from 2 to 3 returns the field to 2, so
							// the next pull-up asks for page 3 again. Page 0 is never lowered.
							if (pageIndex > 0 && SystemFragment.this.pageIndex == pageIndex) SystemFragment.this.pageIndex--;
							mLoadMoreView.setVisibility(View.GONE);
						}
					});
				} else {
					if (ack.getRecode() == 1) {
						AppContext.getAppContext().getAppHandler().post(new Runnable() {
							@Override
							public void run() {
								parseJson(ack);
							}
						});
					} else {
						BaseApp.getApp().getAppHandler().post(new Runnable() {
							@Override
							public void run() {
								if (pageIndex > 0 && SystemFragment.this.pageIndex == pageIndex) SystemFragment.this.pageIndex--;
								mLoadMoreView.setVisibility(View.GONE);
							}
						});
						AppContext.getAppContext().showtoast(ack.getMsg());
					}
				}
			}
		});
	}

	/**
	 * 解析通知
	 * @param ack
	 */
	private void parseJson(GetMessageByTypeAck ack) {
		if (publicNewsListView != null) {
			mSystemlist = new ServerMessageList();
			// Both calls read the field pageIndex, which is the latest requested page rather than
			// the page this reply was for. update gets true only when that page is 0.
			refreshUpWhenNoMore(ack.data,pageIndex);
			ServerMessageList.parseMessageAck(mSystemlist.getArrayList(), ack.data, 4);
			ArrayList<ServerMessageInfo> serverNewsList = mSystemlist.getArrayList();
			mAdapter.update(serverNewsList, pageIndex == 0);
			/** 暂无内容提示 */
			if (mAdapter.getCount() == 0) {
				mEmptyLayout.setVisibility(View.VISIBLE);
			} else {
				mEmptyLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void setListView() {
		super.setListView();
		publicNewsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
				RippleView systemItem = (RippleView)view.findViewById(R.id.setting_ripple_systemItem);
				systemItem.setOnRippleCompleteListener(null);
				return false;//由于未处理该请求，长按依然走到了onItemClick对应的逻辑
			}
		});
	}

	@Override
	protected void setAdapter() {
		super.setAdapter();
		// parseJson and refresh both use mAdapter, so they depend on this having run.
		mAdapter = new MessageAdapter(getActivity());
		publicNewsListView.setAdapter(mAdapter);
	}

	@Override
	protected void swipeRefreshForDown() {
		super.swipeRefreshForDown();
		publicSwipeRefreshLayout.setRefreshing(true);
		// After 1000 ms the spinner is hidden and page 0 is requested, whatever page was loaded
		// before, e.g. 3.
		AppContext.getAppContext().getAppHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				publicSwipeRefreshLayout.setRefreshing(false);
				pageIndex = 0;
				downloadAndShowCommentList(pageIndex);
			}
		}, 1000);
	}

	@Override
	protected void loadListData() {
		super.loadListData();
		// Loads whatever page the field holds, which is page 0 on a fresh fragment.
		downloadAndShowCommentList(pageIndex);
	}

	@Override
	protected void refreshForUp(){
		super.refreshForUp();
		// The increment comes before the request so that the reply handler can compare against it
		// and undo it on failure.
		pageIndex += 1;
		downloadAndShowCommentList(pageIndex);
	}
	
	@Override
	public void refresh() {
		// Sends no request; it only redraws the existing rows after the adapter's message-shown
		// flag is set.
		mAdapter.setMessageShow(true);
		mAdapter.notifyDataSetChanged();
	}

}
