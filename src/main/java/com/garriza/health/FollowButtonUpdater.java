/*
 * Sets the follow button text from PersonalHomePageActivity.followState. State 1 shows the
 * cancel-follow string, and any other value shows the add-follow string.
 */
package com.garriza.health;

class FollowButtonUpdater implements Runnable {
    final PersonalHomePageActivity activity;

    FollowButtonUpdater(PersonalHomePageActivity personalHomePageActivity) {
        this.activity = personalHomePageActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.followState == 1) {
            this.activity.followOrEditText.setText(R.string.follow_cancel);
        } else {
            this.activity.followOrEditText.setText(R.string.follow_add);
        }
    }
}
