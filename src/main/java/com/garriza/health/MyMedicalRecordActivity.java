/*
 * Lists the user's medical records with pull-down refresh and an add button that opens the upload
 * screen for a result. downloadAndShowCollectionsList checks the network, shows the progress
 * dialog unless a pull refresh is running, and sends the page-0 request. The timeout and error
 * callbacks call refreshUI and show a toast; the ack posts parseJson to the app handler. parseJson
 * calls refreshUI, parses into the reused ServerMedicalRecordList and sets a new adapter.
 * isPullDownRefresh is shared by onDownRefresh, the download method and refreshUI, and decides
 * whether the dialog or the pull animation is ended.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.adapter.MedicalRecordListAdapter;
import com.garriza.health.json.ServerMedicalRecordInfo;
import com.garriza.health.json.ServerMedicalRecordList;
import com.garriza.health.widget.PullToRefreshBase;
import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.GetMedicalRecordAck;
import com.garriza.healthSDK.network.model.GetMedicalRecordArg;

import java.util.ArrayList;

/**
 * 我的就诊记录
 * 
 * 
 */
public class MyMedicalRecordActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener {
	private RelativeLayout mTopbar;
	private ImageView mBack;
	private TextView mTitle;
	private TextView mAdd;
	/**
	 * Request code for the upload screen; onActivityResult only acts on results carrying it.
	 */
	private static final int GOTO_UPLOAD = 1;
	/**
	 * True while a pull-down refresh is in progress: the download skips the progress dialog, and
	 * refreshUI ends the pull animation and resets this flag.
	 */
	private boolean isPullDownRefresh = false;
	private PullToRefreshListView mPullRefreshListView;
	private ListView mMedicalRecordListView = null;
	/**
	 * Created once and reused; it is cleared before each parse so a load replaces the previous
	 * records.
	 */
	private ServerMedicalRecordList medicalRecordlist = null;
	private MedicalRecordListAdapter mAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.medical_record_layout);
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mAdd = (TextView) mTopbar.findViewById(R.id.right_tv);
		mAdd.setVisibility(View.VISIBLE);
		mBack.setOnClickListener(this);
		mTitle.setText(getString(R.string.my_medicalrecord));
		mAdd.setText(getString(R.string.add));
		mBack.setOnClickListener(this);
		mAdd.setOnClickListener(this);

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_download_styles_list);
		mPullRefreshListView.setDisableScrollingWhileRefreshing(true);
		mPullRefreshListView.setOnRefreshListener(this);
		refreshUpdateTime();

		mMedicalRecordListView = mPullRefreshListView.getRefreshableView();
		showProcessDialog("");
		downloadAndShowCollectionsList();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_iv:
			finish();
			break;
		case R.id.right_tv:
			gotoUploadMedicalRecord();
			break;

		default:
			break;
		}
	}

	private void gotoUploadMedicalRecord() {
		Intent intent = new Intent();
		intent.setClass(this, UploadMedicalRecord.class);
		startActivityForResult(intent, GOTO_UPLOAD);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case GOTO_UPLOAD:
			switch (resultCode) {
			// Only result code 4 reloads the list; other result codes are ignored.
			case 4:// 上传就诊记录成功
				showProcessDialog("");
				downloadAndShowCollectionsList();
				break;
			}
			break;
		}
	}

	public void refreshUpdateTime() {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onDownRefresh() {
		// If a pull refresh is already pending, its completion is signalled before the flag is set
		// again and a new load starts.
		if (isPullDownRefresh) {
			mPullRefreshListView.onRefreshComplete();
		}
		isPullDownRefresh = true;
		downloadAndShowCollectionsList();
	}

	public void downloadAndShowCollectionsList() {
		// Offline, the dialog is dismissed and no request is sent.
		if (!checkNetEnv()) {
			showtoast(getString(R.string.network_not_available));
			dissmissProcessDialog();
		} else {
			if (isPullDownRefresh == false) {
				showProcessDialog("");
			}
			// 获取就诊记录
			doGetMedicalRecordList();
		}
	}

	/**
	 * 获取就诊记录
	 */
	private void doGetMedicalRecordList() {
		GetMedicalRecordArg arg = new GetMedicalRecordArg();
		// Always page 0, so each load replaces the list with the first page only.
		arg.setPage(0);
		new IRequest<GetMedicalRecordArg, GetMedicalRecordAck>(arg,
				new GetMedicalRecordAck()) {
			@Override
			public void onRequestTimeOut() {
				refreshUI();
				AppContext.getAppContext().showtoast(R.string.requestTimeOut);
			}

			@Override
			public void onAck(GetMedicalRecordAck ack) {
				final String medicalRecordJson = ack.getMedicalRecordJson();
				// The JSON is handled through the app handler rather than inside the network
				// callback.
				AppContext.getAppContext().getAppHandler()
						.post(new Runnable() {
							@Override
							public void run() {
								parseJson(medicalRecordJson);
							}
						});
			}

			@Override
			public void onRequestError(int errorCode) {
				refreshUI();
				AppContext.getAppContext().showtoast(R.string.requestError);
			}
		}.sendPostRequest();
	}

	/**
	 * 数据JSON解析,并刷新数据
	 */
	protected void parseJson(String medicalRecordJson) {
		// refreshUI runs first, so the dialog and pull state are reset even when the method
		// returns early below.
		refreshUI();
		// An empty response leaves the current list and adapter as they are.
		if (mMedicalRecordListView == null || Tools.isStrEmpty(medicalRecordJson)) {
			return;
		}

		refreshUpdateTime();
		if (medicalRecordlist == null) {
			medicalRecordlist = new ServerMedicalRecordList();
		}

		medicalRecordlist.clearList();
		ServerMedicalRecordList.parseMedicalRecordListjson(
				medicalRecordlist.getArrayList(), medicalRecordJson);

		// With zero records the toast is shown and any existing adapter is set again so the
		// emptied list is shown.
		if (medicalRecordlist.getMedicalRecordJsonLength() <= 0) {
			showtoast(getString(R.string.no_medicalrecord));
			if (mAdapter != null) {
				mMedicalRecordListView.setAdapter(mAdapter);
			}
		} else {
			ArrayList<ServerMedicalRecordInfo> serverMedicalRecordList = medicalRecordlist
					.getArrayList();
			// A new adapter over the parsed list replaces the previous one on every non-empty
			// load.
			mAdapter = new MedicalRecordListAdapter(this,
					serverMedicalRecordList);
			if (mAdapter != null) {
				mMedicalRecordListView.setAdapter(mAdapter);
			}
		}
	}

	/**
	 * Dismisses the dialog and, when the load came from a pull, ends the pull animation and clears
	 * the flag, so the next ordinary load shows the dialog again.
	 */
	private void refreshUI() {
		dissmissProcessDialog();
		if (isPullDownRefresh) {
			mPullRefreshListView.onRefreshComplete();
			isPullDownRefresh = false;
		}
	}
}
