/*
 * Builds the community screen: a custom top bar with a tab indicator and two action buttons, above
 * a ViewPager holding three mood pages. onCreateView calls setupTopBar first, which stores the
 * host activity that the listener classes read, then inflates the layout and calls setupPages to
 * fill the page list and attach the adapter. currentTab is shared with TopTabListener, so the
 * indicator and the pager point at the same index. selectMoodTab and refreshMoods form a pair: the
 * first shows the progress bar and jumps to tab 2, the second hides it and, for an active result,
 * reloads that tab.
 */
package com.garriza.health.feed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.TopIndicator;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.MeasureResult;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends LoadingFragment {
	private View topBar;
	/**
	 * Set only by setupTopBar when the host is a BaseToolBarActivity; the click listeners and
	 * TopTabListener pass it to analytics and navigation calls.
	 */
	BaseToolBarActivity activity;
	ViewPager viewPager;
	TopIndicator topIndicator;
	private ImageView createMoodButton;
	private ImageView addFriendButton;
	private ProgressBar progressBar;
	FragmentStatePagerAdapter pagerAdapter;
	/**
	 * Page list read by CommunityPagerAdapter; its order fixes the tab indexes (0
	 * HomeMoodFragment, 1 MoodListFragment2, 2 MoodListFragment), which TopTabListener and
	 * refreshMoods rely on when casting.
	 */
	List<Fragment> fragments = new ArrayList<>();

	/**
	 * Index of the selected top tab, kept in step with the indicator by setupTopBar, selectMoodTab
	 * and TopTabListener.
	 */
	int currentTab = 0;

	/**
	 * Null-checked because the bar exists only after onCreateView has found it.
	 */
	private void setProgressVisible(boolean show) {
		if (progressBar != null) {
			progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
	
	private void setupPages() {
		HomeMoodFragment homeFragment = HomeMoodFragment.newInstance();
		MoodListFragment2 myListFragment = MoodListFragment2.newInstance();
		MoodListFragment moodListFragment = MoodListFragment.newInstance();
		// Pages are added only on the first call, so a recreated view keeps the fragment instances
		// already in the list.
		if (fragments.isEmpty()) {
			fragments.add(homeFragment);
			fragments.add(myListFragment);
			fragments.add(moodListFragment);
		}
		// A new adapter and page-change listener are attached on each call; the adapter reads the
		// shared list directly.
		pagerAdapter = new CommunityPagerAdapter(this, getChildFragmentManager());
		viewPager.addOnPageChangeListener(new CommunityPageChangeListener(this));
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// A limit of 2 with three pages keeps every page's fragment alive whichever one is shown.
		viewPager.setOffscreenPageLimit(2);
	}
	
	public void setupTopBar() {
		// Only a BaseToolBarActivity host gets the custom bar; otherwise activity, topIndicator
		// and the buttons stay null.
		if (getActivity() instanceof BaseToolBarActivity) {
			ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

			activity = (BaseToolBarActivity) getActivity();
			
			// Hides the home icon, up arrow and title so the inflated tab bar fills the whole
			// action bar.
			activity.getTopBar().setDisplayShowHomeEnabled(false);
			activity.getTopBar().setDisplayHomeAsUpEnabled(false);
			activity.getTopBar().setDisplayShowTitleEnabled(false);
			
			topBar = View.inflate(activity, R.layout.layout_top_tab_hiicommunity, null);
			activity.getTopBar().setCustomView(topBar, layoutParams);
			topIndicator = (TopIndicator) topBar.findViewById(R.id.top_indicator);
			addFriendButton = (ImageView) topBar.findViewById(R.id.iv_top_add_friend);
			createMoodButton = (ImageView) topBar.findViewById(R.id.iv_top_create_mood);
			topIndicator.setOnTopIndicatorListener(new TopTabListener(this));
			createMoodButton.setOnClickListener(new AddMomentClickListener(this));
			addFriendButton.setOnClickListener(new AddFriendClickListener(this));

			// Restores the indicator to currentTab, which matters when the view is recreated after
			// a tab other than 0 was chosen.
			topIndicator.setTabsDisplay(currentTab);
		}
	}

	public void refreshMoods(MeasureResult result) {
		setProgressVisible(false);
		// The progress bar is hidden in every case, but reloading happens only for an active
		// result and only once three pages exist, since index 2 is read and cast to
		// MoodListFragment.
		if (result.isActive() && fragments != null && fragments.size() >= 3) {
			MoodListFragment moodListFragment = (MoodListFragment) fragments
					.get(2);
			// Page 0 is requested again, and the result is also added straight to the adapter from
			// the local data.
			moodListFragment.loadPage(0);
			moodListFragment.addMood(result);
		}
	}

	public void selectMoodTab() {
		setProgressVisible(true);
		// The indicator and pager move only when another tab is selected; the progress bar is
		// shown either way.
		if (2 != currentTab) {
			currentTab = 2;
			topIndicator.setTabsDisplay(currentTab);
			viewPager.setCurrentItem(currentTab);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// setupTopBar touches only the action bar, not this fragment's views, so it can run before
		// the layout is inflated.
		setupTopBar();
		
		View v = inflater.inflate(R.layout.fragment_hiicommunity, container,
				false);
		progressBar = (ProgressBar) v.findViewById(R.id.moment_sending_progressbar);
		// The progress bar gets an accelerating indeterminate SmoothProgressDrawable whose stroke
		// is 3 dp converted to pixels.
		fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable drawable = new fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable.Builder(getActivity())
			.color(getResources().getColor(R.color.progress_color_4))
			.strokeWidth((float) StringUtils.dpToPx(getActivity(), 3.0F))
			.interpolator(new AccelerateInterpolator())
			.build();
		progressBar.setIndeterminateDrawable(drawable);
		viewPager = (ViewPager) v.findViewById(R.id.vp_hii_type);
		setupPages();
		// Starts hidden; selectMoodTab shows it.
		setProgressVisible(false);
		return v;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hidden on pause so the sending indicator is not still showing when the fragment returns.
		setProgressVisible(false);
	}
}
