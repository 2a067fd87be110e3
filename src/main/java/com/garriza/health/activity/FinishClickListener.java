/*
 * Click handler that calls finish on the achievement screen it holds, whichever view was clicked.
 */
package com.garriza.health.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final MyAchievementActivity activity;

  FinishClickListener(final MyAchievementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
