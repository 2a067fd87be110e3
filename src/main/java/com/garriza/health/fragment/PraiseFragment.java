/*
 * Shows a paged list of messages of type 3, using pull-down and pull-up refresh from the base
 * class. loadListData, swipeRefreshForDown and refreshForUp set the page field and call
 * doGetCommentList. Its callback uses a reply only while the requested page still matches that
 * field, and steps the field back after a failed pull-up. parseJson fills the adapter and switches
 * the empty-state layout on or off.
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

public class PraiseFragment extends BaseSwipeRefreshFragment {
    private static final String TAG = "PraiseFragment";
    private boolean isPullDownRefresh = false;
    private ServerMessageList mPraiselist = null;
    private MessageAdapter mAdapter = null;
    private int pageIndex = 0;

    public void downloadAndShowCommentList(int pageIndex) {
        doGetCommentList(pageIndex);
    }

    /**
     * The parameter shadows the field. The request and the checks against the field use the
     * parameter, while parseJson reads the field.
     */
    private void doGetCommentList(final int pageIndex) {
        GetMessageByTypeArg req = new GetMessageByTypeArg();
        req.setMessageType(3);
        req.setPageIndex(pageIndex);
        BaseApp.getProxy().getMainProxy().getMessageList(req, new MainProxy.RequestNotify<GetMessageByTypeAck>() {
            @Override
            public void onMsg(final GetMessageByTypeAck ack) {
                stopLoading();
                // A null reply or a recode other than 1 hides the load-more footer and steps the
                // page back. For example, a pull-up that moved the field from 2 to 3 and then
                // failed returns it to 2, so the next pull-up asks for page 3 again.
                if (ack == null) {
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        public void run() {
                            if (pageIndex > 0 && pageIndex == PraiseFragment.this.pageIndex) PraiseFragment.this.pageIndex--;
                            mLoadMoreView.setVisibility(View.GONE);
                        }
                    });
                } else if (ack.getRecode() == 1) {
                    AppContext.getAppContext().getAppHandler().post(new Runnable() {
                        public void run() {
                            // A successful reply is shown only if its page is still current. If a
                            // pull-down reset the field to 0 while page 3 was loading, the page 3
                            // reply is dropped.
                            if (pageIndex == PraiseFragment.this.pageIndex) parseJson(ack);
                        }
                    });
                } else {
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        public void run() {
                            if (pageIndex > 0 && pageIndex == PraiseFragment.this.pageIndex) PraiseFragment.this.pageIndex--;
                            mLoadMoreView.setVisibility(View.GONE);
                        }
                    });
                    AppContext.getAppContext().showtoast(ack.getMsg());
                }
            }
        });
    }

    private void parseJson(GetMessageByTypeAck ack) {
        if (publicNewsListView != null) {
            mPraiselist = new ServerMessageList();
            refreshUpWhenNoMore(ack.data, pageIndex);
            ServerMessageList.parseMessageAck(mPraiselist.getArrayList(), ack.data, 3);
            ArrayList<ServerMessageInfo> serverNewsList = mPraiselist.getArrayList();
            mAdapter.update(serverNewsList, pageIndex == 0 ? true : false);
            // The empty-state layout is decided after the update, from the adapter's total count,
            // so it reflects the whole list and not only the latest page.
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
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the ripple-complete listener from the long-pressed row. Returning false
                // leaves the long press unconsumed for other handlers.
                RippleView rv = (RippleView) view.findViewById(R.id.setting_ripple_praise);
                rv.setOnRippleCompleteListener(null);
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
        // The spinner shows for one second, then the handler hides it and reloads from page 0.
        AppContext.getAppContext().getAppHandler().postDelayed(new Runnable() {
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
        // Increments the page field before requesting, so the success check in doGetCommentList
        // compares the reply with this new value.
        downloadAndShowCommentList(++pageIndex);
    }

    @Override
    public void refresh() {
        // Only changes the adapter's display flag and redraws the rows, without fetching any new
        // data.
        mAdapter.setPraiseShow(true);
        mAdapter.notifyDataSetChanged();
    }
}
