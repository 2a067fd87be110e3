/*
 * Click listener that dismisses MainActivity's comment dialog; the dialog must already exist when
 * the click arrives.
 */
package com.garriza.health.activity;

import android.view.View;

class MainDismissClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentDialog.dismiss();
    }
}
