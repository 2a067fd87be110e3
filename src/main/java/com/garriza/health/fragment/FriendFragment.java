/*
 * Loads the friends' mood feed (mood type 3) page by page into the shared swipe-refresh list. It
 * can also insert a freshly posted moment without waiting for the server. Loads go through
 * downloadAndShowFriendMoodList, which stores the page before doGetFriendList sends the request.
 * The reply callback stops loading and posts parseJson to the app handler. addNewMood converts a
 * MomentInfoBean into a ServerNewsInfo authored by the logged-in user and hands it to
 * NewsAdapter.addNews.
 */
package com.garriza.health.fragment;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.adapter.NewsAdapter;
import com.garriza.health.json.ServerNewsInfo;
import com.garriza.health.json.ServerNewsList;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.tool.MomentInfoBean;
import com.garriza.healthSDK.tool.PhotoInfo;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserInfo;

import java.util.ArrayList;
import java.util.Date;

/**
 * 朋友圈
 */
public class FriendFragment extends BaseSwipeRefreshFragment {

	private static final String TAG = "FriendFragment";

	private boolean isPullDownRefresh = false;
	private ServerNewsList friendMoodlist = null;
	private NewsAdapter mAdapter = null;
	private int pageIndex = 0;

	public static FriendFragment newInstance() {
		FriendFragment friendFragment = new FriendFragment();
		return friendFragment;
	}



	public void downloadAndShowFriendMoodList(int pageIndex) {
		// Returns without a request before the list view exists. Otherwise pageIndex is stored
		// first, so parseJson reads the page just requested.
		if (publicNewsListView != null) {

			if (pageIndex == 0) {
				publicNewsListView.setSelection(0);
			}
			this.pageIndex = pageIndex;
			doGetFriendList(pageIndex);
		}
	}
	/**
	 * Builds a row from the moment plus the current user's profile. If setAdapter has not run yet,
	 * mAdapter is still null and the row is dropped.
	 */
	public void addNewMood(MomentInfoBean bean) {
		ServerNewsInfo info=new ServerNewsInfo();
		info.setmNewsContent(bean.getContent());
		ArrayList<String> list=new ArrayList<String>();
		// Image URLs keep the order of bean.getImageList().
		for(PhotoInfo photoInfo:bean.getImageList()){
			list.add(photoInfo.imageUrl);
		}
		info.setmNewsPicUrlList(list);
		info.setmNewsId(bean.getMomentId());
		UserInfo user=LoginLogic.getIns().getUser();
		// Both the author id and the user id are the logged-in user's id.
		info.setmNewsAuthorId(user.getUserId());
		info.setmUserId(user.getUserId());
		info.setmNewsHeadIconUrl(user.headUrl);
		info.setmNewsUsername(user.nickName);
		// Time in whole seconds, using integer division; for example, 5432 ms since the epoch
		// gives 5.
		info.setmSecond(new Date().getTime()/1000);
		info.setmNewsType(bean.getType());
		if(mAdapter != null){
			mAdapter.addNews(info);
		}
	}

	private void doGetFriendList(final int pageIndex) {
		GetMoodByTypeArg arg = new GetMoodByTypeArg();
		arg.setPageOffset(pageIndex);
		arg.setType(3);
		BaseApp.getProxy().getMainProxy()
				.getMoodByType(arg, new MainProxy.RequestNotify<GetMoodListAck>() {
					@Override
					public void onMsg(final GetMoodListAck ack) {
						stopLoading();
						// A null or failed reply only hides the footer; pageIndex stays at the
						// requested value.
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
			friendMoodlist = new ServerNewsList();
			// refreshUpWhenNoMore receives the raw reply data and the page index before the moods
			// are parsed.
			refreshUpWhenNoMore(ack.data, pageIndex);
			friendMoodlist.parseMoodAck(friendMoodlist.getArrayList(), ack.data, 0);
			ArrayList<ServerNewsInfo> tempInfoList = friendMoodlist.getArrayList();
			// True only for page 0, marking a first page for the adapter.
			mAdapter.update(tempInfoList, pageIndex == 0 ? true : false);

			loadMoreTv.setText("加载更多");
			mLoadMoreView.setVisibility(View.GONE);

		}
	}

	@Override
	protected void setListView() {
		super.setListView();
		// The footer is attached once and starts hidden.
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
		// After a fixed 1000 ms the spinner stops, the page resets to 0, judgeNetWork runs, and
		// the first page is requested.
		AppContext.getAppContext().getAppHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				publicSwipeRefreshLayout.setRefreshing(false);
				pageIndex = 0;
				judgeNetWork();
				downloadAndShowFriendMoodList(pageIndex);

			}
		}, 1000);
	}

	@Override
	protected void refreshForUp() {
		super.refreshForUp();
		// For example, pageIndex 1 becomes 2 and offset 2 is requested.
		pageIndex++;
		downloadAndShowFriendMoodList(pageIndex);
	}

	@Override
	protected void loadListData() {
		super.loadListData();
		downloadAndShowFriendMoodList(pageIndex);
	}
}
