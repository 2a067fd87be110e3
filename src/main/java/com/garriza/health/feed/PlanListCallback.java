/*
 * Receives the user's plan list for PlanListFragment: a reply with recode 1 and non-null data is
 * posted to the main handler as a PlanListPoster. Any other non-null reply only shows its message
 * as a toast, and null is dropped.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.UserPlanListAck;
import com.garriza.healthSDK.service.AckCallback;

class PlanListCallback implements AckCallback {
    final PlanListFragment fragment;

    PlanListCallback(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        onPlanList((UserPlanListAck) msg);
    }

    public void onPlanList(final UserPlanListAck result) {
        // Data is checked for null here because PlanListPoster passes it straight to showPlans,
        // which iterates it.
        if (result != null && result.getRecode() == 1 && result.getData() != null) {
            AppContext.getAppContext().getMainHandler().post(new PlanListPoster(this, result));
        } else if (result != null) {
            AppContext.getAppContext().showToast(result.getMsg());
        }
    }
}
