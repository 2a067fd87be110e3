/*
 * Base for the swipeable step history. A subclass builds date ranges and one child fragment per
 * range in onCreate, and onCreateView wires a ViewPager to them. HistoryPagerAdapter and
 * HistoryPageListener read and write this class's package-visible fields directly. Title changes
 * go to the host activity, which must implement OnTitleChangeListener.
 */
package com.garriza.health.feed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.healthSDK.login.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public abstract class PagerFragment extends LoadingFragment {

	private FragmentStatePagerAdapter pagerAdapter;

	private ImageView guideImage;

	private ViewPager pager;

	protected int currentIndex;

	Fragment currentFragment;

	protected String currentTitle;

	protected int pageCount;

	protected String[] startDays;

	protected String[] endDays;

	/**
	 * Filled by loadPages; index i lines up with startDays[i] and endDays[i].
	 */
	protected List<Fragment> fragments = new ArrayList<Fragment>();

	private OnTitleChangeListener listener;

	private void initPager() {
		pagerAdapter = new HistoryPagerAdapter(this, getChildFragmentManager());
		pager.addOnPageChangeListener(new HistoryPageListener(this));
		pager.setAdapter(pagerAdapter);
		// Index fragments.size() is one past the end; ViewPager clamps it to the last page, the
		// newest range.
		pager.setCurrentItem(fragments.size());
		pager.setOffscreenPageLimit(2);
	}

	/**
	 * hideGuide sets the preference flag, so the guide shows only until the user first selects a
	 * page other than the newest.
	 */
	private void updateGuide() {
		final boolean isShown = AppPrefs.getInstance().isStepHistoryGuide();
		if (!isShown) {
			guideImage.setVisibility(View.VISIBLE);
		} else {
			guideImage.setVisibility(View.GONE);
		}
	}

	final void hideGuide() {
		if (guideImage.getVisibility() == View.VISIBLE) {
			guideImage.setVisibility(View.GONE);
			AppPrefs.getInstance().setStepHistoryGuide(true);
		}
	}

	protected abstract String getPageTitle(int index);

	public void notifyTitle(String title) {
		if (listener != null) {
			listener.onTitleChanged(title);
		}
	}

	protected abstract void initPages();

	protected abstract void loadPages();

	public String getCurrentTitle() {
		return currentTitle;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails fast with a RuntimeException when the host activity cannot receive titles.
		if (!(activity instanceof OnTitleChangeListener)) {
			throw new RuntimeException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
		this.listener = (OnTitleChangeListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initPages must run first, because loadPages reads the pageCount, startDays and endDays
		// that it sets.
		initPages();
		loadPages();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_step_history, container, false);
		pager = (ViewPager) view.findViewById(R.id.vp_step_picker);
		guideImage = (ImageView) view.findViewById(R.id.iv_step_guide);
		initPager();
		updateGuide();
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.listener = null;
	}
}
