/*
 * Runnable that passes the data of a successful quiz conclusion reply to
 * QuizResultActivity.showConclusion when the main handler runs it.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.network.model.GetQuizConclusionAck;

class QuizConclusionPoster implements Runnable
{
    final QuizConclusionCallback callback;
    final GetQuizConclusionAck ack;

    QuizConclusionPoster(QuizConclusionCallback callback, GetQuizConclusionAck ack)
    {
        this.callback = callback;
        this.ack = ack;
    }
    @Override
    public void run()
    {
        callback.activity.showConclusion(ack.getData());
    }
}
