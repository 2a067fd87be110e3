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
            activity.initData(0);
        } else if (checkedId == R.id.tab_month) {
            activity.initData(1);
        }
    }
}
