package com.garriza.health;

import android.view.View;

/**
 * Closes the feedback dialog and changes nothing else on the form.
 */
class DismissClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    DismissClickListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        activity.feedbackDialog.dismiss();
    }
}
