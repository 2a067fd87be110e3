/*
 * Lists the forum posts of one scheme in a pull-to-refresh list, switchable between everyone's
 * posts and the logged-in user's own. fetchMoods builds a GetMoodListByTypeArg for post type 3 and
 * the scheme, adding the user id only when isAllPosts is false, and MoodListCallback receives the
 * answer. showMoods turns the returned data into MoodItems for MomentAdapter. pageIndex and
 * isAllPosts hold the current page offset and filter, and every fetch reads them.
 */
package com.garriza.health.plan.vertebra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.MomentAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.model.MoodItem;
import com.garriza.health.model.MoodListHolder;
import com.garriza.health.moments.MomentsActivity;
import com.garriza.health.widget.ptr.MaterialHeader;
import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.network.model.GetMoodListByTypeArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.MeasureResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康论坛界面
 *
 */
@SuppressLint("InflateParams")
public class HealthBBSHomeActivity extends BaseToolBarActivity implements View.OnClickListener {
    PtrFrameLayout refreshLayout;

    View loadMoreView = null;
    TextView loadMoreText = null;
    private LinearLayout emptyLayout;

    ListView listView = null;
    private MoodListHolder moodManager = null;
    MomentAdapter listAdapter = null;
    ArrayList<MoodItem> items = new ArrayList<>();

    /**
     * Page offset of the latest load. At 0, showMoods replaces the list and reports an empty
     * answer through emptyLayout; higher values report the end of the data instead.
     */
    int pageIndex = 0;
    boolean isAllPosts = true;
    private int userId;
    private int schemeId;

    Runnable refreshTask = new HealthBBSReloadRunnable(this);

    void loadPage(int loadIndex) {
        // Drops the call while a request is still in progress. onMomentUpdated calls fetchMoods
        // directly and so bypasses this guard.
        if (isRequesting()) {
            return;
        }
        fetchMoods(loadIndex);
    }

    /**
     * 启动该activity
     *
     * @param context  上下文
     * @param schemeId 方案id
     */
    public static void start(Context context, int schemeId) {
        Intent intent = new Intent(context, HealthBBSHomeActivity.class);
        intent.putExtra("scheme_id", schemeId);
        context.startActivity(intent);
    }

    private void bindScrollListener(ListView listView) {
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    void showMoods(List<GetMoodListAck.Data> data) {
        // A non-empty page builds a fresh MoodListHolder. setMoments gets true only when pageIndex
        // is 0, so the adapter is told whether this is the first page.
        if (data != null && !data.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            moodManager = new MoodListHolder();
            MoodListHolder.fillMoods(moodManager.getMoods(), data, 0);
            items = moodManager.getMoods();
            listAdapter.setMoments(items, pageIndex == 0);

            loadMoreText.setText(R.string.load_more);
            loadMoreView.setVisibility(View.GONE);
        } else {
            // An empty answer after the first page means there is no more data; on the first page
            // it shows the empty layout instead. Neither branch hides emptyLayout again.
            if (pageIndex >= 1) {
                loadMoreText.setText(R.string.no_more_data_to_load);
                loadMoreView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void fetchMoods(int loadIndex) {
        showRequestProgress();

        GetMoodListByTypeArg arg = new GetMoodListByTypeArg();
        arg.setPageOffset(loadIndex);
        // Post type 3 matches the type passed to MomentsActivity.start when the toolbar button is
        // tapped.
        arg.setWeiboType(3L);
        arg.setSchemeId(schemeId);
        if (!isAllPosts) {
            arg.setUserId(userId);
        }
        BaseApp.getRequestManager().getApi().getMoodListByType(arg, new MoodListCallback(this));

    }

    private void initViews() {
        emptyLayout = (LinearLayout) this.findViewById(R.id.empty_list_layout);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.mainRefreshView);
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width header that wraps its
        // height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, StringUtils.dip2px(this, 15.0F), 0, StringUtils.dip2px(this, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        // The refresh header stays up for at least 300 ms and takes 100 ms to close.
        refreshLayout.setLoadingMinTime(300);
        refreshLayout.setDurationToCloseHeader(100);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPinContent(true);
        // The first load starts 300 ms after setup through HealthBBSLoadRunnable, not directly
        // from onCreate.
        refreshLayout.postDelayed(new HealthBBSLoadRunnable(this), 300);
        refreshLayout.setPtrHandler(new PtrRefreshListener(this));

        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        listAdapter = new MomentAdapter(this);
        listView.setAdapter(listAdapter);

        // 添加列表下部的view
        loadMoreView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        loadMoreView.setVisibility(View.INVISIBLE);
        loadMoreText = (TextView) loadMoreView.findViewById(R.id.load_more);

        listView.addFooterView(loadMoreView);
        // 监听滚动
        bindScrollListener(listView);
    }

    private void initToolBar() {
        setToolBarLayout(R.layout.layout_bbs_tool_bar);
        TextView rightView = (TextView) findViewById(R.id.right_tv);
        Spinner spinner = (Spinner) findViewById(R.id.title_sp);
        rightView.setOnClickListener(this);
        // Spinner position 0 is all posts and position 1 is my posts, in this array order;
        // FilterSelectedListener receives the choice.
        String items[] = {"全部帖子", "我的帖子"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_item, items);
        arrayAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new FilterSelectedListener(this));
    }

    @Override
    public void onMomentUpdated(MeasureResult result) {
        fetchMoods(pageIndex);
    }

    ////////////////////////////////////////////////////
    // onClickListener
    ////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.right_tv:
                MomentsActivity.start(this, 3, schemeId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_bbs_home);
        schemeId = this.getIntent().getIntExtra("scheme_id", 1);
        // The user id is read before initViews schedules the first load, because fetchMoods sends
        // it in my-posts mode.
        userId = LoginManager.getInstance().getUserInfo().getUserId();
        initToolBar();
        initViews();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HealthBBSHomeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HealthBBSHomeActivity");
        MobclickAgent.onResume(this);
    }
}
