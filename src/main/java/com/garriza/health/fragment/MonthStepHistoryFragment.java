/*
 * Supplies the step history with six monthly bar charts in order from oldest to newest.
 * prepareForInitData fills the start and end date arrays. initStepHistoryData and calculateTitle
 * both read those arrays, so they depend on prepareForInitData having run first.
 */
package com.garriza.health.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriza.healthSDK.tool.CalendarHelper;

import java.util.Date;

public class MonthStepHistoryFragment extends StepHistoryFragment {
    public static MonthStepHistoryFragment newInstance() {
        MonthStepHistoryFragment fragment = new MonthStepHistoryFragment();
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
        mPrepareDataSize = 6;
        mStartArray = new String[mPrepareDataSize];
        mEndArray = new String[mPrepareDataSize];
        Date currentDate = new Date();

        // Offsets 0 down to -5 are written from the last slot backwards. For example, i = 0
        // (offset 0) fills slot 5 and i = 5 (offset -5) fills slot 0, which leaves the oldest
        // range first.
        for (int i = 0; i < mPrepareDataSize; i++) {
            mStartArray[mPrepareDataSize - i - 1] = CalendarHelper
                    .getFirstDayOfPreviousMonth(currentDate, 0 - i, null);
            mEndArray[mPrepareDataSize - i - 1] = CalendarHelper
                    .getLastDayOfPreviousMonth(currentDate, 0 - i, null);
        }
    }

    @Override
    protected void initStepHistoryData() {
        // Creates one chart fragment per prepared range, at the same index as its dates, so the
        // titles from calculateTitle line up with the charts.
        for (int i = 0; i < mPrepareDataSize; i++) {
            Fragment monthBarFragment = StepBarFragment.newInstance(
                    mStartArray[i],
                    mEndArray[i],
                    1);
            mFragmentList.add(i, monthBarFragment);
        }
    }

    @Override
    protected String calculateTitle(int i) {
        return CalendarHelper.formatToMonth(mStartArray[i]);
    }
}
