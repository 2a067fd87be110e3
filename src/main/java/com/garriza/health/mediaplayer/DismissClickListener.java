/*
 * Closes the given CommonDialog on click and leaves the activity open, unlike the listener that
 * also finishes the activity.
 */
package com.garriza.health.mediaplayer;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class DismissClickListener implements View.OnClickListener {
    final MediaPlayerFragment fragment;
    final CommonDialog dialog;

    DismissClickListener(MediaPlayerFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
