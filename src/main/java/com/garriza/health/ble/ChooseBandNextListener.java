/*
 * Click handler for the next step on the band choice screen that checks platform and Bluetooth
 * state before opening the bind screen.
 */
package com.garriza.health.ble;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;

class ChooseBandNextListener implements View.OnClickListener {
    final ChooseBandActivity activity;

    ChooseBandNextListener(ChooseBandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 18 the device gets a toast and stays on this screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BaseApp.getInstance().showToast(activity.getString(R.string.band_not_support));
            return;
        }

        if (!activity.bandDevice.isBleSupported() || !activity.bandDevice.isBluetoothEnabled()) {
            activity.showBleNotFoundDialog();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(activity, BindBraceletActivity.class);
        // The band choice is passed as the extra whichBand with value 2, and this screen then
        // finishes.
        intent.putExtra("whichBand", 2);
        activity.startActivity(intent);
        activity.finish();
    }

}
