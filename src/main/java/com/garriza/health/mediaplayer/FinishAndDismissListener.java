/*
 * On click, finishes the fragment's host activity and then dismisses the given dialog, so leaving
 * the dialog also leaves the player screen.
 */
package com.garriza.health.mediaplayer;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class FinishAndDismissListener implements View.OnClickListener {
    final MediaPlayerFragment fragment;
    final CommonDialog dialog;

    FinishAndDismissListener(MediaPlayerFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The fragment must still be attached, because the result of getActivity() is used
        // directly.
        fragment.getActivity().finish();
        dialog.dismiss();
    }
}
