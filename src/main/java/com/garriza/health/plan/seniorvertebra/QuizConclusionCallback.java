/*
 * Handles the quiz conclusion reply for QuizResultActivity. On a result code of 1,
 * QuizConclusionPoster delivers the reply's data to showConclusion through the main handler.
 * Otherwise any non-empty server message is toasted.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetQuizConclusionAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class QuizConclusionCallback implements AckCallback
{
    final QuizResultActivity activity;
    QuizConclusionCallback(QuizResultActivity activity)
    {
        this.activity = activity;
    }

    public void handleConclusion(GetQuizConclusionAck getQuizConclusionAck)
    {
        if (getQuizConclusionAck != null)
        {
            // Progress closes only inside the null check, so a null reply changes nothing on
            // screen.
            activity.dismissProgress();
            if (1 == getQuizConclusionAck.getRecode())
            {
                BaseApp.getInstance().getMainHandler().post(new QuizConclusionPoster(this, getQuizConclusionAck));
            }
            else if (!StringUtils.isEmpty(getQuizConclusionAck.getMsg()))
            {
                BaseApp.getInstance().showToast(getQuizConclusionAck.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg)
    {
        handleConclusion((GetQuizConclusionAck) ackMsg);
    }
}
