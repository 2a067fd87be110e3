/*
 * Click handler that closes the band choice screen by finishing its activity, with nothing else
 * done.
 */
package com.garriza.health.ble;

import android.view.View;

class ChooseBandCloseListener implements View.OnClickListener {
    final ChooseBandActivity activity;

    ChooseBandCloseListener(ChooseBandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
