/*
 * Shows a paged, pull-to-refresh list of mood items that the server selects by weibo type and
 * model id. Subclasses change the title, header, listeners and query by overriding the getters.
 * Pulling down resets to page 0, and reaching the end asks for the page after pageIndex. Both
 * paths go through loadPage and requestMoods, and MoodListCallback hands the reply back to
 * handleMoodList. The refreshing flag is shared across these methods: it decides whether a loading
 * dialog shows and whether the pull indicator must be closed. initViews calls getHeaderView during
 * onCreate, so subclass headers are built before the subclass's own onCreate body runs.
 */
package com.garriza.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.adapter.MomentAdapter;
import com.garriza.health.model.MoodItem;
import com.garriza.health.model.MoodListHolder;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.health.widget.ScrollStateListener;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.network.model.GetMoodListByTypeArg;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.NetworkUtils;

import java.util.ArrayList;

public class ModuleActivity extends BaseActivity implements ScrollStateListener {
    private MomentAdapter adapter;
    private PullToRefreshListView refreshView;
    private ListView listView;

    /**
     * Given to the adapter when it is built; handleMoodList declares a local of the same name and
     * passes that parsed list to setMoments instead.
     */
    private ArrayList<MoodItem> moodList = new ArrayList<>();
    /**
     * Index of the last page that loaded successfully; only handleMoodList and the reset paths
     * change it.
     */
    private int pageIndex = 0;
    /**
     * True while a pull gesture's request is pending; it suppresses the loading dialog and makes
     * the next completion close the pull indicator.
     */
    private boolean refreshing = false;

    public int getTitleResId() {
        return R.string.moment_type_model;
    }

    public int getWeiboType() {
        return 1;
    }

    public int getModelId() {
        return 7;
    }

    public View getHeaderView() {
        return null;
    }

    public View.OnClickListener getLeftClickListener() {
        return new ModuleCloseClickListener(this);
    }

    public View.OnClickListener getRightClickListener() {
        return new ModuleShareClickListener(this);
    }

    @Override
    public void onScrollReset() {
        // A new gesture while an older one is still pending closes the old indicator first, so
        // none is left spinning.
        if (refreshing) {
            refreshView.onRefreshComplete();
        }
        refreshing = true;
        pageIndex = 0;
        loadPage(pageIndex);
    }

    @Override
    public void onScrollFinished() {
        if (refreshing) {
            refreshView.onRefreshComplete();
        }
        refreshing = true;
        // The counter advances only once the requested page has been loaded.
        loadPage(pageIndex + 1);
    }

    /**
     * Reloads from page 0 whatever result arrives; refreshing is not set here, so loadPage shows
     * the loading dialog.
     */
    public void onEventReceived(MeasureResult r) {
        pageIndex = 0;
        loadPage(pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_habit_pulllist);
        // Views and the adapter must exist before the first request, because loadPage and
        // handleMoodList use refreshView and adapter.
        initViews();
        loadPage(pageIndex);
    }

    private void loadPage(int pageIndex) {
        // When offline no request is sent, and refreshing is cleared so the next gesture starts
        // from a closed indicator.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            //网络有问题
            showToast(getString(R.string.network_not_available));
            hideLoading();
            if (refreshing) {
                refreshView.onRefreshComplete();
                refreshing = false;
            }
        } else {
            if (!refreshing) {
                showLoading("");
            }
            requestMoods(pageIndex);
        }
    }

    /**
     * Receives the page index that was requested. For example, with page 2 loaded a pull-up
     * requests 3, and on success pageIndex becomes 3; on failure it stays 2, so the next pull-up
     * asks for 3 again.
     */
    void handleMoodList(GetMoodListAck ack, int pageIndex) {
        hideLoading();
        if (refreshing) {
            refreshView.onRefreshComplete();

            refreshing = false;
        }
        if (ack.getRecode() == 1) {
            ArrayList<MoodItem> moodList = MoodListHolder.parseMoods(ack.data, 0);
            this.pageIndex = pageIndex;
            // The second argument tells the adapter whether this is page 0.
            adapter.setMoments(moodList, pageIndex == 0);
        } else {
            AppContext.getInstance().showToast(ack.getMsg());
        }
    }

    private void requestMoods(int pageIndex) {
        GetMoodListByTypeArg arg = new GetMoodListByTypeArg();
        arg.setPageOffset(pageIndex);
        arg.setWeiboType(getWeiboType());
        arg.setModelId(getModelId());
        // The callback carries the requested index so handleMoodList knows which page arrived.
        BaseApp.getService().getApi().sendRequest(arg, new MoodListCallback(this, pageIndex));
    }

    private void initViews() {
        refreshView = (PullToRefreshListView) findViewById(R.id.habit_mainRefreshView);
        refreshView.setDisableScrollingWhileRefreshing(true);
        refreshView.setOnRefreshListener(this);
        listView = refreshView.getRefreshableView();
        View header = getHeaderView();
        // Only a non-null header is added, and it is added before setAdapter.
        if (header != null) {
            listView.addHeaderView(header);
        }

        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        ImageView shareIv = (ImageView) findViewById(R.id.right_iv);
        titleTv.setText(getTitleResId());
        shareIv.setImageResource(R.drawable.icon_share2);
        shareIv.setOnClickListener(getRightClickListener());
        findViewById(R.id.left_iv).setOnClickListener(getLeftClickListener());

        adapter = new MomentAdapter(this, moodList);
        listView.setAdapter(adapter);
    }
}
