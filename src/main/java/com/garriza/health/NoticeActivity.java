/*
 * Shows notices in a pull-to-refresh list that loads one page at a time. The list's scroll
 * callbacks set loading and pageIndex and ask the API for a page, and the NoticeCallback built
 * with this activity reports back through showNotices or showLoadFailed. Those two handlers end
 * the refresh spinner only when a scroll started the load, so the first load from onCreate is
 * handled without one.
 */
package com.garriza.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.adapter.NoticeListAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.health.widget.ScrollStateListener;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.NoticeAck;
import com.garriza.healthSDK.network.model.NoticeArg;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NoticeActivity extends BaseToolBarActivity implements View.OnClickListener, ScrollStateListener {

    private PullToRefreshListView pullList;
    /**
     * True only while a load that a scroll started is pending, and the result handlers use it to
     * decide whether to end the refresh.
     */
    private boolean loading = false;
    private ListView listView = null;
    /**
     * Index of the most recently requested page, with 0 meaning the first page.
     */
    private int pageIndex = 0;
    private NoticeListAdapter adapter = null;
    private TextView titleText;

    /**
     * The adapter gets true only for page 0, which separates a fresh first page from later pages
     * that are appended.
     */
    final void showNotices(NoticeAck ack) {
        if (loading) {
            pullList.onRefreshComplete();
            loading = false;
        }
        // listView is null until onCreate has set up the list, and until then a result is dropped.
        if (null != listView) {
            adapter.addNotices((ArrayList) ack.getData(), pageIndex == 0 ? true : false);
        }
    }

    /**
     * A failed scroll load ends its spinner, and a failed next page is asked for again by the next
     * scroll.
     */
    final void showLoadFailed() {
        if (loading) {
            pullList.onRefreshComplete();
            loading = false;
            if (pageIndex > 0) {
                pageIndex--;
            }
        }
    }

    /**
     * The parameter shadows the field, so the page sent is the one the caller passes.
     */
    private void requestNotices(int pageIndex) {
        NoticeArg n = new NoticeArg();
        n.setPageIndex(pageIndex);
        BaseApp.getInstance().getApi().getNotice(n, new NoticeCallback(this));
    }
    
    private void setupToolBar() {
        initCustomToolbar();
    }

    private void initViews(){
    	setupToolBar();
		titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText(getString(R.string.notice_message));
    }

    public void loadPage(int pageIndex) {
        requestNotices(pageIndex);
    }

    @Override
    public void onScrollReset() {
        if (loading) {
            pullList.onRefreshComplete();
        }
        loading = true;
        pageIndex = 0;
        loadPage(pageIndex);
    }

    @Override
    public void onScrollFinished() {
        if (loading) {
            pullList.onRefreshComplete();
        }
        loading = true;
        ++pageIndex;
        loadPage(pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initViews();
        pullList = (PullToRefreshListView) findViewById(R.id.pull_download_styles_list);
        pullList.setDisableScrollingWhileRefreshing(true);
        pullList.setOnRefreshListener(this);
        listView = pullList.getRefreshableView();
        // The adapter starts with no notices and is filled by showNotices.
        adapter = new NoticeListAdapter(null, this);
        listView.setAdapter(adapter);
        // The first page loads with loading still false, so its result does not call
        // onRefreshComplete.
        loadPage(pageIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NoticeActivity");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NoticeActivity");
        MobclickAgent.onResume(this);
    }

}
