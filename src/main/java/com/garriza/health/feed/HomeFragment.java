/*
 * Builds the home screen: a custom tool bar with a menu button, a banner carousel with page dots,
 * and a two-tab pager for plan and habit lists inside a ScrollableLayout. onCreateView wires every
 * view and then requests banners; showBanners fills the carousel, sets bannerCount and decides
 * whether it auto-scrolls. selectedTab is shared state: the tab click listeners and
 * TabPageChangeListener write it, and moveTabLine and updateTabColors use it to place the
 * underline and tint the labels. CanScrollDelegate passes scroll checks to the visible tab page,
 * while HomeScrollChangedListener moves the tab strip and banner as the layout scrolls.
 */
package com.garriza.health.feed;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.BannerAdapter;
import com.garriza.health.adapter.HomePagerAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.AutoScrollViewPager;
import com.garriza.health.widget.scrollable.ScrollableLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.network.model.BannerArg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends TabItem {
	
	/**
	 * Number of tabs; the underline width and offset are screenWidth divided by this, so at 1080
	 * px each tab spans 540 px.
	 */
	static int tabCount = 2;
	
	private TextView planTab;
	private TextView habitTab;
	
	LinearLayout tabLayout;
	RelativeLayout bannerLayout;
	private ScrollableLayout scrollLayout;
	ViewPager tabPager;
	HomePagerAdapter tabAdapter;
	ImageView tabLine;
	/**
	 * Screen width in pixels, read in onCreateView and used for underline geometry here and in
	 * TabPageChangeListener.
	 */
	int screenWidth;
	/**
	 * Banner index drawn as the current dot; showBanners resets it to 0.
	 */
	int bannerIndex = 0;
	/**
	 * Zero until showBanners runs, so pause and resume leave the carousel alone before banners
	 * arrive.
	 */
	int bannerCount;
	/**
	 * Selected tab, 0 for plan and 1 for habit, matching the order of buildFragments.
	 */
	int selectedTab = 0;
	
	private AutoScrollViewPager bannerPager;
	private BannerAdapter bannerAdapter;
	private LinearLayout dotsLayout;
	
    public void setupToolBar() {
    		// Only a BaseToolBarActivity host gets the custom bar, whose right image is made
    		// visible and opens the add menu.
    		if (getActivity() instanceof BaseToolBarActivity) {
    			ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
    					ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
    			View topBar = View.inflate(getActivity(), R.layout.layout_main_custom_tool_bar, null);
    			BaseToolBarActivity toolBarActivity = (BaseToolBarActivity) getActivity();
    			toolBarActivity.getTopBar().setCustomView(topBar, layoutParams);
    			ImageView iv = (ImageView) topBar.findViewById(R.id.right_iv);
    			iv.setVisibility(View.VISIBLE);
    			iv.setOnClickListener(new MoreClickListener(this));
    		}
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

	@Override
    public void onPause() {
		super.onPause();
		// Auto-scroll is stopped and restarted only with more than one banner, matching
		// showBanners.
		if (bannerCount > 1) {
			bannerPager.stopAutoScroll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerCount > 1) {
			bannerPager.startAutoScroll();
		}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

		setupToolBar();

		scrollLayout = (ScrollableLayout)v.findViewById(R.id.scrollable_layout);
		bannerLayout = (RelativeLayout) v.findViewById(R.id.banner_layout);
		tabLayout = (LinearLayout) v.findViewById(R.id.tab_layout);
		tabLine = (ImageView) v.findViewById(R.id.id_tab_line);
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		// The underline is one tab's share of the screen wide.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
		layoutParams.width = screenWidth / tabCount;
		tabLine.setLayoutParams(layoutParams);
		planTab = (TextView) v.findViewById(R.id.plan_tv);
		habitTab = (TextView) v.findViewById(R.id.habit_tv);
		planTab.setOnClickListener(new PlanTabClickListener(this));
		habitTab.setOnClickListener(new HabitTabClickListener(this));
		// Tints the labels, and later moves the underline, for the current selectedTab before any
		// page event arrives.
		updateTabColors(selectedTab);
		tabPager = (ViewPager) v.findViewById(R.id.view_pager);
		// The adapter gets the plan and habit pages from buildFragments, which reuses fragments
		// the child manager already holds.
		tabAdapter = new HomePagerAdapter(getChildFragmentManager(), getResources(),
				buildFragments());
		tabPager.setAdapter(tabAdapter);
		tabPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// Also sets the pager's current item, so the pager, underline and label colours agree at
		// startup.
		moveTabLine(selectedTab);
		scrollLayout.setCanScrollVerticallyDelegate(new CanScrollDelegate(this));
		scrollLayout.setOnScrollChangedListener(new HomeScrollChangedListener(this));
		bannerPager = (AutoScrollViewPager) v.findViewById(R.id.banner_viewpager);
		// Loop mode is set on the banner adapter; the pager moves every 3000 ms once auto-scroll
		// starts.
		bannerAdapter = new BannerAdapter(getActivity(), 1);
		bannerAdapter.setLoop(true);
		dotsLayout = (LinearLayout) v.findViewById(R.id.indicator);
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		bannerPager.setInterval(3000);
		// bannerCount is still 0 here, so this clears and hides the dots until banners arrive.
		updateBannerDots();
		loadBanners();
        return v;
    }

	void updateTabColors(int selectedTab) {
		// Index 0 colours the plan label with the theme colour; any other index gives the theme
		// colour to the habit label instead.
		if (selectedTab == 0) {
			planTab.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
			habitTab.setTextColor(getActivity().getResources().getColor(R.color.gray2));
		} else {
			planTab.setTextColor(getActivity().getResources().getColor(R.color.gray2));
			habitTab.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
		}
	}

	@Override
	public CharSequence getTitle(Resources resources) {
		return null;
	}

	@Override
	public String getKey() {
		return null;
	}

	/**
	 * The fragment itself reports no vertical scroll; CanScrollDelegate asks the current tab page
	 * instead.
	 */
	@Override
	public boolean canScrollVertically(int direction) {
		return false;
	}
	
	void showBanners(BannerAck ack) {
		// Copies every entry of the response data into a new list, which the adapter receives.
		ArrayList banners = new ArrayList<>();
		for (int i = 0; i < ack.getData().size(); ++i) {
			banners.add(ack.getData().get(i));
		}
		// Count and index are reset before updateBannerDots so the dots match the new data with
		// the first dot selected.
		bannerCount = banners.size();
		bannerIndex = 0;
		updateBannerDots();
		bannerAdapter.setData(banners);
		bannerAdapter.notifyDataSetChanged();
		// The adapter is reattached and the pager moved to the first item so the carousel starts
		// at banner 0.
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setCurrentItem(0);
		// With one banner or none, auto-scroll stops; with two or more it starts.
		if (bannerCount > 1) {
			bannerPager.startAutoScroll();
		} else {
			bannerPager.stopAutoScroll();
		}
	}


	void showAddMenu(View anchor) {
		View pop_window_layout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window, null);
		// The final true makes the popup focusable, so it takes focus while shown.
		PopupWindow window = new PopupWindow(pop_window_layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setTouchable(true);
		// A TouchIgnoreListener built from this fragment intercepts touches before the popup
		// handles them.
		window.setTouchInterceptor(new TouchIgnoreListener(this));

		window.setBackgroundDrawable(new BitmapDrawable());
		TextView plan_add = (TextView) pop_window_layout.findViewById(R.id.plan_add);
		TextView habit_add = (TextView) pop_window_layout.findViewById(R.id.habit_add);
		// Both entries receive the window so they can dismiss it after a click.
		plan_add.setOnClickListener(new PlanPopupClickListener(this, window));
		habit_add.setOnClickListener(new HabitMenuClickListener(this, window));
		window.showAsDropDown(anchor);
	}

	final void moveTabLine(int newIndex) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
		// The left margin is the index times one tab width; index 1 at 1080 px gives 540.
		layoutParams.leftMargin = (int) (newIndex * ((float)screenWidth * 1.0/ tabCount ));
		tabLine.setLayoutParams(layoutParams);
		// When the item changes, the pager fires TabPageChangeListener, which updates selectedTab
		// and the label colours.
		tabPager.setCurrentItem(newIndex);
	}

	private List<TabItem> buildFragments() {
		FragmentManager fm = getChildFragmentManager();
		List<TabItem> fragments = new ArrayList<>();
		// Looks fragments up by tag so pages the child manager restored after recreation are
		// reused; missing ones are created new.
		PlanListFragment homePlanFragment = (PlanListFragment) fm.findFragmentByTag("tag.HomePlanFragment");
		if (homePlanFragment == null) {
			homePlanFragment = new PlanListFragment();
		}
		HabitListFragment homeHabitFragment = (HabitListFragment) fm.findFragmentByTag("tag.HomeHabitFragment");
		if (homeHabitFragment == null) {
			homeHabitFragment = new HabitListFragment();
		}
		// The order sets the tab indexes: plan is 0, habit is 1.
		Collections.addAll(fragments, new TabItem[]{
				homePlanFragment,
				homeHabitFragment
		});
		return fragments;
	}

	final void updateBannerDots() {
		// Skipped when detached, since each dot is built with the activity as context.
		if (getActivity() != null) {
			dotsLayout.removeAllViews();
			for (int i = 0; i < bannerCount; i++) {
				// Each dot sits centred in a container of width 0 and weight 1, so the dots share
				// the strip evenly; three banners each get a third.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				layoutParams.weight = 1;
				RelativeLayout dotContainer = new RelativeLayout(getActivity());
				ImageView dot = new ImageView(getActivity());
				if (i == bannerIndex) {
					dot.setBackgroundResource(R.drawable.dot_page_now);
				} else {
					dot.setBackgroundResource(R.drawable.dot_unselected);
				}
				RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				imgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				imgLayoutParams.leftMargin = 10;
				dotContainer.addView(dot, imgLayoutParams);
				dotsLayout.addView(dotContainer, layoutParams);
			}
			// A single banner or none hides the dots but, as INVISIBLE rather than GONE, keeps
			// their space.
			if (bannerCount > 1) {
				dotsLayout.setVisibility(View.VISIBLE);
			} else {
				dotsLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void loadBanners() {
		BannerArg arg = new BannerArg();
		arg.setPosition(1);
		// The reply goes to a BannerAckCallback holding this fragment.
		BaseApp.getService().getApi().getBanner(arg, new BannerAckCallback(this));
	}
}
