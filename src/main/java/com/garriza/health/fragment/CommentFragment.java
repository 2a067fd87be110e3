/*
 * Comment-message list built on the swipe-refresh base. The first load, a pull-down and a scroll
 * to the bottom each request a page of messages of type 1 through the main proxy, and a successful
 * reply is handed to parseJson on the app handler. The field pageIndex is the page the list
 * expects next. It is reset to 0 on pull-down, incremented before paging, rolled back on failure,
 * and compared with each reply so that replies for a page no longer expected are dropped.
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

public class CommentFragment extends BaseSwipeRefreshFragment {

    private static final String TAG = "CommentFragment";
    /** 执行刷新动作的次数*/
    private int refreshCount;
    /**
     * Returns how many times refresh has been called.
     */
    public  int getI() {
        return refreshCount;
    }

    public  void setI(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    private boolean isPullDownRefresh = false; // 是否下拉刷新
    /** 获取评论消息列表*/
    private ServerMessageList mCommentlist = null;
    /** 适配器*/
    private MessageAdapter mAdapter = null;
    /**请求的页码*/
    private int pageIndex = 0 ;

    /**
     * 下载和显示评论列表
     */
    public void downloadAndShowCommentList(int pageIndex){
        doGetCommentList(pageIndex);
    }

    /**
     * 获取被评论的列表
     * @param pageIndex
     */
    private void doGetCommentList(int pageIndex) {

        GetMessageByTypeArg arg = new GetMessageByTypeArg();
        arg.setMessageType(1);
        // 请求页码
        arg.setPageIndex(pageIndex);

        BaseApp.getProxy().getMainProxy().getMessageList(arg, new MainProxy.RequestNotify<GetMessageByTypeAck>() {
            @Override
            public void onMsg(GetMessageByTypeAck ack) {
                stopLoading();
                if (ack == null){
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏加载更多的view
                            mLoadMoreView.setVisibility(View.GONE);
                            // Inside the callback, pageIndex is the requested page and the
                            // qualified name is the field. If a request for page 2 fails while the
                            // field is still 2, the field goes back to 1, so the next scroll to
                            // the bottom asks for page 2 again. Page 0 is never rolled back.
                            if (pageIndex > 0 && pageIndex == CommentFragment.this.pageIndex) {
                                CommentFragment.this.pageIndex = pageIndex - 1;
                            }
                        }
                    });

                    return;
                }

                int recode = ack.getRecode();
                if (recode == 1){
                    // 成功
                    AppContext.getAppContext().getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops a stale reply: after a pull-down resets the field to 0, a late
                            // reply for page 3 is ignored.
                            if (pageIndex != CommentFragment.this.pageIndex) {
                                return;
                            }
                            parseJson(ack);
                        }
                    });

                }  else {
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏加载更多的view
                            mLoadMoreView.setVisibility(View.GONE);
                            if (pageIndex > 0 && pageIndex == CommentFragment.this.pageIndex) {
                                CommentFragment.this.pageIndex = pageIndex - 1;
                            }
                        }
                    });
                    String msg = ack.getMsg();
                    AppContext.getAppContext().showtoast(msg);
                }

            }
        });

    }
    /**
     * 解析获取到的数据
     * @param ack
     */
    private void parseJson(GetMessageByTypeAck ack){
        if (publicNewsListView == null){
            return;
        }
        // A fresh list holds only this reply's page, and the adapter's second argument is true
        // only when the field is page 0.
        mCommentlist = new ServerMessageList();
        refreshUpWhenNoMore(ack.data, pageIndex);
        ServerMessageList.parseMessageAck(mCommentlist.getArrayList(), ack.data, 1);
        ArrayList<ServerMessageInfo> serverNewsList = mCommentlist.getArrayList();
        mAdapter.update(serverNewsList, pageIndex == 0);
        // The empty layout shows when the adapter has no rows after the update, for example when
        // page 0 returned nothing.
        if(mAdapter.getCount() == 0){
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs onCreateView to have run, because mAdapter is only set in setAdapter. It counts the
     * call, switches the adapter's show flag on and redraws the rows.
     */
    @Override
    public void refresh() {
        // 刷新次数+1
        refreshCount++;
        // 获取到刷新的次数
        setI(refreshCount);
        //记录改变的状态
        mAdapter.setToShow(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListView() {
        super.setListView();
        // The footer starts hidden and appears only when paging starts.
        publicNewsListView.addFooterView(mLoadMoreView);
        mLoadMoreView.setVisibility(View.GONE);
        // A long press removes the ripple-complete listener from that row's RippleView, if it has
        // one, and returns false so the press is not consumed.
        publicNewsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long _id) {
                RippleView view1 = (RippleView) view.findViewById(R.id.setting_ripple_comment);
                if (view1 != null) {
                    view1.setOnRippleCompleteListener(null);
                }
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
        // The spinner stays for 1000 ms before the page-0 request is sent, and the reset happens
        // on the handler thread when the delay ends.
        AppContext.getAppContext().getAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                publicSwipeRefreshLayout.setRefreshing(false);
                // 下拉刷新从头开始
                pageIndex = 0;
                downloadAndShowCommentList(pageIndex);
            }
        }, 1000);
    }

    @Override
    protected void refreshForUp() {
        super.refreshForUp();
        // Advances before the request; a failed or null reply rolls it back.
        pageIndex = pageIndex + 1;
        downloadAndShowCommentList(pageIndex);
    }

    @Override
    protected void loadListData() {
        super.loadListData();
        downloadAndShowCommentList(pageIndex);
    }
}
