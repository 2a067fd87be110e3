/*
 * Shows each playback stage reported through StageListener on the fragment's overlay views,
 * switching which of the preview text, the static number, unit and content views, and the circular
 * progress are visible. The READY stage shows a target number with a unit, ACTION_NAME shows the
 * video name, COUNT_DOWN shows an animated digit, and PLAY_MEDIA and PREVIEW swap the static
 * overlay for progress or preview text. Each case sets only the views it lists and leaves the
 * others as they were.
 */
package com.garriza.health.mediaplayer;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;

class PlayStateViewUpdater implements StageListener {

    final MediaPlayerFragment fragment;

    PlayStateViewUpdater(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStageChanged(PlayStage stage, GetPlanDetailAck.PlanInfo planInfo) {
        // Cancels any running animation first, so the countdown animation started in COUNT_DOWN
        // does not carry over into the next stage.
        fragment.mContentTextView.clearAnimation();
        switch (stage) {
            case READY:
                fragment.mPreviewTextLayout.setVisibility(View.GONE);
                fragment.mStaticViewLayout.setVisibility(View.VISIBLE);
                fragment.mContentTextView.setVisibility(View.GONE);
                fragment.mNumberTextView.setVisibility(View.VISIBLE);
                fragment.mUnitTextView.setVisibility(View.VISIBLE);
                // Guide type 1 shows the plan's play times with unit x, so 10 appears as 10 x; any
                // other value shows the movement time with unit s. start() animates the number
                // view.
                if (1 == planInfo.getGuideType()) {
                    fragment.mNumberTextView.setNumber(planInfo.getPlayTimes()).start();
                    fragment.mUnitTextView.setText("x");
                } else {
                    fragment.mNumberTextView.setNumber(planInfo.getMovementTime()).start();
                    fragment.mUnitTextView.setText("s");
                }
                break;
            case ACTION_NAME:
                fragment.mPreviewTextLayout.setVisibility(View.GONE);
                fragment.mStaticViewLayout.setVisibility(View.VISIBLE);
                fragment.mUnitTextView.setVisibility(View.GONE);
                fragment.mNumberTextView.setVisibility(View.GONE);
                fragment.mContentTextView.setVisibility(View.VISIBLE);
                fragment.mContentTextView.setText(planInfo.getPlanVideoName());
                // The action name is drawn at 32sp, half the 64sp used for the countdown digit.
                fragment.mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                break;
            case COUNT_DOWN:
                fragment.mStaticViewLayout.setVisibility(View.VISIBLE);
                fragment.mUnitTextView.setVisibility(View.GONE);
                fragment.mNumberTextView.setVisibility(View.GONE);
                fragment.mContentTextView.setVisibility(View.VISIBLE);
                fragment.mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64);
                // Loads translate_in_out and runs it on the content text, which shows the digit 3;
                // this method sets that text once for each COUNT_DOWN call.
                Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.translate_in_out);
                fragment.mContentTextView.startAnimation(animation);
                fragment.mContentTextView.setText("3");
                break;
            case PLAY_MEDIA:
                // Playback hides the static overlay and shows the circular progress; the preview
                // layout is not changed here.
                fragment.mCircleProgress.setVisibility(View.VISIBLE);
                fragment.mStaticViewLayout.setVisibility(View.GONE);
                break;
            case PREVIEW:
                // Among these overlays, the preview stage shows only the preview text, hiding the
                // static views and the circular progress.
                fragment.mPreviewTextLayout.setVisibility(View.VISIBLE);
                fragment.mStaticViewLayout.setVisibility(View.GONE);
                fragment.mCircleProgress.setVisibility(View.GONE);
                break;
        }
    }
}
