/*
 * Shows the users who liked one moment, identified by an id and type that start() puts into the
 * launching Intent and readIntentExtras() reads back. onCreate must read the extras before
 * initViews(), because initViews() already requests page 0 through loadLikeUsers(), which sends
 * momentId and momentType to the SDK API. Responses go to a LikeListAckCallback that holds this
 * activity. showUsers() hands the user list to the app's main handler instead of touching views
 * itself. Pull-to-refresh, scrolling, long clicks and the delayed refresh are each handled by
 * separate helper objects that receive this activity.
 */
package com.garriza.health.moments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.LikeUserAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.ptr.MaterialHeader;
import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetLikeUserListAck;
import com.garriza.healthSDK.network.model.GetLikeUserListArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * like 点赞用户列表
 */
public class LikeListActivity extends BaseToolBarActivity {

    /**
     * These keys are shared by start() and readIntentExtras(), so renaming one without the other
     * leaves both ids at their default of 0.
     */
    private static final String EXTRA_MOMENT_ID = "extra_moment_id";
    private static final String EXTRA_MOMENT_TYPE = "extra_moment_type";
    private int momentId;
    private int momentType;

    LikeUserAdapter adapter;
    ListView listView;
    View footerView;
    TextView loadMoreText;
    int pageIndex = 0;

    LinearLayout emptyListLayout;
    PtrFrameLayout refreshView;
    private TextView titleView;

    Runnable pendingTask = new LikeListRefresher(this);

    /**
     * 获取点赞列表
     *
     * @param pageOffset 分页偏移
     */
    void loadLikeUsers(int pageOffset) {
        // The request carries the id and type from the Intent, so a call made before
        // readIntentExtras() would send 0 for both.
        GetLikeUserListArg arg = new GetLikeUserListArg();
        arg.setPageOffset(pageOffset);
        arg.setWeiboId(momentId);
        arg.setWeiboType(momentType);
        // The result is not returned here; it arrives through the callback, which keeps a
        // reference to this activity.
        BaseApp.getService().getApi().getLikeUserList(arg, new LikeListAckCallback(this));
    }

    /**
     * Static launcher that callers use so the extras are written under the same keys this activity
     * reads.
     */
    public static void start(Context context, int momentId, int momentType) {
        Intent intent = new Intent(context, LikeListActivity.class);
        intent.putExtra(EXTRA_MOMENT_ID, momentId);
        intent.putExtra(EXTRA_MOMENT_TYPE, momentType);
        context.startActivity(intent);
    }

    /**
     * 监听滚动
     *
     * @param listView 点赞用户列表
     */
    private void setupScrollListener(final ListView listView) {

        listView.setOnScrollListener(new LikeListScrollListener(this));

    }

    /**
     * 显示用户
     *
     * @param users 点赞用户
     */
    void showUsers(List<GetLikeUserListAck.LikeUser> users) {

        // The update is posted to the app's main handler rather than applied directly, so a caller
        // on any thread never changes the adapter or views itself.
        BaseApp.getInstance().getMainHandler().post(
                new LikeUsersUpdateRunnable(this, users)
        );
    }

    private void loadLikeUsersIfOnline(int pageIndex) {
        // When offline, only a toast is shown and no request is sent for the given page.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_not_available));
        } else {
            loadLikeUsers(pageIndex);
        }
    }

    private void readIntentExtras() {
        // A missing extra falls back to 0 for both the id and the type.
        momentId = getIntent().getIntExtra(EXTRA_MOMENT_ID, 0);
        momentType = getIntent().getIntExtra(EXTRA_MOMENT_TYPE, 0);
    }

    private void initToolBar() {
        initCustomToolbar();
    }

    private void initViews() {
        initToolBar();
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(R.string.likelist);

        emptyListLayout = (LinearLayout) findViewById(R.id.empty_list_layout);
        refreshView = (PtrFrameLayout) findViewById(R.id.likelist_mainRefreshView);
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(lp);
        // Converts 15 dp of top padding and 10 dp of bottom padding to pixels for the header.
        header.setPadding(0, StringUtils.dip2px(this, 15.0F), 0, StringUtils.dip2px(this, 10.0F));
        header.setPtrFrameLayout(refreshView);
        // The loading header stays for at least 1000 ms, and closing it takes 100 ms.
        refreshView.setLoadingMinTime(1000);
        refreshView.setDurationToCloseHeader(100);

        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPinContent(true);
        // The refresh runnable is delayed by 100 ms, so it runs after this setup has finished
        // rather than during onCreate.
        refreshView.postDelayed(
                new LikeListRefreshRunnable(this), 100L
        );
        refreshView.setPtrHandler(new LikeListRefreshHandler(this));


        //listview初始化
        listView = (ListView) findViewById(R.id.likelist_listview);
        adapter = new LikeUserAdapter(this);
        // The first page uses offset 0, before the adapter is attached and before the footer and
        // scroll listener exist.
        loadLikeUsers(0);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new LikeListItemLongClickListener(this));
        // 添加底部加载提示
        footerView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        // INVISIBLE keeps the footer's space in the list while its text is hidden.
        footerView.setVisibility(View.INVISIBLE);
        loadMoreText = (TextView) footerView.findViewById(R.id.load_more);
        listView.addFooterView(footerView);
        setupScrollListener(listView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_list);


        // Must run before initViews(), which sends the first request using these values.
        readIntentExtras();

        initViews();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the page start in onResume so the analytics page is timed from resume to
        // pause.
        MobclickAgent.onPageEnd("LikeListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LikeListActivity");
        MobclickAgent.onResume(this);
    }
}
