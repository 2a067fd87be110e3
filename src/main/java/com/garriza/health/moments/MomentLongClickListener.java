/*
 * A long press on the moment title opens a copy-only PhotoPreviewPopup (menu type 1) with
 * DetailCopyAction as its callback.
 */
package com.garriza.health.moments;

import android.view.View;

class MomentLongClickListener implements View.OnLongClickListener {
    final MomentDetailActivity activity;

    MomentLongClickListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        new PhotoPreviewPopup(activity, activity.bbsTitleView, 1).setCallback(new DetailCopyAction(this));
        // Returning true consumes the long click.
        return true;
    }
}
