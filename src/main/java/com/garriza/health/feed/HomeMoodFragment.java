/*
 * Home feed page that shows a looping banner pager above a paged list of moods. initListView
 * builds the banner header, which starts the banner request, plus the footer, and initAdapter
 * binds the mood adapter. Replies come back through BannerCallback and BannerPoster to
 * showBanners, and through MoodListCallback2 and MoodListPoster to showMoods. Pull-to-refresh
 * waits a second, then RefreshRunnable resets pageOffset to 0 and reloads the banners and the
 * first page. bannerCount and bannerIndex are shared with BannerPageListener, which updates the
 * index as pages change.
 */
package com.garriza.health.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.adapter.BannerAdapter;
import com.garriza.health.adapter.MomentAdapter;
import com.garriza.health.model.MoodItem;
import com.garriza.health.model.MoodListHolder;
import com.garriza.health.widget.AutoScrollViewPager;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.network.model.BannerArg;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;

import java.util.ArrayList;
import java.util.List;

public class HomeMoodFragment extends RefreshListFragment implements ObservableScrollViewCallbacks {
    private BannerAdapter bannerAdapter;
    private View bannerView;
    private AutoScrollViewPager bannerPager;
    private LinearLayout indicatorLayout;
    private boolean initialized = false;
    private MoodListHolder moodBuilder = null;
    private MomentAdapter moodAdapter = null;

    /**
     * Zero-based mood page last requested: loadNextPage increments it, RefreshRunnable resets it
     * to 0, and showMoods treats 0 as a fresh first page.
     */
    int pageOffset = 0;
    /**
     * Number of banners in the latest reply; while it is 0 the indicator holds no dots.
     */
    int bannerCount = 0;
    /**
     * Selected banner: showBanners resets it to 0 and BannerPageListener keeps it in
     * 0..bannerCount-1 with a modulo.
     */
    int bannerIndex = 0;

    public static HomeMoodFragment newInstance() {
        return new HomeMoodFragment();
    }

    void showBanners(BannerAck list) {
        // The banners are copied into a new list before it is handed to the adapter.
        ArrayList items = new ArrayList<>();
        for (int i = 0; i < list.getData().size(); i++) {
            items.add(list.getData().get(i));
        }
        // Count and index are set before updateIndicator, which draws one dot per banner with the
        // one at bannerIndex selected; e.g. 3 banners give 3 dots, the first selected.
        bannerCount = items.size();
        bannerIndex = 0;
        updateIndicator();
        bannerAdapter.setData(items);
        bannerAdapter.notifyDataSetChanged();
        // The adapter is set again after the data change and item 0 is selected, so the pager
        // restarts at the first banner.
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setCurrentItem(0);
        // Auto-scroll runs only with 2 or more banners; with 0 or 1 it is stopped.
        if (bannerCount > 1)
            bannerPager.startAutoScroll();
        else
            bannerPager.stopAutoScroll();
    }

    void showMoods(GetMoodListAck result) {
        // Replies that arrive before initListView has created the list are dropped.
        if (listView != null) {
            moodBuilder = new MoodListHolder();
            List<GetMoodListAck.Data> dataList = result.data;
            showNoMoreIfEmpty(result.data, pageOffset);
            MoodListHolder.fillMoods(moodBuilder.getMoods(), result.data, 0);
            ArrayList<MoodItem> items = moodBuilder.getMoods();
            // The flag is true only for page 0, the first page of a load or a refresh.
            moodAdapter.setMoments(items, pageOffset == 0);
            // Once a page is shown, the footer text is reset and the footer hidden.
            loadingText.setText("\u52a0\u8f7d\u66f4\u591a");
            footerView.setVisibility(View.GONE);
        }
    }

    private void loadMoods(int pageIndex) {
        GetMoodByTypeArg arg = new GetMoodByTypeArg();
        arg.setPageOffset(pageIndex);
        arg.setType(1);
        BaseApp.getServiceManager().getHealthService().getMoodByType(arg, new MoodListCallback2(this));
    }

    /**
     * Returns a new fragment with nothing set on it, the same as newInstance.
     */
    public static HomeMoodFragment setListeners() {
        HomeMoodFragment fragment = new HomeMoodFragment();
        return fragment;
    }

    private void initBanner() {
        // Inflated without a parent because initListView adds it to the list as a header.
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_layout, null);
        bannerPager = (AutoScrollViewPager) bannerView.findViewById(R.id.view_pager);
        bannerAdapter = new BannerAdapter(getActivity(), 2);
        bannerAdapter.setLoop(true);
        indicatorLayout = (LinearLayout) bannerView.findViewById(R.id.indicator);
        // On each page change the listener writes bannerIndex and calls updateIndicator.
        bannerPager.addOnPageChangeListener(new BannerPageListener(this));
        bannerPager.setInterval(3 * 1000);
        // Drawn once before any data: with bannerCount 0 this only empties the indicator and hides
        // it.
        updateIndicator();
        // The banner request starts as soon as the header is built.
        loadBanner();
    }

    final void updateIndicator() {

        // Skipped while the fragment is detached, since the dot views need the activity as their
        // context.
        if (getActivity() != null) {
            indicatorLayout.removeAllViews();

            for (int index = 0; index < bannerCount; index++) {

                // Each dot sits in its own cell of width 0 and weight 1, so the cells split the
                // indicator width evenly; e.g. 4 banners give 4 quarter-width cells, each with a
                // centred dot.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;

                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                ImageView imageView = new ImageView(getActivity());

                if (index == bannerIndex) {
                    imageView.setBackgroundResource(R.drawable.dot_page_now);
                } else {
                    imageView.setBackgroundResource(R.drawable.dot_unselected);
                }

                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                params2.leftMargin = 10;

                relativeLayout.addView(imageView, params2);
                indicatorLayout.addView(relativeLayout, params);
            }

            // Hidden for 0 or 1 banner and shown for 2 or more, matching when auto-scroll runs;
            // INVISIBLE keeps the indicator's space in the layout.
            if (bannerCount > 1) {
                indicatorLayout.setVisibility(View.VISIBLE);
            } else {
                indicatorLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Also called by RefreshRunnable when the page is pulled to refresh.
     */
    final void loadBanner() {
        BannerArg arg = new BannerArg();
        arg.setPosition(2);
        BaseApp.getServiceManager().getHealthService().getBanner(arg, new BannerCallback(this));
    }

    /**
     * Requests the given mood page; page 0 also scrolls the list back to its top. Nothing happens
     * until listView exists.
     */
    public void refreshPage(int pageIndex) {
        if (listView != null) {
            if (pageIndex == 0) {
                listView.setSelection(0);
            }

            loadMoods(pageIndex);
        }
    }

    /**
     * The ObservableScrollViewCallbacks methods are needed by the interface but do nothing here.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    protected void initListView() {
        // The base setup runs first so listView and footerView exist before the banner header and
        // the footer are added.
        super.initListView();
        initBanner();
        listView.addHeaderView(bannerView);
        listView.addFooterView(footerView);
        // The footer starts hidden; showMoods and both hide runnables hide it again after each
        // reply.
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        moodAdapter = new MomentAdapter(getActivity());
        listView.setAdapter(moodAdapter);
    }

    @Override
    protected void refreshData() {
        // Shows the refresh spinner, then posts RefreshRunnable one second later, which stops the
        // spinner and reloads banners and page 0.
        super.refreshData();
        refreshLayout.setRefreshing(true);
        AppContext.getAppContext().getMainHandler().postDelayed(new RefreshRunnable(this), 1000);
    }

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
        // Requests the page at the current pageOffset, which is 0 unless loadNextPage has advanced
        // it.
        refreshPage(pageOffset);
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // pageOffset is advanced before the request; e.g. after the first page, the next call asks
        // for page 1.
        pageOffset++;
        refreshPage(pageOffset);
    }

}
