/*
 * Handles the sub-plan list reply for QuizResultActivity. A result code of 1 with data goes to
 * PlanListPoster, which posts PlanListDeliverer, which then calls showSubPlans. Any other code
 * toasts the server message.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizAck;
import com.garriza.healthSDK.service.AckCallback;

class PlanListCallback implements AckCallback
{
    final QuizResultActivity activity;
    PlanListCallback(QuizResultActivity activity)
    {
        this.activity = activity;
    }

    public void handlePlanList(GetSubPlanListByQuizAck getSubPlanListByQuizAck)
    {
        // Runs before the null check, so progress closes for any reply, including null.
        activity.dismissProgress();
        if (getSubPlanListByQuizAck != null)
        {
            if (1 == getSubPlanListByQuizAck.getRecode())
            {
                // A success code with null data does nothing further and shows no toast.
                if(getSubPlanListByQuizAck.data != null)
                BaseApp.getInstance().getMainHandler().post(new PlanListPoster(this, getSubPlanListByQuizAck));
            }
            else
            {
                BaseApp.getInstance().showToast(getSubPlanListByQuizAck.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg)
    {
        handlePlanList((GetSubPlanListByQuizAck) ackMsg);
    }
}
