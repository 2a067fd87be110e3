/*
 * Toggles StepRankActivity's header shadow on each page scroll. The shadow is made visible while
 * the list has any items and invisible when the list is empty.
 */
package com.garriza.health.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garriza.health.widget.EndlessScrollListener;

class StepRankScrollShadowListener extends EndlessScrollListener {

    final StepRankActivity activity;

    StepRankScrollShadowListener(StepRankActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (0 != totalItemCount) {
            // Only switches between INVISIBLE and VISIBLE, so a shadow that is GONE stays GONE.
            // Checking first avoids setting a state that is already in place.
            if (View.INVISIBLE == activity.mHeaderShadowLayout.getVisibility()) {
                activity.mHeaderShadowLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (View.VISIBLE == activity.mHeaderShadowLayout.getVisibility()) {
                activity.mHeaderShadowLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
