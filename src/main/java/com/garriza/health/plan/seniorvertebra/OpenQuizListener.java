/*
 * Ripple-complete listener that opens the quiz for the fragment's schemeId. onClick attaches it to
 * the start-test button, so the quiz opens after the ripple animation ends rather than on the tap
 * itself.
 */
package com.garriza.health.plan.seniorvertebra;

import com.andexert.library.RippleView;

class OpenQuizListener implements RippleView.OnRippleCompleteListener {
    final SeniorPlanFragment fragment;

    OpenQuizListener(SeniorPlanFragment a) {
        this.fragment = a;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        QuizActivity.start(fragment.getActivity(), fragment.schemeId);
    }
}
