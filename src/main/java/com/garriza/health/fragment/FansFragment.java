/*
 * Shows the fan message list (message type 2) in the shared swipe-refresh list, one server page at
 * a time. Pull-down resets pageIndex to 0 and load-more advances it. Every load goes through
 * doGetCommentList, whose callback stops the loading indicator and posts UI work to the app
 * handler. A successful reply reaches the adapter through parseJson. A null or failed reply rolls
 * pageIndex back so the next load-more asks for the same page again.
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
 * 粉丝
 */
public class FansFragment extends BaseSwipeRefreshFragment {

	private static final String TAG = "FansFragment";

	private boolean isPullDownRefresh = false;
	private ServerMessageList mFanslist = null;
	private MessageAdapter mAdapter = null;
	/**
	 * Page of the most recent load. Callers set it before requesting, and parseJson reads this
	 * field rather than the page captured by the callback.
	 */
	private int pageIndex = 0;

	public FansFragment() {
	}

	public void downloadAndShowCommentList(int pageIndex) {
		doGetCommentList(pageIndex);
	}

	private void doGetCommentList(final int pageIndex) {
		GetMessageByTypeArg arg = new GetMessageByTypeArg();
		arg.setMessageType(2);
		arg.setPageIndex(pageIndex);

		BaseApp.getProxy().getMainProxy()
				.getMessageList(arg, new MainProxy.RequestNotify<GetMessageByTypeAck>() {
					@Override
					public void onMsg(final GetMessageByTypeAck ack) {
						stopLoading();

						// A null ack hides the load-more footer and steps the page back, with no toast.
						if (ack == null) {
							BaseApp.getApp().getAppHandler().post(new Runnable() {
								@Override
								public void run() {
									mLoadMoreView.setVisibility(View.GONE);
									// The rollback applies only when the field still holds this
									// request's page, so a late reply for an older page cannot
									// undo a newer request. For example, if page 3 fails while
									// pageIndex is 3, it becomes 2.
									if (pageIndex > 0 && FansFragment.this.pageIndex == pageIndex) {
										FansFragment.this.pageIndex--;
									}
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
							// Any recode other than 1 hides the footer, steps the page back and
							// toasts the server's message.
							BaseApp.getApp().getAppHandler().post(new Runnable() {
								@Override
								public void run() {
									mLoadMoreView.setVisibility(View.GONE);
									if (pageIndex > 0 && FansFragment.this.pageIndex == pageIndex) {
										FansFragment.this.pageIndex--;
									}
								}
							});
							AppContext.getAppContext().showtoast(ack.getMsg());
						}
					}
				});
	}

	private void parseJson(GetMessageByTypeAck ack) {
		if (publicNewsListView != null) {
			mFanslist = new ServerMessageList();
			// A new ServerMessageList per reply means tempInfoList holds only this reply's
			// entries. refreshUpWhenNoMore receives the raw data together with the current page
			// index.
			refreshUpWhenNoMore(ack.data, pageIndex);
			mFanslist.parseMessageAck(mFanslist.getArrayList(), ack.data, 2);
			ArrayList<ServerMessageInfo> tempInfoList = mFanslist.getArrayList();
			// The flag is true only for page 0, so the adapter can tell a first page from a
			// load-more page.
			mAdapter.update(tempInfoList, pageIndex == 0);
			// The empty layout follows the adapter's total count after the update, not the size of
			// this page.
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

				// Long-pressing a row clears the completion listener on that row's ripple view.
				// Returning false leaves the long click unconsumed.
				RippleView view1 = (RippleView) view.findViewById(R.id.setting_ripple_fans);
				view1.setOnRippleCompleteListener(null);

				return false;
			}
		});
	}

	@Override
	protected void setAdapter() {
		super.setAdapter();

		mAdapter = new MessageAdapter(getActivity());
		publicNewsListView.setAdapter(mAdapter);
	}

	@Override
	protected void swipeRefreshForDown() {
		super.swipeRefreshForDown();
		publicSwipeRefreshLayout.setRefreshing(true);
		// The spinner stays for a fixed 1000 ms, then stops, and only then is the first page
		// requested.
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
		downloadAndShowCommentList(pageIndex);
	}

	@Override
	protected void refreshForUp() {
		super.refreshForUp();
		// Advances before requesting; a failed request steps it back, swipeRefreshForDown resets it to 0.
		pageIndex++;
		downloadAndShowCommentList(pageIndex);
	}

	@Override
	public void refresh() {
		// Only switches the adapter into fans display and redraws the rows it already holds; no
		// data is requested.
		mAdapter.setFansShow(true);
		mAdapter.notifyDataSetChanged();
	}
}
