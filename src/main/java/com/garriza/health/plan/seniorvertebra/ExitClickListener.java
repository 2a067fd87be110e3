/*
 * Button handler for QuizResultActivity's update dialog that passes 5 to submitScheme, then
 * dismisses the dialog.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{
    final QuizResultActivity activity;
    ExitClickListener(QuizResultActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        activity.submitScheme(5);
        activity.updateDialog.dismiss();
    }
}
