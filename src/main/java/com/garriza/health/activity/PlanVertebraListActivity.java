/*
 * Lists the plans loaded from the server in a vertical RecyclerView and opens the chosen plan's
 * home screen. onCreate binds the views, sets up the toolbar and adapter, then requests the plans.
 * SeniorPlanInfoListener then hands the list to showVertebraList. Page start and end events are
 * reported to analytics in onResume and onPause.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.adapter.PlanVertebraAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.seniorvertebra.SeniorHomeActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SeniorPlanInfoAck;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PlanVertebraListActivity extends BaseToolBarActivity implements View.OnClickListener, ItemClickListener {
    @Bind(R.id.rv_plan_vertebra)
    RecyclerView mPlanRecyclerView;

    private PlanVertebraAdapter planAdapter;
    private List<SeniorPlanInfoAck.Data> planList = new ArrayList<>();
    TextView titleText;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PlanVertebraListActivity.class);
        context.startActivity(intent);
    }

    /**
     * planList and the adapter share the same list, so a clicked position from the adapter indexes
     * the same element in onItemClick.
     */
    void showVertebraList(List<SeniorPlanInfoAck.Data> data) {
        planList = data;
        planAdapter.setItems(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_vertebra_list);
        // Must run before initViews, which uses the bound mPlanRecyclerView.
        ButterKnife.bind(this);
        initToolBar();

        initViews();
        loadPlans();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText(R.string.text_plan_list);

        planAdapter = new PlanVertebraAdapter(this);
        planAdapter.setItemClickListener(this);
        mPlanRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlanRecyclerView.setAdapter(planAdapter);
    }

    private void initToolBar() {
        initCustomToolbar();
    }

    final private void loadPlans() {
        // While a request is in progress, another call does nothing, so repeated refreshes do not
        // stack up requests.
        if (!isRequesting()) {
            showLoading();
            BaseApp.getService().getApi().getSeniorPlanInfo(new SeniorPlanInfoListener(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the page start in onResume, so each visible period is reported once.
        MobclickAgent.onPageEnd("PlanVertebraListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PlanVertebraListActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * The userRefreshAction flag is ignored; every call reloads through the same guard.
     */
    public void onRefresh(boolean userRefreshAction) {
        loadPlans();
    }

    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.onEvent(this, "event_21");
        SeniorPlanInfoAck.Data data = planList.get(position);
        // A null element is skipped. Otherwise the plan id and its subscribe flag decide what the
        // home screen opens.
        if (data != null) {
            SeniorHomeActivity.start(this, data.getId(), data.isSubscribe());
        }
    }
}
