package com.garriza.health;

class FeedbackResetTask implements Runnable {

    final FeedbackRequest request;

    FeedbackResetTask(FeedbackRequest feedbackRequest) {
        request = feedbackRequest;
    }

    @Override
    public void run() {
        if (request.activity.isFinishing()) {
            return;
        }
        // After a successful send, confirm to the user and clear the chosen suggestion and the
        // typed detail.
        request.activity.showConfirmDialog();
        request.activity.suggest = null;
        request.activity.detailEdit.setText(null);
    }
}
