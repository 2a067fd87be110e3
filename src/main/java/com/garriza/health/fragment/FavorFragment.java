/*
 * Loads the recommended mood feed (mood type 2) page by page into the shared swipe-refresh list.
 * Pull-to-refresh callbacks, swipe refresh, load-more and the initial load all go through
 * downloadAndShowFavorMoodList. That method stores the page in pageIndex before doGetFavorList
 * sends the request. The reply callback stops loading and posts to the app handler, where
 * parseJson hands the parsed page to NewsAdapter with a first-page flag and hides the load-more
 * footer.
 */
package com.garriza.health.fragment;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.adapter.NewsAdapter;
import com.garriza.health.json.ServerNewsInfo;
import com.garriza.health.json.ServerNewsList;
import com.garriza.health.widget.PullToRefreshBase;
import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.MainProxy;

import java.util.ArrayList;

/**
 * 推荐
 */
public class FavorFragment extends BaseSwipeRefreshFragment implements PullToRefreshBase.OnRefreshListener {

	private static final String TAG = "FavorFragment";

	private PullToRefreshListView mPullRefreshListView;

	private boolean isPullDownRefresh = false;
	private ServerNewsList favorMoodlist = null;
	private NewsAdapter mAdapter = null;
	/**
	 * Read by parseJson when a reply arrives, so it holds the page of the latest request made
	 * through downloadAndShowFavorMoodList.
	 */
	protected int pageIndex = 0;

	public FavorFragment() {
	}

	public static FavorFragment newInstance() {
		FavorFragment fragment = new FavorFragment();
		return fragment;
	}

	/**
	 * 冲刷上拉动作
	 */
	@Override
	public void onRefresh() {

		// From the second pull-to-refresh callback on, each call first completes the previous
		// refresh on mPullRefreshListView.
		if (isPullDownRefresh)
			mPullRefreshListView.onRefreshComplete();
		isPullDownRefresh = true;
		// Moves to the next page offset; for example, from 0 the request asks for offset 1.
		pageIndex++;
		downloadAndShowFavorMoodList(pageIndex);
	}

	/**
	 * 下拉刷新动作
	 */
	@Override
	public void onDownRefresh() {
		if (isPullDownRefresh)
			mPullRefreshListView.onRefreshComplete();
		isPullDownRefresh = true;
		pageIndex = 0;
		downloadAndShowFavorMoodList(pageIndex);
	}

	public void downloadAndShowFavorMoodList(int pageIndex) {
		// Before the list view exists nothing is stored or requested, so pageIndex keeps its old
		// value.
		if (publicNewsListView != null) {

			// A first-page load scrolls the list back to its first row.
			if (pageIndex == 0) {
				publicNewsListView.setSelection(0);
			}
			this.pageIndex = pageIndex;
			doGetFavorList(pageIndex);
		}

	}

	private void doGetFavorList(final int pageIndex) {
		GetMoodByTypeArg arg = new GetMoodByTypeArg();
		arg.setPageOffset(pageIndex);
		arg.setType(2);
		BaseApp.getProxy().getMainProxy()
				.getMoodByType(arg, new MainProxy.RequestNotify<GetMoodListAck>() {
					@Override
					public void onMsg(final GetMoodListAck ack) {
						stopLoading();
						// A null or failed reply only hides the footer; pageIndex keeps the
						// requested value here.
						if (ack == null) {
							BaseApp.getApp().getAppHandler().post(new Runnable() {
								@Override
								public void run() {
									mLoadMoreView.setVisibility(View.GONE);
								}
							});
						} else if (ack != null && ack.getRecode() == 1) {
							AppContext.getAppContext().getAppHandler()
									.post(new Runnable() {
										@Override
										public void run() {
											parseJson(ack);
										}
									});
						} else {
							BaseApp.getApp().getAppHandler().post(new Runnable() {
								@Override
								public void run() {
									mLoadMoreView.setVisibility(View.GONE);
								}
							});
							AppContext.getAppContext().showtoast(ack.getMsg());
						}
					}
				});
	}

	private void parseJson(GetMoodListAck ack) {
		if (publicNewsListView != null) {

			favorMoodlist = new ServerNewsList();
			refreshUpWhenNoMore(ack.data, pageIndex);
			favorMoodlist.parseMoodAck(favorMoodlist.getArrayList(), ack.data, 0);
			ArrayList<ServerNewsInfo> tempInfoList = favorMoodlist.getArrayList();
			// True only when pageIndex is 0, marking a first page for the adapter.
			mAdapter.update(tempInfoList, pageIndex == 0 ? true : false);

			// After every successful reply the footer text is reset and the footer hidden.
			loadMoreTv.setText("加载更多");
			mLoadMoreView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListView() {
		super.setListView();
		// The footer is attached once here and starts hidden.
		publicNewsListView.addFooterView(mLoadMoreView);
		mLoadMoreView.setVisibility(View.GONE);
	}

	@Override
	protected void setAdapter() {
		super.setAdapter();
		mAdapter = new NewsAdapter(getActivity());
		publicNewsListView.setAdapter(mAdapter);
	}

	@Override
	protected void swipeRefreshForDown() {
		super.swipeRefreshForDown();
		publicSwipeRefreshLayout.setRefreshing(true);
		AppContext.getAppContext().getAppHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				publicSwipeRefreshLayout.setRefreshing(false);
				pageIndex = 0;
				// After the 1000 ms delay, judgeNetWork runs just before the first page is
				// requested again.
				judgeNetWork();
				downloadAndShowFavorMoodList(pageIndex);

			}
		}, 1000);
	}

	@Override
	protected void refreshForUp() {
		super.refreshForUp();
		pageIndex++;
		downloadAndShowFavorMoodList(pageIndex);
	}

	@Override
	protected void loadListData() {
		super.loadListData();
		downloadAndShowFavorMoodList(pageIndex);
	}
}
