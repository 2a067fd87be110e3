/*
 * Shows the user's step ranking among friends in a paged RecyclerView with pull-to-refresh.
 * onCreate binds views and sets up the toolbar, the recycler (self row as adapter header,
 * load-more footer) and the pinned header copy, then requests page 0. Each reply reaches
 * handleRankResult through StepRankDataCallback. It advances pageOffset, fills the self row and
 * pinned header on a clearing load, replaces or appends friends, and sets hasMore from the page
 * size.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.adapter.StepRankAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.widget.SpacingDecoration;
import com.garriza.health.widget.CircleImageView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetStepRankAck.RankUserInfo;
import com.garriza.healthSDK.network.model.GetStepRankAck.StepRankObj;
import com.garriza.healthSDK.network.model.GetStepRankArg;
import com.garriza.healthSDK.util.StringUtils;

import java.util.List;

public class StepRankActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        ItemClickListener{

    @Bind(R.id.step_rank_recycler_view)
    RecyclerView mStepRankRecyclerView;
    @Bind(R.id.step_rank_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.step_rank_empty)
    LinearLayout mEmptyView;
    @Bind(R.id.item_header_shadow)
    LinearLayout mHeaderShadowLayout;
    private StepRankAdapter adapter;
    View loadMoreView;
    CircleImageView selfHeadIcon;
    TextView selfNameText;
    TextView selfRankText;
    TextView selfStepText;

    private int pageOffset = 0;
    boolean hasMore = false;

    StepRankObj rankObj;

    CircleImageView headerHeadIcon;
    TextView headerNameText;
    TextView headerRankText;
    TextView headerStepText;

    /**
     * No extras are passed; the screen fetches all its data itself in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StepRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_rank);
        // Binding must happen before initRecycler and initHeaderShadow, which dereference the
        // @Bind fields.
        ButterKnife.bind(this);
        initToolbar();
        initRecycler();
        initHeaderShadow();
        // The first load uses clear=true, so the self row and header are filled, the friend list
        // is replaced, and no refresh post is made.
        loadRankData(true);
    }

    private void initToolbar() {
        initTitleBar();
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(R.string.step_rank_title);
        ImageView rightImg = (ImageView) findViewById(R.id.right_iv);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.icon_top_add_friend);
        rightImg.setOnClickListener(new StepRankFriendsClickListener(this));
    }

    private void initTitleBar() {
        initCustomToolbar();
    }

    /**
     * The adapter must exist before addSelfHeader and addLoadMore, which set its header and
     * footer; both scroll listeners share the same layout manager instance.
     */
    private void initRecycler() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_button_deep_bg);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mStepRankRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mStepRankRecyclerView.setLayoutManager(manager);

        // Rows are separated by a 1 dp gap converted to pixels.
        SpacingDecoration divider = new SpacingDecoration(StringUtils.dp2px(this, 1.0f));
        mStepRankRecyclerView.addItemDecoration(divider);

        adapter = new StepRankAdapter(this);
        adapter.setItemClickListener(this);
        mStepRankRecyclerView.setAdapter(adapter);

        addSelfHeader();
        addLoadMore();

        mStepRankRecyclerView.addOnScrollListener(new StepRankLoadMoreListener(this, manager));
        mStepRankRecyclerView.addOnScrollListener(new StepRankScrollShadowListener(this, manager));
    }

    private void addSelfHeader() {
        // Inflated with the recycler as parent but not attached, so layout params resolve while
        // the adapter owns placing the view.
        View selfView = LayoutInflater.from(this).inflate(R.layout.item_step_rank, mStepRankRecyclerView, false);
        adapter.setHeaderView(selfView);
        bindSelfItemView(selfView);
    }

    private void initHeaderShadow() {
        // Reuses an item_step_rank row inside mHeaderShadowLayout, tinting it and hiding its rank
        // icon; the header* fields kept here are what bindHeaderInfo fills.
        LinearLayout selfItemLayout = (LinearLayout) mHeaderShadowLayout.findViewById(R.id.item_step_rank_layout);
        selfItemLayout.setBackgroundColor(getResources().getColor(R.color.top_light_skyblue));
        ((ImageView)mHeaderShadowLayout.findViewById(R.id.icon_rank)).setVisibility(View.INVISIBLE);
        headerHeadIcon = (CircleImageView)mHeaderShadowLayout.findViewById(R.id.icon_head);
        headerNameText = (TextView)mHeaderShadowLayout.findViewById(R.id.text_rank_name);
        headerRankText = (TextView)mHeaderShadowLayout.findViewById(R.id.text_rank);
        headerStepText = (TextView)mHeaderShadowLayout.findViewById(R.id.text_step);
        mHeaderShadowLayout.setOnClickListener(new StepRankProfileClickListener(this));
    }

    private void addLoadMore() {
        loadMoreView = LayoutInflater.from(this).inflate(R.layout.view_load_more, mStepRankRecyclerView, false);
        adapter.setFooterView(loadMoreView);
    }

    /**
     * A null userInfo leaves the header unchanged, and an empty portrait url skips loading so any
     * earlier image stays. Rank 0 shows "--"; rank 5 shows step_rank_text formatted with 5.
     */
    private void bindHeaderInfo(RankUserInfo userInfo) {
        if (userInfo != null) {
            String url = userInfo.getHeadPortraitUrl();
            if (!StringUtils.isEmpty(url)) {
                String emoji = StringUtils.toImageUrl(url);
                ImageLoader.getInstance().displayImage(emoji, headerHeadIcon, AppContext.imageOptions, null);
            }
            headerNameText.setText(userInfo.getNickName());
            headerRankText.setText(userInfo.getRank() == 0 ? "--" : getString(R.string.step_rank_text, userInfo.getRank()));
            int step = userInfo.getStep();
            headerStepText.setText(String.valueOf(step));
        }
    }

    private void bindSelfItemView(View selfView) {
        selfView.setBackgroundColor(getResources().getColor(R.color.white));
        ((ImageView)selfView.findViewById(R.id.icon_rank)).setVisibility(View.INVISIBLE);
        selfHeadIcon = (CircleImageView)selfView.findViewById(R.id.icon_head);
        selfNameText = (TextView)selfView.findViewById(R.id.text_rank_name);
        selfRankText = (TextView)selfView.findViewById(R.id.text_rank);
        selfStepText = (TextView)selfView.findViewById(R.id.text_step);
        View spacingView = selfView.findViewById(R.id.view_rank_header_spacing);
        spacingView.setVisibility(View.VISIBLE);
        selfView.setOnClickListener(new StepRankHomeClickListener(this));
    }

    /**
     * Fills the in-list self row the same way bindHeaderInfo fills the pinned header, so both show
     * the same entry.
     */
    private void bindSelfInfo(RankUserInfo userInfo) {
        if (userInfo != null) {
            String url = userInfo.getHeadPortraitUrl();
            if (!StringUtils.isEmpty(url)) {
                String emoji = StringUtils.toImageUrl(url);
                ImageLoader.getInstance().displayImage(emoji, selfHeadIcon, AppContext.imageOptions, null);
            }
            selfNameText.setText(userInfo.getNickName());
            selfRankText.setText(userInfo.getRank() == 0 ? "--" : getString(R.string.step_rank_text, userInfo.getRank()));
            int step = userInfo.getStep();
            selfStepText.setText(String.valueOf(step));
        }
    }

    @Override
    public void onRefresh() {
        // pageOffset must be reset before loadRankData copies it into the request.
        pageOffset = 0;
        loadRankData(true);
    }

    /**
     * Hands the flag to StepRankVisibilityRunnable through the main handler, so the view changes
     * run on that handler's thread.
     */
    void postRefresh(final boolean refresh) {
        BaseApp.getInstance().getMainHandler().post(new StepRankVisibilityRunnable(this, refresh));
    }

    /**
     * clear=false asks for the page at the current pageOffset to append and first posts
     * postRefresh(true). The clear flag travels in the callback so the reply is applied the same
     * way.
     */
    void loadRankData(final boolean clear) {
        if (!clear) {
            postRefresh(true);
        }

        GetStepRankArg arg = new GetStepRankArg();
        arg.setPageOffset(pageOffset);
        BaseApp.getService().getApi().getStepRank(arg, new StepRankDataCallback(this, clear));
    }

    void handleRankResult(final boolean clear, StepRankObj obj) {
        // Incremented on every handled reply: after the first page it is 1, so the next load-more
        // asks for page 1. obj must be non-null, since obj.me is read directly.
        pageOffset++;
        bindUserInfo(clear, obj.me);

        applyFriends(clear, obj);

        updateHasMore(obj.friends);
    }

    /**
     * On a clearing load, a null friends list changes nothing and an empty one shows mEmptyView.
     * Appended pages go only to the adapter; rankObj is replaced only on clearing loads.
     */
    private void applyFriends(boolean clear, StepRankObj obj) {
        if (clear) {
            if (obj.friends != null) {
                rankObj = obj;
                if (rankObj.friends.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
                adapter.setItems(rankObj.friends);
            }
        } else if (obj.friends != null && !obj.friends.isEmpty()) {
            adapter.addItems(obj.friends);
        }
    }

    // A full page of 20 entries means another page may follow.
    private void updateHasMore(List<RankUserInfo> friends) {
        // For example, 20 entries set hasMore to true, while 19 entries or a null list set it to
        // false.
        if (friends == null || friends.size() < 20) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    /**
     * The user's own entry is rebound only on clearing loads; appended pages leave it as is.
     */
    private void bindUserInfo(boolean clear, RankUserInfo userInfo) {
        if (clear) {
            bindSelfInfo(userInfo);
            bindHeaderInfo(userInfo);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions past rankObj.friends do nothing; rankObj must already be set by a clearing
        // load before a click arrives.
        if (rankObj.friends.size() > position) {
            PersonalHomePageActivity.start(this, rankObj.friends.get(position).getUserId());
        }
    }
}
