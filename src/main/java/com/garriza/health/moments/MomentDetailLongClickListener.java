/*
 * Long-click listener for the moment detail screen: it opens a PhotoPreviewPopup on the activity's
 * contentView with the argument 1, attaches a CopyTextAction built from this listener, and
 * consumes the event by returning true.
 */
package com.garriza.health.moments;

import android.view.View;

class MomentDetailLongClickListener implements View.OnLongClickListener {
    final MomentDetailActivity activity;

    MomentDetailLongClickListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        new PhotoPreviewPopup(this.activity, this.activity.contentView, 1).setCallback(new CopyTextAction(this));
        return true;
    }
}
