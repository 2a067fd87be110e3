/*
 * Static screen that only shows the step problem layout, with no views bound and no logic.
 */
package com.garriza.health.ble;

import android.app.Activity;
import android.os.Bundle;

import com.garriza.health.R;

public class StepProblemActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_problem);
    }
}
