/*
 * Updates the sign button and counters on the habit home page according to signStatus. A value of
 * 1 shows the signed icon, raises the total and consecutive counts by one and opens
 * MomentsActivity for this habit. Any other value restores the unsigned icon and lowers both
 * counts by one.
 */
package com.garriza.health.habit;

import com.garriza.health.R;
import com.garriza.health.moments.MomentsActivity;

/**
 * 设置状态按钮
 */
class SignStateRunnable implements Runnable {
    final HabitHomePageActivity activity;

    SignStateRunnable(HabitHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.signStatus == 1) {
            activity.signIconView.setImageResource(R.drawable.icon_habit_signed);
            activity.signCount++;
            activity.continuousSignCount++;
            MomentsActivity.start(activity, 1, activity.habitId);
        } else {
            activity.signIconView.setImageResource(R.drawable.icon_habit_sign);
            activity.signCount--;
            activity.continuousSignCount--;
        }
        // Both labels are rewritten from the counters just changed; a total of 4 becomes 5 after
        // signing, or 3 after unsigning.
        activity.signNumView.setText(String.valueOf(activity.signCount));
        activity.continuousSignNumView.setText(String.valueOf(activity.continuousSignCount));
    }
}
