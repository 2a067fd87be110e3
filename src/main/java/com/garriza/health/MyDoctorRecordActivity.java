/*
 * Shows the user's consultation records in a pull-to-refresh list and opens a detail screen when a
 * row is tapped. On creation the screen wires its top bar, attaches an adapter bound to dataList,
 * and sends the records request only when the network check passes. The ack's JSON is posted to
 * the app handler, where queryData has parserData clear and refill dataList and then notifies the
 * adapter. dataList is the one shared store: the parser writes it, and the adapter and the row
 * click listeners read it by position.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.GetDoctorRecordAck;
import com.garriza.healthSDK.network.model.GetDoctorRecordArg;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的问诊记录
 * 
 */
public class MyDoctorRecordActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout mTopbar;
	private ImageView mBack;
	private TextView mTitle;
	/**
	 * Read live by the adapter and the click listeners, so it must only be changed together with a
	 * notifyDataSetChanged call, as queryData does.
	 */
	private List<Record> dataList = new ArrayList<Record>();;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_doctor_record);
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mBack.setOnClickListener(this);
		mTitle.setText(getString(R.string.my_selfcheck));

		PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.pull_download_styles_list);
		ListView mainListView = listView.getRefreshableView();
		// The adapter is attached before any data arrives, so the list starts empty and fills once
		// queryData runs.
		adapter = getAdapter();
		mainListView.setAdapter(adapter);
		// Without network no request is sent and the list stays empty.
		if (!checkNetEnv()) {
			showtoast(getString(R.string.network_not_available));
		} else {
			getData();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_iv:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 获得我的问诊记录数据
	 */
	private void getData() {
		GetDoctorRecordArg arg = new GetDoctorRecordArg();
		new IRequest<GetDoctorRecordArg, GetDoctorRecordAck>(arg,
				new GetDoctorRecordAck()) {

			@Override
			public void onRequestTimeOut() {
				// Timeout and error only show a toast; dataList keeps whatever it held before.
				AppContext.getAppContext().showtoast(R.string.requestTimeOut);
			}

			@Override
			public void onAck(GetDoctorRecordAck ack) {
				final String json = ack.getDoctorRecordJson();
				// Parsing is posted to the app handler rather than run in the callback, so
				// dataList is refilled and the adapter notified in one task on the handler's
				// thread.
				AppContext.getAppContext().getAppHandler()
						.post(new Runnable() {

							@Override
							public void run() {
								queryData(json);
							}
						});
			}

			@Override
			public void onRequestError(int errorCode) {
				AppContext.getAppContext().showtoast(R.string.requestError);
			}
		}.sendPostRequest();
	}

	private void refreshListView() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * 数据查询
	 */
	private void queryData(final String json) {
		
		// Any exception from parsing is caught here, for example a NullPointerException when json
		// is null, so the refresh and the empty check below still run.
		try {
			parserData(json);
			Logger.beginDebug("HTH").p(json).end();

		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshListView();
		// parserData clears the list before parsing, so this toast also shows when the parse fails
		// part way.
		if (dataList.isEmpty()) {
			AppContext.getAppContext().showtoast(R.string.no_doctorRecords);
		}
	}

	/***
	 * 数据解析
	 */
	private void parserData(String json) {
		Logger.beginInfo().p(json).end();
		if (dataList == null) {
			dataList = new ArrayList<Record>();
		} else {
			// Clearing first means a failure below leaves an empty list, never the previous
			// records.
			dataList.clear();
		}
		JSONObject obj;
		try {
			String info = "";
			// Keeps only the text from the first '{' to the last '}', so "x{...}y" becomes
			// "{...}"; with no braces info stays "" and the JSONObject constructor throws, which
			// returns with an empty list.
			int startPos = json.indexOf("{");
			int endPos = json.lastIndexOf("}");
			if (startPos > -1 && endPos > -1) {
				info = json.substring(startPos, endPos + 1);
			}
			obj = new JSONObject(info);
			if (obj == null)
				return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		JSONArray styleObject = null;

		try {
			// A missing key returns with an empty list; a value that is not an array throws
			// ClassCastException, which queryData catches.
			styleObject = (JSONArray) obj.get("userCheckRecord");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		int count = styleObject.length();
		// Each item must carry all three string keys; one that lacks any of them throws before the
		// add and is skipped, and the loop goes on.
		for (int i = 0; i < count; i++) {
			Record o = new Record();
			try {
				JSONObject objItem = (JSONObject) styleObject.get(i);
				o.suggest = objItem.getString("suggest");
				o.suggestTime = objItem.getString("suggestTime");
				o.symptomName = objItem.getString("symptomName");
				dataList.add(o);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Plain holder for one parsed row, read by the adapter and by the click listener.
	 */
	public static class Record {
		String suggest;
		String suggestTime;
		String symptomName;
	}

	public BaseAdapter getAdapter() {
		BaseAdapter adapter = new BaseAdapter() {
			public int getCount() {
				return dataList.size();
			}

			public Record getItem(int i) {
				return dataList.get(i);
			}

			public long getItemId(int i) {
				return 0;
			}

			public View getView(int i, View view, ViewGroup viewGroup) {
				// Every call inflates a new row and binds a new listener to position i.
				View v = LayoutInflater.from(MyDoctorRecordActivity.this)
						.inflate(R.layout.doctor_record_item, null);
				TextView suggest = (TextView) v.findViewById(R.id.suggest);
				TextView symptomName = (TextView) v
						.findViewById(R.id.symptomName);

				Record r = getItem(i);
				suggest.setText(r.suggest);
				TextView time = (TextView) v.findViewById(R.id.time);
				time.setText(r.suggestTime);
				symptomName.setText(r.symptomName);
				
				// The listener stores only the position, so the click reads dataList as it stands
				// at click time.
				v.setOnClickListener(new RecordOnClickListener(i));
				return v;
			}
		};
		return adapter;
	};

	class RecordOnClickListener implements View.OnClickListener {
		private int position;

		RecordOnClickListener(int pos) {
			this.position = pos;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(MyDoctorRecordActivity.this,
					DoctorRecordDetailActivity.class);
			// Only the suggestion text goes to the detail screen, under the key "suggest".
			intent.putExtra("suggest", dataList.get(position).suggest);
			MyDoctorRecordActivity.this.startActivity(intent);
		}

	}
}
