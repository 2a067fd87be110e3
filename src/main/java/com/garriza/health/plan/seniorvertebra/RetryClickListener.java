/*
 * Dialog-button handler that makes QuizResultActivity's plan button clickable again and closes the
 * update dialog without submitting anything.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
    final QuizResultActivity activity;
    RetryClickListener(QuizResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.planButton.setClickable(true);
        activity.updateDialog.dismiss();
    }
}
