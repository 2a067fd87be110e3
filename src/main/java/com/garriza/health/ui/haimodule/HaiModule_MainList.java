/*
 * Shows the model catalogue in a browse-only list. It builds HaiModule_DataLogic with the
 * two-argument constructor and calls getListModel, which, with no ModelAdapter present, fills the
 * list's HaiModule_MainList_Adapter. Tapping the back image closes the activity.
 */
package com.garriza.health.ui.haimodule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;

public class HaiModule_MainList extends Activity implements OnClickListener {
	private ListView haimoduleListView;
	private ImageView left_iv;
	private TextView title_tv;
	private HaiModule_DataLogic dataLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_haimodule_list);
		initView();
	}

	private void initView() {
		haimoduleListView = (ListView) findViewById(R.id.haimodule_listView);
		title_tv = (TextView) findViewById(R.id.title_tv);
		left_iv = (ImageView) findViewById(R.id.left_iv);
		title_tv.setText("嗨盒");
		left_iv.setOnClickListener(this);
		// Loading starts as soon as the view is built, and the adapter is reset later when the
		// proxy replies.
		dataLogic = new HaiModule_DataLogic(this,haimoduleListView);
		dataLogic.getListModel();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;

		// Clicks on any other view are ignored.
		default:
			break;
		}

	}
}
