/*
 * Shows one user's profile page: a header with profile details and counts plus a follow or edit
 * button, above a paged list of that user's mood posts with a load-more footer and a
 * pull-to-refresh wrapper. start() puts the user id into the intent. onCreate inflates the header
 * and looks up its views, then initListView wires the list, requests the profile and the first
 * page, and attaches the listeners. Network requests hand this activity to separate callback
 * objects, and package-visible members such as showMoodList and followState are within their
 * reach. Scrolling fades the toolbar and title in as the header moves away.
 */
package com.garriza.health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.garriza.health.activity.MyAchievementActivity;
import com.garriza.health.adapter.MomentAdapter;
import com.garriza.health.model.MoodItem;
import com.garriza.health.model.MoodListHolder;
import com.garriza.health.widget.CircleImageView;
import com.garriza.health.widget.SwipeDownUpRefreshLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.CancelFollowArg;
import com.garriza.healthSDK.network.model.FollowArg;
import com.garriza.healthSDK.network.model.GetHomePageInfoArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.network.model.GetUserMoodListArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PersonalHomePageActivity extends ToolbarFrameBaseActivity implements
        View.OnClickListener, ObservableScrollViewCallbacks {

    String pageTitle;

    /**
     * The id travels as the int extra "userId"; onCreate falls back to 0 when it is absent.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, PersonalHomePageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Bind(R.id.lv_moments)
    ObservableListView mNewsListView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeDownUpRefreshLayout swipeRefreshLayout;
    @Bind(R.id.empty_list_layout)
    LinearLayout emptyListLayout;
    @Bind(R.id.tv_moments_empty)
    TextView emptyListText;
    /**
     * Found in the toolbar, not in the header; onScrollChanged recolors it along with the toolbar
     * background.
     */
    TextView titleText;


    /**
     * Rebuilt for every non-empty reply in showMoodList, and moods then points at its list.
     */
    private MoodListHolder moodData = null;
    ImageView rotateImage;
    TextView loadMoreText;
    View loadMoreView;
    private View headerView;
    /**
     * Fade distance in dp for onScrollChanged; it stays 0 until the last line of onCreate sets
     * 220.
     */
    private int headerHeight;
    /**
     * Sent as the page offset. Page 0 replaces the adapter contents and, when empty, shows the
     * placeholder; later pages append or end paging.
     */
    int pageIndex = 0;

    private MomentAdapter adapter = null;

    private ArrayList<MoodItem> moods = new ArrayList<>();

    CircleImageView avatarImage;
    TextView nicknameText;
    ImageView sexImage;
    TextView signatureText;
    TextView followOrEditText;
    TextView followNumText;
    TextView fanNumText;
    TextView goalNumText;
    LinearLayout fansLayout;
    LinearLayout friendsLayout;
    LinearLayout followLayout;
    LinearLayout goalLayout;

    /**
     * 0 makes followOrUnfollow send a follow request; any other value sends a cancel.
     */
    int followState = 0;
    /**
     * Set by loadHomePageInfo and read by bindListeners, so it must be computed before the
     * listeners are attached.
     */
    boolean isSelf = false;
    private int userId;

    /**
     * titleRightView is inherited; onCreate hides it right after this call.
     */
    private void initTitleBar() {
        titleRightView = findViewById(R.id.right_tv);
    }

    /**
     * The address goes to CordovaBrowserActivity as the "URL" extra.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent();
        intent.putExtra("URL", url);
        intent.setClass(PersonalHomePageActivity.this,
                CordovaBrowserActivity.class);
        startActivity(intent);
    }

    void showMoodList(List<GetMoodListAck.Data> moods) {
        hideLoading();
        if (moods == null || moods.isEmpty()) {
            // On a later page an empty reply only ends paging: the footer text changes, the footer
            // is hidden, and the list keeps what it already shows.
            if (pageIndex >= 1) {
                loadMoreText.setText("没有更多数据了");
                loadMoreView.setVisibility(View.GONE);
                return;
            }
            // On the first page an empty reply shows the placeholder, with one message for the
            // signed-in user's own page and another for anyone else's.
            emptyListLayout.setVisibility(View.VISIBLE);
            int emptyInfoId = 0;
            if (LoginManager.getInstance().getUserInfo().getUserId() == userId) {
                emptyInfoId = R.string.weibo_list_empty_2;
            } else {
                emptyInfoId = R.string.weibo_list_empty_4;
            }
            emptyListText.setText(emptyInfoId);
            return;
        }
        emptyListLayout.setVisibility(View.GONE);
        // A fresh holder is filled from offset 0 each time, so this.moods holds only the items of
        // the reply just received.
        moodData = new MoodListHolder();

        MoodListHolder.fillMoods(moodData.getMoods(), moods, 0);
        this.moods = moodData.getMoods();

        // The clear flag tells the adapter whether to replace or extend. Example: pageIndex 0
        // gives clear true and replaces the list; pageIndex 2 gives clear false.
        boolean clear = true;
        if (pageIndex != 0) {
            clear = false;
        }
        adapter.setMoments(this.moods, clear);
        loadMoreText.setText("加载更多");
        loadMoreView.setVisibility(View.GONE);

    }

    /**
     * With no network it shows a toast and hides the loading indicator instead of sending a
     * request, so the list stays as it was.
     */
    private void loadPage(int page) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_not_available));
            hideLoading();
        } else {
            requestMoodList(page);
        }
    }

    /**
     * The page number goes out unchanged as the offset, together with this profile's user id; the
     * reply goes to MoodListCallback2.
     */
    void requestMoodList(int page) {
        GetUserMoodListArg arg = new GetUserMoodListArg();

        arg.setPageOffset(page);
        arg.setUserId(userId);

        BaseApp.getService().getApi().getUserMoodList(arg, new MoodListCallback2(this));

    }

    private void initListView() {
        // The toolbar starts at alpha 0, so the header shows through until scrolling raises it.
        toolbarLayout.setBackgroundColor(ScrollUtils.getColorWithAlpha(0,
                getResources().getColor(R.color.transparent)));
        mNewsListView.setScrollViewCallbacks(this);
        adapter = new MomentAdapter(this, userId);
        mNewsListView.addHeaderView(headerView);// 一定要放在setAdapter之前

        // The footer is inflated without a parent, which is what the class-level InflateParams
        // suppression covers, and stays hidden after it is added.
        loadMoreView = LayoutInflater.from(this).inflate(R.layout.load_more,
                null);
        rotateImage = (ImageView) loadMoreView.findViewById(R.id.rotate_iv);
        loadMoreText = (TextView) loadMoreView.findViewById(R.id.load_more);
        mNewsListView.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
        swipeRefreshLayout.setChildView(mNewsListView);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_button_deep_bg);
        // The spinner offsets are 40 and 60, each passed through dip2px.
        swipeRefreshLayout.setProgressViewOffset(false,
                StringUtils.dip2px(this, 40),
                StringUtils.dip2px(this, 60));
        mNewsListView.setAdapter(adapter);
        // Order matters here: loadHomePageInfo sets isSelf before bindListeners chooses the
        // follow/edit listener, and the first page request comes last.
        loadHomePageInfo();
        bindListeners();
        loadPage(pageIndex);

    }

    /**
     * All of these views live in the inflated header, so they go through findView. It must run
     * after headerView is inflated and before initListView uses them.
     */
    private void findViews() {
        avatarImage = findView(R.id.iv_avatar);
        nicknameText = findView(R.id.tv_nickname);
        sexImage = findView(R.id.iv_sex);
        signatureText = findView(R.id.tv_signature);
        followOrEditText = findView(R.id.tv_follow_or_edit);
        followNumText = findView(R.id.tv_follow_num);
        fansLayout = findView(R.id.fans_layout);
        friendsLayout = findView(R.id.friends_layout);
        followLayout = findView(R.id.follow_layout);
        fanNumText = findView(R.id.tv_fan_num);
        goalNumText = findView(R.id.tv_goal_num);
        goalLayout = findView(R.id.goal_layout);

    }

    @SuppressLint("NewApi")
    final void loadHomePageInfo() {

        int myUserId = LoginManager.getInstance().getUserInfo().getUserId();
        isSelf = (userId == myUserId);
        if (isSelf) {
            followOrEditText.setText(R.string.account_info_edit);
        }
        if (userId == AppConfig.appId) {

            followOrEditText.setVisibility(View.GONE);
            friendsLayout.setVisibility(View.GONE);

        } else {
            followOrEditText.setVisibility(View.VISIBLE);

            friendsLayout.setVisibility(View.VISIBLE);

        }
        GetHomePageInfoArg arg = new GetHomePageInfoArg();
        arg.setUserId(userId);
        BaseApp.getService().getApi()
                .getHomePageInfo(arg, new PersonalHomeInfoCallback(this));
    }

    /**
     * The follow/edit button gets PersonalHomeFirstClickListener on one's own page and
     * PersonalHomeSecondClickListener otherwise. The choice is made once per call, so a later
     * change to isSelf needs this to run again.
     */
    private void bindListeners() {
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        goalLayout.setOnClickListener(this);
        if (isSelf) {
            followOrEditText
                    .setOnClickListener(new PersonalHomeFirstClickListener(this));
        } else {
            followOrEditText
                    .setOnClickListener(new PersonalHomeSecondClickListener(
                            this));
        }

        swipeRefreshLayout
                .setOnRefreshListener(new PersonalHomeRefreshListener(this));
        mNewsListView.setOnScrollListener(new PersonalHomeScrollListener(this));
    }

    /**
     * Searches the header, not the content view. The cast is unchecked, so a mismatched target
     * type fails with ClassCastException at the caller's assignment.
     */
    protected <T extends View> T findView(int id) {
        return (T) headerView.findViewById(id);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll,
                                boolean dragging) {
        int baseColor = getResources().getColor(R.color.theme_white_trans_90);
        int textColor = getResources().getColor(R.color.theme_text_black);

        // The fade reaches 1 once the scroll covers the pixel value dip2px returns for
        // headerHeight. Example: if that value is 440, scrollY 220 gives alpha 0.5, and scrollY
        // 880 is capped at 1.
        float alpha = Math.min(1,
                (float) scrollY / StringUtils.dip2px(this, headerHeight));

        toolbarLayout.setBackgroundColor(ScrollUtils
                .getColorWithAlpha(alpha,
                        baseColor));
        titleText.setTextColor(ScrollUtils.getColorWithAlpha(alpha,
                textColor));

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * After the base reload only the profile header is requested again, not the mood list.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        loadHomePageInfo();
    }

    protected void openSettings() {
        Intent setIntent = new Intent();
        setIntent.setClass(PersonalHomePageActivity.this,
                UserSettingActivity.class);
        startActivity(setIntent);
    }

    /**
     * Shows a loading indicator and logs an analytics event. followState then picks a follow or a
     * cancel-follow request for this profile's user id, each with its own callback object.
     */
    protected void followOrUnfollow() {
        showLoading("");
        if (followState == 0) {
            MobclickAgent.onEvent(PersonalHomePageActivity.this, "click_68");
            FollowArg arg = new FollowArg();
            arg.setFollowId(userId);
            BaseApp.getService().getApi()
                    .follow(arg, new FollowCallback(this));
        } else {
            MobclickAgent.onEvent(PersonalHomePageActivity.this, "click_69");
            CancelFollowArg arg = new CancelFollowArg();
            arg.setFollowId(userId);
            BaseApp.getService().getApi()
                    .cancelFollow(arg, new CancelFollowCallback(this));
        }
    }

    /**
     * Runs FollowButtonUpdater later through the app handler's queue, not inline.
     */
    @SuppressLint("NewApi")
    protected void onListReady() {
        AppContext.getInstance().getHandler().post(new FollowButtonUpdater(this));
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; ids it doesn't handle fall through to the cases
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fans_layout:
                MobclickAgent.onEvent(PersonalHomePageActivity.this, "click_3");
                // Both rows open the same friends page; the fans row adds fans=1. Example: userId
                // 42 gives "/CloudHealth/web/friends.html?id=42&fans=1" after the base address.
                openWebPage(AppConfig.getBaseUrl()
                        + "/CloudHealth/web/friends.html?id=" + userId + "&fans=1");
                break;
            case R.id.follow_layout:
                MobclickAgent.onEvent(PersonalHomePageActivity.this, "click_70");
                openWebPage(AppConfig.getBaseUrl()
                        + "/CloudHealth/web/friends.html?id=" + userId);
                break;
            case R.id.goal_layout:
                MyAchievementActivity.start(this, userId);
                break;
            default:
                break;
        }

    }


    /**
     * The order of steps is required: setContentView comes before ButterKnife.bind, the header
     * comes before findViews, and userId is read before initListView, which passes it to the
     * adapter and the requests. headerHeight is set last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_homepage_layout);

        ButterKnife.bind(this);
        headerView = View
                .inflate(PersonalHomePageActivity.this, R.layout.toppart_layout,
                        null);

        initToolbar();
        initTitleBar();
        titleRightView.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.title_tv);

        userId = getIntent().getIntExtra("userId", 0);
        findViews();

        initListView();

        headerHeight = 220;
    }

    /**
     * Reapplies the toolbar and title colors for the restored scroll position, so they match the
     * list after a restore.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        onScrollChanged(mNewsListView.getCurrentScrollY(), false, false);
    }

    /**
     * Ends the analytics page under the same name that onResume starts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonalHomePageActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PersonalHomePageActivity");
        MobclickAgent.onResume(this);
    }

}
