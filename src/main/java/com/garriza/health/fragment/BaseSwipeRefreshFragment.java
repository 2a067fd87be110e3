/*
 * Base list fragment with pull-down refresh and scroll-to-bottom paging. onCreateView inflates a
 * shared layout and looks up the list, swipe layout, footer and empty views. It then runs the
 * subclass hooks setListView and setAdapter, wires the listeners, starts the loading animation and
 * calls loadListData. A pull-down calls swipeRefreshForDown, and coming to rest at the list bottom
 * calls refreshForUp; subclasses fill these hooks with requests and call refreshUpWhenNoMore with
 * each page's data. All view fields stay null until onCreateView has run.
 */
package com.garriza.health.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.garriza.health.R;
import com.garriza.health.widget.SwipeDownUpRefreshLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.tool.DeviceUtils;

import java.util.List;

public class BaseSwipeRefreshFragment extends BaseFragment{

    /**
     * listviews
     */
    protected ObservableListView publicNewsListView;

    /**
     * swipeRefreshLayout
     */
    protected SwipeDownUpRefreshLayout publicSwipeRefreshLayout;

    /**
     * 上拉加载背景页
     */
    protected View mLoadMoreView;

    /**
     * 旋转图片
     */
    protected ImageView rotateIv;

    /**
     * 没有更多实时动态
     */
    protected TextView loadMoreTv;
    /**
     * 空布局
     */
    protected LinearLayout mEmptyLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_swipe_refresh, container, false);
        // Must run first, because every later step reads the views it looks up.
        initPublicView(view);
        /**
         * 设置ListView
         */
        setListView();
        // initView calls setAdapter, so any footer added in setListView is attached before the
        // adapter is set, which older platform versions require.
        initView(view);
        initListener();

        /**
         * 开启loading
         */
        startLoading(view);

        /**
         * 加载数据
         */
        loadListData();


        return view;
    }

    /**
     * 加载及初始化公共组件
     *
     * @param view
     */
    private void initPublicView(View view) {
        publicNewsListView = (ObservableListView) view.findViewById(R.id.public_moments);
        publicSwipeRefreshLayout = (SwipeDownUpRefreshLayout) view.findViewById(R.id.public_swipeRefreshLayout);
        // The footer is inflated without a parent; a subclass decides whether to add it to the
        // list, as setListView does in CommentFragment.
        mLoadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.public_load_more, null);
        rotateIv = (ImageView) mLoadMoreView.findViewById(R.id.public_rotate_iv);
        loadMoreTv = (TextView) mLoadMoreView.findViewById(R.id.public_load_more);
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.public_no_message_layout);
    }

    /**
     * 初始化View
     * @param view
     */
    private void initView(View view) {
        publicSwipeRefreshLayout.setChildView(publicNewsListView);
        publicSwipeRefreshLayout.setColorSchemeResources(R.color.theme_button_deep_bg);
        // Moves the refresh spinner's end position 20 dp down, converted to pixels for this
        // screen.
        publicSwipeRefreshLayout.setProgressViewOffset(false, 0, Tools.dip2px(getActivity(), 20));
        setAdapter();
    }

    /**
     * 上拉加载动画开启
     */
    private void initForRefreshUp() {
        // Shows the footer with a loading text and spins its image; if the animation fails to
        // load, the image stays still.
        mLoadMoreView.setVisibility(View.VISIBLE);
        loadMoreTv.setText(R.string.loading);
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        if (operatingAnim != null) {
            operatingAnim.setInterpolator(lin);
            rotateIv.startAnimation(operatingAnim);
        }
    }

    /**
     * 初始化相关监听事件
     */
    private void initListener() {

        publicSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                /**
                 * 加载数据
                 */
                swipeRefreshForDown();
            }
        });

        /**
         * 加载更多
         */
        publicNewsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                switch (scrollState) {
                    // Paging fires only when scrolling comes to rest and the last visible position
                    // is the last row. getCount includes the footer, so with 10 items and a footer
                    // the count is 11 and position 10 must be visible. It fires each time the list
                    // settles at the bottom, and judgeNetWork only shows a toast, so refreshForUp
                    // still runs without a network.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        //判断滚动到底部
                        if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                            /**
                             * 开启动画
                             */
                            initForRefreshUp();
                            /**
                             * 判断网络状态
                             */
                            judgeNetWork();
                            /**
                             * 刷新数据
                             */
                            refreshForUp();
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
    }


    /**
     * 是否有网络
     */
    protected void judgeNetWork() {
        // Only shows a toast; it does not stop the request that the caller sends next.
        if (!DeviceUtils.checkNetEnv(getActivity())) {
            BaseApp.getApp().showtoast(getString(R.string.network_not_available));
        }
    }

    /**
     * onCreate之后才能得到mLoadMoreView
     */
    protected void setListView() {
    }

    /**
     * 不同的适配器
     */
    protected void setAdapter() {
    }

    /**
     * 没有更多数据时，上啦加载时需要执行的方法
     *
     * @param data
     * @param pageIndex
     */
    protected void refreshUpWhenNoMore(List<?> data, int pageIndex) {
        // Hides the footer only for an empty or null page after the first. For example, an empty
        // page 0 leaves the footer as it is, while an empty page 3 sets the no-more text and hides
        // the footer.
        if ((data == null || data.isEmpty()) && pageIndex >= 1) {
            loadMoreTv.setText("没有更多数据了");
            mLoadMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * 下拉刷新回调方法
     */
    protected void swipeRefreshForDown() {

    }

    /**
     * 上拉加载回调方法
     */
    protected void refreshForUp() {

    }

    /**
     * 加载数据回调方法
     */
    protected void loadListData() {

    }

}
