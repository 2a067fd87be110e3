/*
 * Same flow as its sibling listener. A click that StringUtils does not report as a fast double
 * click logs event_113 through MobclickAgent and then starts HealthBBSHomeActivity with the
 * adapter's context and rightMargin.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import com.garriza.health.plan.vertebra.HealthBBSHomeActivity;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

class BbsHomeClickListener implements View.OnClickListener {
    final SeniorPlanDetailAdapter adapter;

    BbsHomeClickListener(SeniorPlanDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(adapter.context, "event_113");
            HealthBBSHomeActivity.start(adapter.context, adapter.rightMargin);
        }
    }
}
