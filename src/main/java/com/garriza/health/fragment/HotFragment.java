/*
 * Shows a feed of popular mood posts under a looping, auto-scrolling banner, and pages through the
 * feed with pull-down and pull-up refresh from the base class. setListView builds the banner
 * header and adds the load-more footer, and setAdapter attaches the news adapter. loadListData,
 * swipeRefreshForDown and refreshForUp all request a page through downloadAndShowPopularMoodList.
 * Replies are handled on the app handler: parseJson shows a page, and rollbackPageIndex undoes a
 * failed page step. mBannerCount and mCurrentItemIndex, shared by the page listener,
 * parseBannerJson and refreshDotsLayout, decide which indicator dot is highlighted.
 */
package com.garriza.health.fragment;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.adapter.BannerAdapter;
import com.garriza.health.adapter.NewsAdapter;
import com.garriza.health.json.ServerNewsInfo;
import com.garriza.health.json.ServerNewsList;
import com.garriza.health.widget.AutoScrollViewPager;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.network.model.BannerArg;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.MainProxy;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseSwipeRefreshFragment implements ObservableScrollViewCallbacks {
    private static final String TAG = "HotFragment";
    private boolean isPullDownRefresh = false;
    private ServerNewsList popularMoodlist = null;
    private NewsAdapter mAdapter = null;
    /**
     * The page most recently requested by a pull-up. It is reset to 0 on pull-down refresh and
     * stepped back when a load fails.
     */
    private int pageIndex = 0;

    private AutoScrollViewPager mAutoScrollViewPager;
    private BannerAdapter mImagePagerAdapter;
    private LinearLayout mDotsLinearLayout = null;
    private View mBannerView = null;
    private int mBannerCount = 0;
    private int mCurrentItemIndex = 0;

    public static HotFragment newInstance() {
        HotFragment hotFragment = new HotFragment();
        return hotFragment;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The looping adapter can report positions past the real banner count, so the position is
         * reduced modulo that count. For example, position 7 with 3 banners highlights dot 1, and
         * with no banners the index stays at 0 to avoid dividing by zero.
         */
        public void onPageSelected(int position) {
            if (mBannerCount > 0) {
                mCurrentItemIndex = position % mBannerCount;
            } else {
                mCurrentItemIndex = 0;
            }
            refreshDotsLayout();
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * mBannerCount is still 0 here, so the first refreshDotsLayout call leaves the indicator empty
     * and invisible until banner data arrives.
     */
    private void initBannerPager() {
        mBannerView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_layout, null);
        mAutoScrollViewPager = (AutoScrollViewPager) mBannerView.findViewById(R.id.view_pager);
        mImagePagerAdapter = new BannerAdapter(getActivity(), 2);
        mImagePagerAdapter.setLoop(true);
        mDotsLinearLayout = (LinearLayout) mBannerView.findViewById(R.id.indicator);
        mAutoScrollViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        mAutoScrollViewPager.setInterval(3000);
        refreshDotsLayout();
        refreshBannerList();
    }

    public void downloadAndShowPopularMoodList(int index) {
        if (publicNewsListView != null) {
            // Requesting page 0 also scrolls the list back to the top. Nothing is requested before
            // setListView has created the list.
            if (index == 0) {
                publicNewsListView.setSelection(0);
            }
            doGetPopularMoodList(index);
        }
    }

    private void doGetPopularMoodList(final int index) {
        GetMoodByTypeArg arg = new GetMoodByTypeArg();
        arg.setPageOffset(index);
        arg.setType(1);
        BaseApp.getProxy().getMainProxy().getMoodByType(arg, new MainProxy.RequestNotify<GetMoodListAck>() {
            @Override
            public void onMsg(final GetMoodListAck ack) {
                // The loading indicator is stopped before the reply is examined, so it clears on
                // success, on failure and on a null reply alike.
                stopLoading();
                // A null reply or a recode other than 1 undoes the page step and hides the
                // load-more footer. Only a non-null, non-success reply also shows the server
                // message.
                if (ack == null) {
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        public void run() {
                            rollbackPageIndex(index);
                            mLoadMoreView.setVisibility(View.GONE);
                        }
                    });
                } else if (ack.getRecode() == 1) {
                    AppContext.getAppContext().getAppHandler().post(new Runnable() {
                        public void run() {
                            parseJson(ack);
                        }
                    });
                } else {
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        public void run() {
                            rollbackPageIndex(index);
                            mLoadMoreView.setVisibility(View.GONE);
                        }
                    });
                    AppContext.getAppContext().showtoast(ack.getMsg());
                }
            }
        });
    }

    /**
     * The page number is stepped back only while it still matches the failed request, so a failed
     * pull-up is retried on the next one. For example, a pull-up moves pageIndex from 1 to 2, page
     * 2 fails and pageIndex returns to 1, and the next pull-up asks for page 2 again. If a
     * pull-down refresh has meanwhile reset pageIndex to 0, nothing changes.
     */
    private void rollbackPageIndex(int index) {
        if (index > 0 && pageIndex == index) {
            pageIndex = index - 1;
        }
    }

    private void parseJson(GetMoodListAck ack) {
        if (publicNewsListView != null) {
            popularMoodlist = new ServerNewsList();
            List<GetMoodListAck.Data> data = ack.data;
            // Reads the field pageIndex, not the page the reply was requested for. The adapter is
            // given true only when that field is 0.
            refreshUpWhenNoMore(ack.data, pageIndex);
            ServerNewsList.parseMoodAck(popularMoodlist.getArrayList(), ack.data, 0);
            ArrayList<ServerNewsInfo> serverNewsList = popularMoodlist.getArrayList();
            mAdapter.update(serverNewsList, pageIndex == 0 ? true : false);
            loadMoreTv.setText("加载更多");
            mLoadMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the indicator with one equal-weight cell per banner, each holding a centred dot,
     * and highlights only the dot at mCurrentItemIndex.
     */
    private void refreshDotsLayout() {
        if (getActivity() != null) {
            mDotsLinearLayout.removeAllViews();
            for (int i = 0; i < mBannerCount; i++) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                linearParams.weight = 1;
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                ImageView image = new ImageView(getActivity());
                if (i == mCurrentItemIndex) {
                    image.setBackgroundResource(R.drawable.dot_page_now);
                } else {
                    image.setBackgroundResource(R.drawable.dot_unselected);
                }
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeParams.leftMargin = 10;
                relativeLayout.addView(image, relativeParams);
                mDotsLinearLayout.addView(relativeLayout, linearParams);
            }
            // A single banner or none needs no indicator. INVISIBLE keeps the row's space in the
            // layout, whereas GONE would collapse it.
            if (mBannerCount > 1) {
                mDotsLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mDotsLinearLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void refreshBannerList() {
        BannerArg arg = new BannerArg();
        arg.setPosition(2);
        BaseApp.getProxy().getMainProxy().getBannerInfo(arg, new MainProxy.RequestNotify<BannerAck>() {
            @Override
            public void onMsg(final BannerAck ack) {
                if (ack != null && ack.getRecode() == 1 && ack.getData() != null) {
                    // Banner data is applied on the app handler after a one-second delay. A null
                    // reply is ignored, and a failed one shows its message as a toast.
                    AppContext.getAppContext().getAppHandler().postDelayed(new Runnable() {
                        public void run() {
                            parseBannerJson(ack);
                        }
                    }, 1000);
                } else if (ack != null) {
                    AppContext.getAppContext().showtoast(ack.getMsg());
                }
            }
        });
    }

    private void parseBannerJson(BannerAck ack) {
        // The reply's entries are copied one by one into an ArrayList, the type that is handed to
        // the adapter's setData.
        ArrayList<BannerAck.BannerData> data = new ArrayList<>();
        for (int i = 0; i < ack.getData().size(); i++) {
            data.add(ack.getData().get(i));
        }
        mBannerCount = data.size();
        // The index is reset before the dots are rebuilt, so the highlighted first dot matches
        // setCurrentItem(0) below.
        mCurrentItemIndex = 0;
        refreshDotsLayout();
        mImagePagerAdapter.setData(data);
        mImagePagerAdapter.notifyDataSetChanged();
        mAutoScrollViewPager.setAdapter(mImagePagerAdapter);
        mAutoScrollViewPager.setCurrentItem(0);
        // Auto-scroll runs only when there is more than one banner, and it is stopped otherwise,
        // which also halts it if a refresh shrinks the list to one banner.
        if (mBannerCount > 1) {
            mAutoScrollViewPager.startAutoScroll();
        } else {
            mAutoScrollViewPager.stopAutoScroll();
        }
    }

    @Override
    protected void swipeRefreshForDown() {
        super.swipeRefreshForDown();
        publicSwipeRefreshLayout.setRefreshing(true);
        // The spinner stays visible for one second. The handler then hides it, resets to page 0,
        // reloads the banners and refetches the first page, which also scrolls the list to the
        // top.
        AppContext.getAppContext().getAppHandler().postDelayed(new Runnable() {
            public void run() {
                publicSwipeRefreshLayout.setRefreshing(false);
                pageIndex = 0;
                judgeNetWork();
                refreshBannerList();
                downloadAndShowPopularMoodList(pageIndex);
            }
        }, 1000);
    }

    @Override
    protected void refreshForUp() {
        super.refreshForUp();
        // The page number is incremented before the request, so a failure must be undone by
        // rollbackPageIndex.
        downloadAndShowPopularMoodList(++pageIndex);
    }

    @Override
    protected void setAdapter() {
        super.setAdapter();
        mAdapter = new NewsAdapter(getActivity());
        publicNewsListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadListData() {
        super.loadListData();
        downloadAndShowPopularMoodList(pageIndex);
    }

    @Override
    protected void setListView() {
        super.setListView();
        // The banner must be built before it is added as the list header. The load-more footer
        // starts hidden and appears only through the base class.
        initBannerPager();
        publicNewsListView.addHeaderView(mBannerView);
        publicNewsListView.addFooterView(mLoadMoreView);
        mLoadMoreView.setVisibility(View.GONE);
    }
}
