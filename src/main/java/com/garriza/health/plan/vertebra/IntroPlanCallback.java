/*
 * Handles the start-plan reply on the introduction screen, ignoring a null reply. Return code 1
 * opens VertebraHomeActivity for the activity's schemeId and currentDays, then finishes the
 * introduction so it leaves the back stack. Any other code toasts the server message.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.service.AckCallback;

class IntroPlanCallback implements AckCallback
{
    final VertebraIntroductionActivity activity;

    IntroPlanCallback(VertebraIntroductionActivity activity)
    {
        this.activity = activity;
    }

    public void onPlanStartOrQuit(PlanStartOrQuitAck ack)
    {
        if (ack == null) return;
        if(ack.getRecode()==1)
        {
            VertebraHomeActivity.start(activity, activity.schemeId, activity.currentDays);
            activity.finish();
        }
        else
        {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg msg)
    {
        onPlanStartOrQuit((PlanStartOrQuitAck) msg);
    }
}
