package com.garriza.health.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriza.healthSDK.tool.CalendarHelper;

import java.util.Date;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment
 * must implement the
 * {@link StepHistoryFragment.OnFragmentInteractionListener} interface to
 * handle interaction events. Use the
 * {@link WeekStepHistoryFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class WeekStepHistoryFragment extends StepHistoryFragment {

	public WeekStepHistoryFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment.
	 * 
	 * @return A new instance of fragment {@link WeekStepHistoryFragment}.
	 */
	public static WeekStepHistoryFragment newInstance() {
		WeekStepHistoryFragment fragment = new WeekStepHistoryFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void prepareForInitData() {
		// Builds 26 weekly pages.
		mPrepareDataSize = 26;
		mStartArray = new String[mPrepareDataSize];
		mEndArray = new String[mPrepareDataSize];
		Date now = new Date();
		for (int i = 0; i < mPrepareDataSize; i++) {
			// The arrays are filled from the end: index 25 gets offset 0 and index 0 gets offset
			// -25, so the arrays run from oldest to newest.
			mStartArray[mPrepareDataSize - i - 1] = CalendarHelper
					.getFirstDayOfPreviousWeek(now, 0 - i, null);
			mEndArray[mPrepareDataSize - i - 1] = CalendarHelper
					.getLastDayOfPreviousWeek(now, 0 - i, null);
		}
	}

	@Override
	protected void initStepHistoryData() {
		for (int i = 0; i < mPrepareDataSize; i++) {
			// Page i shows week i, so mFragmentList follows the same oldest-to-newest order as the
			// date arrays. Data type 0 selects the week layout.
			Fragment weekFragment = StepBarFragment.newInstance(
					mStartArray[i], mEndArray[i], 0);
			mFragmentList.add(i, weekFragment);
		}
	}

	@Override
	protected String calculateTitle(int pos) {
		// pos is a pager position, which equals the index into the date arrays.
		String formatStart = CalendarHelper.formatToDay(mStartArray[pos]);
		String formatEnd = CalendarHelper.formatToDay(mEndArray[pos]);
		return formatStart + "—" + formatEnd;
	}
	
}
