/*
 * Main-handler step after a successful sub-scheme update that tells QuizResultActivity to send its
 * update broadcast.
 */
package com.garriza.health.plan.seniorvertebra;

class SubSchemeUpdateRunnable implements Runnable
{
    final SubSchemeUpdateCallback callback;

    SubSchemeUpdateRunnable(SubSchemeUpdateCallback callback)
    {
        this.callback = callback;
    }
    @Override
    public void run()
    {
        callback.activity.sendUpdateBroadcast();
    }
}
