/*
 * Month view of the step history pager: six pages, each a StepBarFragment in month mode for one
 * start and end day, oldest first. PagerFragment calls initPages and then loadPages in onCreate,
 * and calls getPageTitle on every page selection.
 */
package com.garriza.health.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriza.healthSDK.util2.DateUtils;

import java.util.Date;

public class MonthHistoryFragment  extends PagerFragment {

	public static MonthHistoryFragment initPager() {
		return new MonthHistoryFragment();
	}

	@Override
	protected String getPageTitle(int index) {
        return DateUtils.getChineseMonth(startDays[index]);
    }

    @Override
    protected void initPages() {

        pageCount = 6;

        startDays = new String[pageCount];
        endDays = new String[pageCount];
        Date now = new Date();
        // Oldest month first; the last page is the current month.
        for (int i = 0; i < pageCount; i++) {
            // Slot pageCount - i - 1 reverses the order: i = 0 fills slot 5 with offset 0, and i =
            // 5 fills slot 0 with offset -5.
            startDays[pageCount - i - 1] = DateUtils.formatMonthStartOffset(now, 0 - i, null);
            endDays[pageCount - i - 1] = DateUtils.formatMonthEndOffset(now, 0 - i, null);
        }
    }

	@Override
	protected void loadPages() {

		for (int i = 0; i < pageCount; i++) {

			// Type 1 puts the bar in month mode, with numbered day labels and the month grid
			// titles.
			StepBarFragment bar = StepBarFragment.newInstance(startDays[i],
					endDays[i], 1);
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
