/*
 * Runs on the main handler after a successful start-or-quit reply and updates
 * SeniorPlanDetailActivity based on how many sub-schemes remain.
 */
package com.garriza.health.plan.seniorvertebra;

import android.content.Intent;
import android.view.View;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;

class PlanStartedRunnable implements Runnable
{
    final PlanStartOrQuitCallback2 callback;
    PlanStartedRunnable(PlanStartOrQuitCallback2 callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.activity.subSchemeCount--;
        // The count drops before the test. A count of 2 becomes 1 and the screen reloads with the
        // bottom bar shown. A count of 1 becomes 0 and takes the else branch.
        if (1 <= callback.activity.subSchemeCount)
        {
            callback.activity.mBottomActionLayout.setVisibility(View.VISIBLE);
            callback.activity.moreButton.setVisibility(View.INVISIBLE);
            callback.activity.loadData();
        }
        else
        {
            // With none left, a broadcast carries false for the has-sub-scheme extra, and the
            // activity finishes.
            Intent intent = new Intent("com.garriza.health.updateSeniorPlan");
            intent.putExtra("extra_broadcast_has_sub_scheme", false);
            BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
            callback.activity.finish();
        }
    }
}
