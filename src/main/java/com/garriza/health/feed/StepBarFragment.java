/*
 * One page of step history: a bar chart of daily steps plus a four-cell summary grid for the date
 * range given to newInstance. onCreate reads the range and type from the arguments. onCreateView
 * builds the grid adapter and sends the history request. StepHistoryCallback later posts either
 * handleRecord with the data or loadChart for an all-zero chart. Type 0 gives the week layout; any
 * other value gives the month layout.
 */
package com.garriza.health.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriza.health.R;
import com.garriza.health.adapter.StatisticsGridAdapter;
import com.garriza.health.chart.ChartData;
import com.garriza.health.chart.ChartView;
import com.garriza.health.chart.Entry;
import com.garriza.health.widget.MyGridView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck.StepRecord;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordArg;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StepBarFragment  extends LoadingFragment {

	private static final String START_DAY = "start_day";
	private static final String END_DAY = "end_day";
	private static final String DATA_TYPE = "data_type";

	private String startDay;
	private String endDay;
	private int dataType;

	protected MyGridView gridView;
	protected StatisticsGridAdapter adapter;
	protected ChartView chartView;
	protected ChartData chartData;

	protected final String[] weekTitles = { "每日平均步数", "日均消耗：大卡",
			"周累计步数", "周累计消耗：大卡" };
	protected final String[] monthTitles = { "每日平均步数", "日均消耗：大卡", "月累计步数",
			"月累计消耗：大卡" };
	/**
	 * Column labels that showChart uses in week mode, one per chart column.
	 */
	private final String[] weekdayNames = { "周一", "周二", "周三", "周四", "周五",
			"周六", "周日" };

	/**
	 * applySummary writes these grid values in place: average, energy average, total and energy
	 * sum. The same array object is passed to the adapter, and each index lines up with the title
	 * at that index in weekTitles or monthTitles.
	 */
	protected long[] stepSummary = { 0, 0, 0, 0 };
	protected int[] steps = { 0 };

	public static StepBarFragment newInstance(String startDay, String endDay,
			int type) {

		StepBarFragment fragment = new StepBarFragment();

		Bundle args = new Bundle();
		args.putString(START_DAY, startDay);
		args.putString(END_DAY, endDay);
		args.putInt(DATA_TYPE, type);

		fragment.setArguments(args);
		return fragment;
	}

	void handleRecord(GetStepHistoryRecordAck record) {

		// A result with no data leaves the grid and the chart as they were.
		if (record.getData() != null) {
			GetStepHistoryRecordAck.StepRecord stepRecord = record
					.getData();
			applySummary(stepRecord);
			steps = stepRecord.getSteps();
			showChart(steps);
		}
	}

	private void applySummary(StepRecord stepRecord) {
		stepSummary[0] = stepRecord.getAverage();
		stepSummary[1] = stepRecord.getEnergyAvg();
		stepSummary[2] = stepRecord.getTotal();
		stepSummary[3] = stepRecord.getEnergySum();
		adapter.notifyDataSetChanged();
	}

	private void requestHistory(final String start, final String end) {

		final GetStepHistoryRecordArg arg = new GetStepHistoryRecordArg();
		arg.setStartDay(start);
		arg.setEndDay(end);

		final AckCallback callback = new StepHistoryCallback(this,start,end);
		
		BaseApp.getService().getNetworkService().sendRequest(arg, callback);
	}

	/**
	 * Each entry stores steps[i] at x = i, plus a flag saying whether startDay plus i days is
	 * today. Labels are weekday names for type 0 and 1-based day numbers otherwise; for example,
	 * 30 values get the labels 1 to 30.
	 */
	private void showChart(int[] steps) {
		int size = steps.length;
		List<String> labels = new ArrayList<String>();
		List<Entry> entries = new ArrayList<Entry>();
		for (int i = 0; i < size; i++) {
			final Entry entry = new Entry(steps[i], i);
			final String day = DateUtils.addDays(this.startDay, i);
			entry.setData(Boolean.valueOf(DateUtils.isToday(day)));
			entries.add(i, entry);
		}
		if (dataType == 0) {
			for (int i = 0; i < size; i++) {
				final String labelWeek = weekdayNames[i];
				labels.add(i, labelWeek);
			}
		} else {
			for (int i = 0; i < size; i++) {
				labels.add(i, (i + 1) + "");
			}
		}

		chartData = new ChartData(labels, entries);
		chartView.setData(chartData);
	}

	final void loadChart(String start, String end) {
		// When daysBetween returns 0 or less, the size falls back to 7 for type 0 and 30
		// otherwise, so the empty chart still has bars.
		int days = DateUtils.daysBetween(start, end);
		if (days <= 0) {
			if (dataType == 0) {
				days = 7;
			} else {
				days = 30;
			}
		}
		int[] steps = new int[days];
		for (int i = 0; i < days; i++) {
			steps[i] = 0;
		}
		showChart(steps);
	}

	private void setupAdapter() {
		if (dataType == 0) {
			adapter = new StatisticsGridAdapter(getActivity(), stepSummary, weekTitles);
		} else {
			adapter = new StatisticsGridAdapter(getActivity(), stepSummary, monthTitles);
		}
		gridView.setAdapter(adapter);
	}

	public void refreshChart() {
		// Guards calls from HistoryPageListener made before this page's view exists.
		if (chartView != null) {
			chartView.restartAnimation();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			startDay = getArguments().getString(START_DAY);
			endDay = getArguments().getString(END_DAY);
			dataType = getArguments().getInt(DATA_TYPE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_step_bar, container,
				false);
		gridView = (MyGridView) view.findViewById(R.id.gv_step_statics);
		chartView = (ChartView) view.findViewById(R.id.chart_view);
		setupAdapter();
		// The request is sent every time the view is created, so a page rebuilt by the pager
		// fetches its data again.
		requestHistory(startDay, endDay);
		return view;
	}


}
