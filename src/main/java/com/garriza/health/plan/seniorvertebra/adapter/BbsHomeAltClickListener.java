/*
 * Handles a click from the senior plan detail adapter. Unless StringUtils flags it as a fast
 * double click, it logs analytics event event_113 through MobclickAgent. It then starts
 * HealthBBSHomeActivity with the adapter's context and its rightMargin value.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import com.garriza.health.plan.vertebra.HealthBBSHomeActivity;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

class BbsHomeAltClickListener implements View.OnClickListener {
    final SeniorPlanDetailAdapter adapter;

    BbsHomeAltClickListener(SeniorPlanDetailAdapter adapter) {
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
