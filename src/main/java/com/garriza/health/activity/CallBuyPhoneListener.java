/*
 * Click handler that places a phone call to the number in the hr_buy_phone_num string resource,
 * then closes the band dialog that hosted the button.
 */
package com.garriza.health.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.widget.dialog.HeartRateBandDialog;

class CallBuyPhoneListener implements View.OnClickListener {

    final PlanMainActivity activity;
    final HeartRateBandDialog dialog;

    CallBuyPhoneListener(PlanMainActivity activity, HeartRateBandDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // ACTION_CALL dials straight away instead of opening the dialer, so the app needs the
        // CALL_PHONE permission for this to start.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + activity.getResources().getString(R.string.hr_buy_phone_num)));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
