/*
 * End point of the heart-rate test. Message 0, sent by ProgressRunnable when its loop ends,
 * finishes the testing. The result dialog opens only if progress equals maxProgress.
 */
package com.garriza.health.ble;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final TestingStaticHeartRateActivity activity;

    ProgressHandler(TestingStaticHeartRateActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            // Any other message code is ignored apart from the base handler call.
            default:
                break;

            case 0:
                activity.finishTesting();
                if (activity.progress == activity.maxProgress)
                    activity.openResultDialog();
                break;
        }
        super.handleMessage(message);
    }
}
