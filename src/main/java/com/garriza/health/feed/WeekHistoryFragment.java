/*
 * Week view of the step history pager: 26 pages, each a StepBarFragment in week mode for one
 * week's start and end day, oldest first. Each page's title is its date range.
 */
package com.garriza.health.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriza.healthSDK.util2.DateUtils;

import java.util.Date;

public class WeekHistoryFragment extends PagerFragment {

	public static WeekHistoryFragment initPager() {
		return new WeekHistoryFragment();
	}

	@Override
	protected String getPageTitle(int index) {
        // Joins the formatted start and end days with an em dash (U+2014).
        return DateUtils.formatMonthDay(startDays[index]) + "\u2014"
                + DateUtils.formatMonthDay(endDays[index]);
    }

    @Override
    protected void initPages() {

        // 52/2 gives 26 pages, half a year of weeks.
        pageCount = 52/2;

        startDays = new String[pageCount];
        endDays = new String[pageCount];
        Date now = new Date();
        // Oldest week first; the last page is the current week.
        for (int i = 0; i < pageCount; i++) {
            // With 26 pages, i = 0 fills slot 25, the newest page, and i = 25 fills slot 0.
            startDays[pageCount - i - 1] = DateUtils.formatWeekOffset(now, 0 - i, null);
            endDays[pageCount - i - 1] = DateUtils.formatSundayOffset(now, 0 - i, null);
        }
    }

	@Override
	protected void loadPages() {

		for (int i = 0; i < pageCount; i++) {
			StepBarFragment bar = StepBarFragment.newInstance(startDays[i],
					endDays[i], 0);
			fragments.add(i, bar);
		}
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

}
