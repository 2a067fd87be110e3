/*
 * Runnable that, when run, makes the activity held by its QuizAgainCallback show its network
 * error.
 */
package com.garriza.health.plan.seniorvertebra;

class DismissProgressTask implements Runnable {
    final QuizAgainCallback activity;
    DismissProgressTask(QuizAgainCallback a) {this.activity = a;}

    @Override
    public void run() {

        activity.activity.showNetError();
    }
}
