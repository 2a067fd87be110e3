/*
 * Main-thread step after a follow-up quiz question reply. It moves the activity's currentIndex
 * forward by one, up to 5. When the callback's code is 0 it shows the reply's first question;
 * otherwise it opens the result screen and finishes the quiz without the closing animation.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.network.model.GetQuizQuestionAgainAck;

class QuizNextTask implements Runnable {
    final QuizAgainCallback activity;
    final GetQuizQuestionAgainAck response;

    QuizNextTask(QuizAgainCallback callback, GetQuizQuestionAgainAck response) {
        this.activity = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Capped at 5: an index of 4 becomes 5, and 5 stays 5.
        activity.activity.currentIndex = activity.activity.currentIndex < 5 ?
                (activity.activity.currentIndex + 1) : 5;

        if (0 == activity.code) {

            // Only element 0 of the reply data is applied, so this branch expects a non-empty
            // list.
            activity.activity.applyQuestion(response.getData().get(0));
        }
        else {

            QuizResultActivity.start(activity.activity, activity.activity.schemeId, 0);

            // avoiding animation
            activity.activity.finishWithAnimation = false;
            activity.activity.finish();
        }
    }
}
