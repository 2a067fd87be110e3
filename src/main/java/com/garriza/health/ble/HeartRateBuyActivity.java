package com.garriza.health.ble;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.widget.dialog.HeartRateBandDialog;

/**
 * Offers the heart-rate band to a user who has none: the purchase dialog, whose confirm button
 * dials the sales line (as the plan screen's dialog does).
 */
public class HeartRateBuyActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HeartRateBuyActivity.class));
    }

    void confirmPurchase() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.hr_buy_phone_num))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeartRateBandDialog dialog = new HeartRateBandDialog(this);
        dialog.setRightButtonListener(new HeartRateBuyConfirmListener(this, dialog));
        dialog.setSingleButtonListener(new HeartRateBuyCancelListener(this, dialog));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
        dialog.show();
    }
}
