/*
 * Shows one week's or one month's step history as a bar chart, with a four-cell statistics grid
 * above it. newInstance puts the start day, end day and data type into the fragment arguments, and
 * onCreate reads them back. onCreateView finds the views, builds the grid adapter and then asks
 * the server for the range. The reply is handled on the app handler: a successful reply fills the
 * grid and the bars, and a failed one draws zero bars for the same range. Week pages label bars by
 * weekday name and other pages by day number.
 */
package com.garriza.health.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.adapter.StatisticsGridAdapter;
import com.garriza.health.chart.ChartData;
import com.garriza.health.chart.ChartView;
import com.garriza.health.chart.Entry;
import com.garriza.health.widget.MyGridView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.tool.CalendarHelper;

import java.util.ArrayList;
import java.util.List;

public class StepBarFragment extends BaseFragment {

	/**
	 * Argument keys written by newInstance and read by onCreate; both must use the same keys or
	 * the fields stay null or 0.
	 */
	private static final String PARAM_START_DAY = "start_day";
	private static final String PARAM_END_DAY = "end_day";
	private static final String PARAM_DATA_TYPE = "data_type";

	protected ChartView chartView;
	protected ChartData mChartData;
	protected MyGridView stepGridView;
	/**
	 * Grid values in title order: average steps, average energy, total steps, total energy. This
	 * array is passed to the adapter and is overwritten in place by prepareGridData.
	 */
	protected long[] stepStatics = { 0, 0, 0, 0 };
	/**
	 * Last step counts taken from a successful reply; until then it holds a single zero.
	 */
	protected int[] steps = { 0 };
	protected StatisticsGridAdapter stepAdapter;

	protected final String[] mTitleWeek = { "每日平均步数", "日均消耗：大卡", "周累计步数",
			"周累计消耗：大卡", };
	protected final String[] mTitleMonth = { "每日平均步数", "日均消耗：大卡", "月累计步数",
			"月累计消耗：大卡", };
	private final String[] mDay = { "周一", "周二", "周三", "周四", "周五", "周六",
			"周日" };

	// 0:周；其他：月
	private int mDataType;
	private String mStartDay;
	private String mEndDay;

	public StepBarFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param startDay
	 *            Parameter 1.
	 * @param endDay
	 *            Parameter 2.
	 * @param dataType
	 *            Parameter 3. 0:周；其他：月
	 * @return A new instance of fragment StepBarFragment.
	 */
	public static StepBarFragment newInstance(String startDay, String endDay,
			int dataType) {
		StepBarFragment fragment = new StepBarFragment();
		Bundle args = new Bundle();
		args.putString(PARAM_START_DAY, startDay);
		args.putString(PARAM_END_DAY, endDay);
		args.putInt(PARAM_DATA_TYPE, dataType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mStartDay = getArguments().getString(PARAM_START_DAY);
			mEndDay = getArguments().getString(PARAM_END_DAY);
			mDataType = getArguments().getInt(PARAM_DATA_TYPE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_step_bar, container,
				false);
		stepGridView = (MyGridView) rootView.findViewById(R.id.gv_step_statics);
		chartView = (ChartView) rootView.findViewById(R.id.chart_view);

		// The adapter must exist before the request is sent, because a successful reply calls
		// notifyDataSetChanged on it.
		initGridData();
		getStepHistoryFromServer(mStartDay, mEndDay);
		return rootView;
	}

	private void initGridData() {
		if (mDataType == 0) {
			stepAdapter = new StatisticsGridAdapter(getActivity(),
					stepStatics, mTitleWeek);
		} else {
			stepAdapter = new StatisticsGridAdapter(getActivity(),
					stepStatics, mTitleMonth);
		}
		stepGridView.setAdapter(stepAdapter);
	}

	// 从服务器获取历史步数数据
	private void getStepHistoryFromServer(String from, String to) {
		final String startDay = from;
		final String endDay = to;
		GetStepHistoryRecordArg arg = new GetStepHistoryRecordArg();
		arg.setStartDay(startDay);
		arg.setEndDay(endDay);
		BaseApp.getProxy().getMainProxy()
				.getStepHistoryRecords(arg, new MainProxy.RequestNotify<GetStepHistoryRecordAck>() {
					@Override
					public void onMsg(final GetStepHistoryRecordAck ack) {
						// A recode of 1 counts as success. On failure the server message is
						// toasted straight from the callback, and a zero-valued chart is still
						// posted so the page is not left blank.
						if (ack.getRecode() == 1) {
							AppContext.getAppContext().getAppHandler().post(new Runnable() {
								@Override
								public void run() {
									parseStepAck(ack);
								}
							});
						} else {
							if (!Tools.isStrEmpty(ack.getMsg()))
								AppContext.getAppContext().showtoast(ack.getMsg());
							AppContext.getAppContext().getAppHandler().post(new Runnable() {
								@Override
								public void run() {
									generateFakeData(startDay, endDay);
								}
							});
						}
					}
				});
	}

	
	/**
	 * 生成步数全为0的图表数据
	 */
	private void generateFakeData(String start, String end){
		// The day count comes from CalendarHelper. A zero or negative count falls back to 7 bars
		// for a week page and 30 otherwise, so a bad week range still gives seven zero bars
		// labelled 周一 to 周日.
		int length = CalendarHelper.getIntervalDay(start, end);
		if (length<=0){
			length = (mDataType == 0)?7:30; //区间无效时按一周或一个月的天数生成
		}
		int[] fakeStep = new int[length];
		for (int i=0; i<length; i++) {
			fakeStep[i] = 0 ;
		}
		calculateBarData(fakeStep);
	}
	/**
	 * 解析步数数据，设置计步表数据
	 */
	private void parseStepAck(GetStepHistoryRecordAck ack) {
		// With null data nothing is drawn, and the grid keeps its previous values.
		if (ack.getData() != null) {
			GetStepHistoryRecordAck.StepRecord data = ack.getData();
			prepareGridData(data);
			steps = data.getSteps();
			calculateBarData(steps);
		}
	}

	/**
	 * 计算柱状表的值
	 * 
	 * @param steps
	 */
	private void calculateBarData(int[] steps) {
		int length = steps.length;
		List<String> xValue = new ArrayList<String>();
		List<Entry> yValue = new ArrayList<Entry>();
		{
			int i;
			// Each bar's date is mStartDay plus i days, so i = 2 is two days after the start. The
			// entry's data is true only when that date is today.
			for (i = 0; i < length; i++) {
				Entry entry = new Entry(steps[i], i);
				String day = CalendarHelper.getDateStringByOffset(mStartDay, i);
				
				boolean isToday = CalendarHelper.checkIsToday(day);
				entry.setData(isToday);
				
				yValue.add(i, entry);
			}
			// Week labels are taken from mDay by position, so the first value is shown as 周一.
			// Month labels are i + 1, giving "1", "2", "3" and so on.
			if (mDataType == 0) {
				for (i = 0; i < length; i++)
					xValue.add(i, mDay[i]);
			} else {
				for (i = 0; i < length; i++)
					xValue.add(i, i + 1 + "");
			}
		}
		mChartData = new ChartData<>(xValue, yValue);
		chartView.setData(mChartData);
	}

	/**
	 * 填充步数表格数据
	 */
	private void prepareGridData(GetStepHistoryRecordAck.StepRecord data) {
		stepStatics[0] = data.getAverage();
		stepStatics[1] = data.getEnergyAvg();
		stepStatics[2] = data.getTotal();
		stepStatics[3] = data.getEnergySum();
		stepAdapter.notifyDataSetChanged();
	}

	public void playBar() {
		// chartView is assigned only in onCreateView, so a call from the pager before the view
		// exists does nothing.
		if (chartView != null)
			chartView.restartAnimation();
	}
}
