/*
 * Second posted step of the sub-plan list path: it calls QuizResultActivity.showSubPlans with the
 * reply held by its PlanListPoster.
 */
package com.garriza.health.plan.seniorvertebra;

class PlanListDeliverer implements Runnable
{
    final PlanListPoster poster;

    PlanListDeliverer(PlanListPoster poster)
    {
        this.poster = poster;
    }

    @Override
    public void run()
    {
        poster.callback.activity.showSubPlans(poster.ack);
    }
}
