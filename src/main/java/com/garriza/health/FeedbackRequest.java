package com.garriza.health;

import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.FeedbackAck;
import com.garriza.healthSDK.network.model.FeedbackArg;

/**
 * Feedback submission. Errors and timeouts only show a toast, so the entered text stays in place
 * for another try.
 */
class FeedbackRequest extends IRequest {

    final FeedbackActivity activity;

    FeedbackRequest(FeedbackActivity feedbackActivity, FeedbackArg arg, FeedbackAck ack) {
        super(arg, ack);
        activity = feedbackActivity;
    }

    public void handleAck(FeedbackAck feedbackAck) {
        // A refused submission is an error like any other; only a success resets the form.
        if (feedbackAck.getRecode() != 1) {
            onRequestError(feedbackAck.getRecode());
            return;
        }
        // The reset touches views, so it is posted to the main handler instead of running here.
        AppContext.getAppContext().getMainHandler().post(new FeedbackResetTask(this));
    }

    @Override
    public void onAck(AckMsg ackMsg) {
        handleAck((FeedbackAck) ackMsg);
    }

    @Override
    public void onRequestError(int errorCode) {
        AppContext.getAppContext().showToast(R.string.requestError);
    }

    @Override
    public void onRequestTimeOut() {
        AppContext.getAppContext().showToast(R.string.requestTimeOut);
    }
}
