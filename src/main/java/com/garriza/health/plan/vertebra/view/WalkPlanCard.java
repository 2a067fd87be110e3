/*
 * Walking card of the plan screen: shows target steps, current steps and a progress bar, plus the
 * shared header and bonus area. For today it restores the shared step counter from server data and
 * then follows live step events; for other days it only shows the server's step count. Step events
 * arrive through onStepCounted and are posted as RefreshStepsTask, which redraws only while
 * stepsSynced is true.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.plan.vertebra.StepCountErrorActivity;
import com.garriza.health.widget.SpringProgressView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetRunningInfoAck;
import com.garriza.healthSDK.network.model.GetRunningInfoAck.RunningInfo;
import com.garriza.healthSDK.service.StepCounter;
import com.garriza.healthSDK.service.StepListener;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 【步行效果】子类
 */
public class WalkPlanCard extends PlanCard implements View.OnClickListener, StepListener {

    Button helpButton;
    TextView currentStepsView;
    TextView totalStepsView;
    SpringProgressView progressView;

    private StepCounter stepCounter;
    private RunningInfo runningInfo;
    /**
     * True only after bindData for today; RefreshStepsTask reads it to ignore step events while an
     * earlier day is shown.
     */
    boolean stepsSynced;

    public WalkPlanCard(Context context, View rootView, int schemeId) {
        super(context, rootView, schemeId);
        // The counter is fetched after the super constructor has bound the views, and this card
        // registers itself as the counter's listener.
        stepCounter = BaseApp.getInstance().getService().getStepCounter();
        stepCounter.setListener(this);
    }

    final void refreshSteps() {
        currentStepsView.setText(stepCounter.getStepCount() + "");
        progressView.setCurrentCount(stepCounter.getStepCount());
    }

    @Override
    protected void bindViews() {
        iconView = (ImageView) rootView.findViewById(R.id.iv_walk_icon);
        titleView = (TextView) rootView.findViewById(R.id.tv_walk_title);
        scoreView = (TextView) rootView.findViewById(R.id.tv_walk_score);
        // Before any data arrives the claim button is shown and the score is hidden.
        scoreView.setVisibility(View.GONE);
        bonusButton = (Button) rootView.findViewById(R.id.btn_walk_bonus);
        bonusButton.setVisibility(View.VISIBLE);
        bonusButton.setOnClickListener(this);
        bonusDoneButton = (Button) rootView.findViewById(R.id.btn_walk_bonus_done);

        helpButton = (Button) rootView.findViewById(R.id.btn_walk_help);
        helpButton.setOnClickListener(this);

        currentStepsView = (TextView) rootView.findViewById(R.id.tv_walk_current_steps);
        totalStepsView = (TextView) rootView.findViewById(R.id.tv_walk_total_steps);
        progressView = (SpringProgressView) rootView.findViewById(R.id.progress_walk);
    }

    @Override
    public void bindData(AutoJsonAck ack, int day, boolean isToday) {
        // Set before the null check on data, so a later non-today bind stops live refreshes even
        // when its data is null.
        this.stepsSynced = isToday;
        this.day = day;
        GetRunningInfoAck getRunningInfoAck = (GetRunningInfoAck) ack;
        RunningInfo data = getRunningInfoAck.data;
        if (data != null) {
            this.runningInfo = data;
            this.subSchemeId = data.getSubSchemeId();
            bindHeader(data.getIcon(), data.getName());
            bindScore(isToday, data.isOK(), data.getFlag(), data.getScore());

            // The target sets both the bar maximum and the total label below.
            progressView.setMaxCount(data.getTargetStep());
            progressView.setGradientColors(context.getResources().getColor(R.color.walk_progress_color_1),
                    context.getResources().getColor(R.color.walk_progress_color_2),
                    context.getResources().getColor(R.color.walk_progress_color_3));

            totalStepsView.setText(context.getString(R.string.plan_vertebra_total_walk, data.getTargetStep()));

            if (isToday) {
                // The counter gets the logged-in user's id with the server's step count and target
                // before the first redraw, so refreshSteps reads the restored state.
                stepCounter.restoreState(LoginManager.getInstance().getUserInfo().getUserId(), runningInfo.getStep(), runningInfo.getTargetStep());
                refreshSteps();
            } else {
                currentStepsView.setText(String.valueOf(runningInfo.getStep()));
                progressView.setCurrentCount(runningInfo.getStep());
            }
        }
    }

    @Override
    public void onStepCounted() {
        // The view update is posted to the main handler instead of running here, so it runs on the
        // main thread.
        AppContext.getInstance().getMainHandler().post(new RefreshStepsTask(this));
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_walk_bonus:
                MobclickAgent.onEvent(context, "click_170");
                saveBonus();
                break;

            case R.id.btn_walk_help:
                StepCountErrorActivity.start(context);
                break;
        }
    }
}
