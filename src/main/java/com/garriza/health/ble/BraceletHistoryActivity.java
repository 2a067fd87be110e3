/*
 * Shows the user's band step history for the last seven days. onCreate builds the list with its
 * adapter and a footer view. loadSteps then asks the server for seven days when the network is up
 * and shows a toast otherwise, and the reply goes to StepsHistoryCallback. showHistory takes a
 * GetBandStepsAck, fills the adapter and chooses which of the list, footer and empty layout are
 * visible.
 */
package com.garriza.health.ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetBandStepsAck;
import com.garriza.healthSDK.network.model.GetBandStepsArg;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class BraceletHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until onCreate assigns it; showHistory does nothing while it is null.
     */
    private ListView historyListView = null;
    private WalkingHistoryAdapter historyAdapter = null;

    private ImageView leftIcon;
    private TextView titleText;
    private RelativeLayout topBar;
    private View footerView;
    private TextView recordText;
    private LinearLayout noRecordLayout;

    /**
     * The adapter gets the data before any branch, so it holds the data even when the list is
     * hidden. One to six entries show the list and the short footer text, seven or more show the
     * longer footer text, and zero hides the list and footer and shows the empty layout. With 7
     * entries, the second branch runs. result.getData() must not be null, since its size is read.
     */
    void showHistory(GetBandStepsAck result) {
        if (this.historyListView != null) {
            this.historyAdapter.setData(result.getData());
            int historySize = result.getData().size();
            if (historySize > 0 && historySize < 7) {
                this.footerView.setVisibility(View.VISIBLE);
                this.recordText.setText("无更多历史记录");
                this.historyListView.setVisibility(View.VISIBLE);
                this.noRecordLayout.setVisibility(View.GONE);
            } else if (historySize >= 7) {
                this.footerView.setVisibility(View.VISIBLE);
                this.recordText.setText("无更多历史记录  (至多显示七天)");
                this.historyListView.setVisibility(View.VISIBLE);
                this.noRecordLayout.setVisibility(View.GONE);
            } else {
                this.footerView.setVisibility(View.GONE);
                this.historyListView.setVisibility(View.GONE);
                this.noRecordLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadSteps() {
        // Without a network no request is sent, and the page keeps its initial layout with nothing
        // loaded.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_not_available));
        } else {
            GetBandStepsArg getBandStepsArg = new GetBandStepsArg();
            // Seven days matches the threshold of 7 in showHistory, so a full reply takes the
            // branch with the longer footer.
            getBandStepsArg.setDay(7);
            BaseApp.getService().getApiClient().request(getBandStepsArg, new StepsHistoryCallback(this));
        }
    }

    private void initViews() {
        this.topBar = (RelativeLayout) findViewById(R.id.topbar);
        this.leftIcon = (ImageView) this.topBar.findViewById(R.id.left_iv);
        this.titleText = (TextView) this.topBar.findViewById(R.id.title_tv);
        this.leftIcon.setOnClickListener(this);
        this.titleText.setText("历史记录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bracelet_history_layout);
        initViews();
        this.historyListView = (ListView) findViewById(R.id.walkdata_listview);
        this.historyAdapter = new WalkingHistoryAdapter(this);
        this.historyListView.setAdapter(this.historyAdapter);
        // The footer is inflated without a parent and added before any data arrives. recordText is
        // looked up inside the footer, not in the activity layout.
        this.footerView = LayoutInflater.from(this).inflate(R.layout.walkdata_history_layout, null);
        this.historyListView.addFooterView(this.footerView);
        this.recordText = (TextView) this.footerView.findViewById(R.id.record_tv);
        this.noRecordLayout = (LinearLayout) findViewById(R.id.no_record_layout);
        // loadSteps runs last because showHistory needs footerView, recordText and noRecordLayout
        // assigned before a reply can be shown.
        loadSteps();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BraceletHistoryActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BraceletHistoryActivity");
        MobclickAgent.onResume(this);
    }
}
