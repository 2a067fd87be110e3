/*
 * Click handler for the quiz network dialog's retry button: it dismisses the dialog, then requests
 * the question at the activity's current index again.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

class RetryQuizListener implements View.OnClickListener {
    final QuizActivity activity;
    RetryQuizListener(QuizActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.netDialog.dismiss();
        activity.requestQuestion(activity.currentIndex);
    }
}
