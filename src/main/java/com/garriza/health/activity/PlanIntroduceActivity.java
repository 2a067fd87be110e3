/*
 * Shows the introduction web page for a plan and lets the user join it. initListeners reads the
 * plan id and the bottomShow flag from the intent, hides the start action when asked, and loads
 * the page URL with the plan id appended. Clicks and long clicks are handed to the
 * PlanIntroduceView model together with listener objects holding this activity. joinPlan sends a
 * join request for the current planId.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.mvp.presenter.ActivityPresenter;
import com.garriza.healthSDK.network.model.JoinQuitPlanArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;

/**
 * 计划介绍界面
 *
 */
public class PlanIntroduceActivity extends ActivityPresenter<PlanIntroduceView> implements View.OnClickListener,View.OnLongClickListener {

    /**
     * Built once when the class loads, from AppConfig's base URL at that moment. With planId 12
     * the loaded URL ends in "/CloudHealth/web/plans/index.html?planId=12".
     */
    private static final String INTRO_URL = AppConfig.getBaseUrl() + "/CloudHealth/web/plans/index.html";
    private static final String planUrl = INTRO_URL + "?planId=";
    int planId;
    private boolean bottomShow;

    /**
     * Extras are keyed "bottomShow" and "id"; initListeners reads the same keys.
     */
    public static void start(Context context,boolean bottomShow , int planId) {
        Intent intent = new Intent(context, PlanIntroduceActivity.class);
        intent.putExtra("bottomShow",bottomShow);
        intent.putExtra("id", planId);
        context.startActivity(intent);
    }

    /**
     * 用户加入计划
     */
    final void joinPlan() {
        StringUtils.onRequestStart(this);
        JoinQuitPlanArg arg = new JoinQuitPlanArg();
        arg.setPlanId(planId);
        // Operate type 1 marks this request as a join.
        arg.setOperateType(1);
        BaseApp.getService().getApi().joinQuitPlan(arg, new JoinPlanListener(this));
    }

    @Override
    protected void initView() {
        // The model attaches this activity as click listener to the ids in its actionIds.
        model.bindClickListeners(this, model.actionIds);
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected Class<PlanIntroduceView> getModelClass() {
        return PlanIntroduceView.class;
    }

    @Override
    protected void initListeners() {
        // A missing bottomShow defaults to true (start action shown); a missing id defaults to 0,
        // which loads "?planId=0".
        bottomShow = getIntent().getBooleanExtra("bottomShow",true);
        planId = getIntent().getIntExtra("id", 0);

        if(!bottomShow){
            model.hideStartAction();
        }
        model.applyHiddenStyle(this);
        model.loadPage(planUrl + planId);
    }

    @Override
    public void onClick(View v) {
        model.dispatchClick(v.getId(),new PlanIntroduceListener(this));
    }

    @Override
    public boolean onLongClick(View v) {
        model.dispatchRipple(v.getId(),new PlanIntroduceRippleListener(this));
        // Returning false reports the long press as not consumed, so the view may still deliver a
        // normal click afterwards.
        return false;
    }
}
