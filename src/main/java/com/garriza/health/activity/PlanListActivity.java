/*
 * Lists all plans in a vertical RecyclerView and opens the right screen for a tapped plan.
 * onCreate binds the views, sets up the adapter and loads the list once; onRefresh loads it again.
 * showAllPlans receives the plans and stores the same list in both this activity and the adapter,
 * so tap positions map onto it. The target screen depends on the plan's new-plan and subscription
 * flags.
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
import com.garriza.health.adapter.PlanListAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.seniorvertebra.SeniorHomeActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetAllPlanAck;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划列表页面
 */

public class PlanListActivity extends BaseToolBarActivity implements View.OnClickListener, ItemClickListener{

    @Bind(R.id.rv_plan_vertebra)
    RecyclerView mPlanRecyclerView;
    private PlanListAdapter adapter;
    TextView titleText;
    /**
     * Must stay the same list the adapter shows, because onItemClick indexes it by adapter
     * position; until a result arrives it is empty.
     */
    private List<GetAllPlanAck.Data> planList = new ArrayList<GetAllPlanAck.Data>();

    public static void start(Context context ){
        Intent intent = new Intent();
        intent.setClass(context,PlanListActivity.class);
        context.startActivity(intent);
    }
    void showAllPlans(List<GetAllPlanAck.Data> plans) {
        // Both the field and the adapter refer to the same list object, which keeps positions
        // aligned.
        planList = plans;
        adapter.setPlans(plans);
    }
    //初始化标题和计划列表
    private void initViews() {
        titleText = (TextView) this.findViewById(R.id.title_tv);
        titleText.setText(R.string.text_plan_list);
        adapter = new PlanListAdapter(this);
        adapter.setItemClickListener(this);
        mPlanRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlanRecyclerView.setAdapter(adapter);
    }

    /**
     * 从服务器加载计划列表
     */
    private void loadPlans() {
        // While a load is running, further calls do nothing, so repeated refreshes do not send
        // duplicate requests.
        if (!isLoading()) {
            showLoading();
            BaseApp.getService().getApi().getAllPlan(new GetAllPlanListener(this));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Routing: a new plan (isNewPlan 1) opens PlanMainActivity when subscribed and
        // PlanIntroduceActivity with the start action shown when not. Any other value opens
        // SeniorHomeActivity with a flag that is true when isSubscribe is 1.
        if(planList.get(position).getIsNewPlan() == 1){
            if(planList.get(position).getIsSubscribe() == 1){
                PlanMainActivity.start(this,planList.get(position).getId());
            }else {
                PlanIntroduceActivity.start(this,true,planList.get(position).getId());
            }
        }else {
            //进入老人脊柱计划
            SeniorHomeActivity.start(this, planList.get(position).getId(), planList.get(position).getIsSubscribe() == 1);
        }
    }

    /**
     * The pull-refresh flag is ignored; every refresh performs the same guarded load.
     */
    public void onRefresh(boolean isPullRefresh) {
        loadPlans();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);
        // Binding must come before initViews, which uses mPlanRecyclerView.
        ButterKnife.bind(this);
        initToolBar();
        initViews();
        loadPlans();
    }

    private void initToolBar() {
        initCustomToolbar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking uses the same page name as in onResume, so each start is paired with an
        // end.
        MobclickAgent.onPageEnd("PlanListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PlanListActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }
}
