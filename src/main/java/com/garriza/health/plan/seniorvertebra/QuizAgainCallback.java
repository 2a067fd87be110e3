/*
 * Handles the reply to a repeat-quiz request for a QuizActivity. A non-null reply closes the
 * activity's progress dialog. Code 1 then posts a QuizNextTask and code -802 posts a
 * DismissProgressTask to the app's main-thread handler. Any other code shows the reply's message
 * as a toast, but only if it has one.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class QuizAgainCallback implements AckCallback {

    final QuizActivity activity;
    final int code;

    QuizAgainCallback(final QuizActivity activity, final int code) {
        this.activity = activity;
        this.code = code;
    }

    public void onQuizAgainAck(final GetQuizQuestionAgainAck ack) {

        // A null reply is ignored entirely, which leaves the progress dialog open.
        if (ack != null) {
            activity.dismissProgressDialog();
            if (ack.getRecode() == 1) {
                BaseApp.getInstance().getMainHandler().post(new QuizNextTask(this, ack));
            } else if (ack.getRecode() == -802) {
                BaseApp.getInstance().getMainHandler().post(new DismissProgressTask(this));
            } else {
                if (!StringUtils.isEmpty(ack.getMsg())) {
                    AppContext.getInstance().showToast(ack.getMsg());
                }
            }
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        onQuizAgainAck((GetQuizQuestionAgainAck) msg);
    }
}
