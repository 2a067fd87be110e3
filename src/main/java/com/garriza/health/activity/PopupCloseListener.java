/*
 * Click listener that closes PopupActivity without opening anything.
 */
package com.garriza.health.activity;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {

    final PopupActivity activity;

    PopupCloseListener(PopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
