/*
 * Base fragment for the feed lists: builds the swipe-refresh list, its load-more footer and its
 * empty view, then leaves loading to subclass hooks. onCreateView fixes the order: views are
 * bound, initListView lets a subclass add its footer and listeners, setupRefresh calls
 * initAdapter, listeners are attached, and loadFirstPage starts the first request. Swipes reach
 * refreshData through RefreshListener, and scrolling that comes to rest on the last row reaches
 * loadNextPage through LoadMoreScrollListener.
 */
package com.garriza.health.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.garriza.health.R;
import com.garriza.health.widget.SwipeDownUpRefreshLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.util.StringUtils;

import java.util.List;

public class RefreshListFragment extends LoadingFragment{
	
	protected ObservableListView listView;
    protected View footerView;
    protected ImageView loadingIcon;
    protected TextView loadingText;
    protected LinearLayout emptyView;
    protected SwipeDownUpRefreshLayout refreshLayout;

    // Shows the footer with a spinning icon while the next page is loading
    protected void showLoadingFooter() {
        footerView.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.loading);
        Animation circleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // The icon spins, at constant speed, only if the rotation animation loads.
        if (circleAnimation != null) {
            circleAnimation.setInterpolator(lin);
            loadingIcon.startAnimation(circleAnimation);
        }
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.layout_swipe_refresh, container, false);
         bindViews(view);
         // bindViews must run first, since subclass hooks use listView and footerView.
         initListView();
         // setupRefresh also runs initAdapter, so the adapter is set after initListView has added
         // any footer, the order older Android list views require.
         setupRefresh(view);
         setListeners();
         showLoading(view);
         loadFirstPage();
         return view;
    }
	
	private void bindViews(View view) {
        listView = (ObservableListView)view.findViewById(R.id.public_moments);
        refreshLayout = (SwipeDownUpRefreshLayout)view.findViewById(R.id.public_swipeRefreshLayout);
        // Inflated with no parent, the footer is not in the list until a subclass adds it.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.public_load_more, null);
        loadingIcon = (ImageView)footerView.findViewById(R.id.public_rotate_iv);
        loadingText = (TextView)footerView.findViewById(R.id.public_load_more);
        emptyView = (LinearLayout)view.findViewById(R.id.public_no_message_layout);
    }
	
	protected void initListView() {
	}
	
	private void setupRefresh(View view) {
        refreshLayout.setChildView(listView);
        refreshLayout.setColorSchemeResources(R.color.theme_button_deep_bg);
        refreshLayout.setProgressViewOffset(false, 0, StringUtils.dipToPx(getActivity(), 20.0F));

        initAdapter();
    }
	
	protected void initAdapter() {
    	
    }
	
	private void setListeners() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
    }
	
	protected void refreshData() {
		
    }
	
	protected void loadFirstPage() {
		
	}
	
	protected void loadNextPage() {
		
	}
	
	protected void showNoMoreIfEmpty(List<?> list, int pageIndex) {
		// Only empty data on page 1 or later counts as the end, e.g. an empty page 0 leaves the
		// footer alone.
		if ((list == null || list.isEmpty()) && pageIndex >= 1) {
        	loadingText.setText("没有更多数据了");
			footerView.setVisibility(View.GONE);
        }
	}
	
	protected void checkNetwork() {
		 // Shows a toast only; it does not stop the caller from loading.
		 if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			 BaseApp.getInstance().showToast(getString(R.string.network_not_available));
		} 
	}
}
