/*
 * Click handler for the quiz activity's network dialog that dismisses the dialog and then finishes
 * the activity.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

class CloseQuizListener implements View.OnClickListener {
    final QuizActivity activity;
    CloseQuizListener(QuizActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.netDialog.dismiss();
        activity.finish();
    }
}
