/*
 * While the activity's running flag is set, steps the heart-rate test progress by one every 200 ms
 * and pushes it to loadingView. Once progress reaches maxProgress, it sends message 0 to the
 * activity's handler.
 */
package com.garriza.health.ble;

class ProgressRunnable implements Runnable {
    final TestingStaticHeartRateActivity activity;

    ProgressRunnable(TestingStaticHeartRateActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Advances the progress only while running; keeps looping while paused.
        for (; activity.progress < activity.maxProgress; ) {
            if (activity.running) {
                activity.progress++;
                activity.loadingView.setProgress(activity.progress);
                try {
                    Thread.sleep(200L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Example: with maxProgress 100, about 100 × 200 ms = 20 s of running time passes before
        // this message.
        activity.handler.sendEmptyMessage(0);
    }
}
