/*
 * Maps tab changes on StepDisplayActivity to fragments. The week tab shows index 0, the month tab
 * shows index 1, and any other checked id changes nothing.
 */
package com.garriza.health.activity;

import android.widget.RadioGroup;

import com.garriza.health.R;

class StepDisplayTabListener implements RadioGroup.OnCheckedChangeListener {

    final StepDisplayActivity activity;

    StepDisplayTabListener(StepDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tab_week) {
            activity.showFragment(0);
        } else if (checkedId == R.id.tab_month) {
            activity.showFragment(1);
        }
    }
}
