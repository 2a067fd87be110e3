/*
 * Screen for picking a band model. Two band icons each get a "next" listener, and a close icon
 * gets its own listener. It holds a band manager for the user's current step-counter type and can
 * show the same Bluetooth-off dialog as the home screen.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.service.BandDeviceManager;
import com.garriza.healthSDK.widget.dialog.CommonDialog;

public class ChooseBandActivity extends BaseActivity {

    BandDeviceManager bandDevice;
    CommonDialog bleDialog;

    /**
     * Launch helper that builds an explicit intent for this screen from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseBandActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_chooseband);

        bindClickListeners();
        // The manager is picked by the stored step-counter type, so it reflects the source chosen
        // before this screen opened.
        bandDevice = BaseApp.getService().getBandManager(LoginManager.getInstance().getUserInfo().getStepCounterType());
    }

    private void bindClickListeners() {
        findViewById(R.id.icon_close).setOnClickListener(new ChooseBandCloseListener(this));

        findViewById(R.id.icon_band2).setOnClickListener(new ChooseBandNextListener(this));

        findViewById(R.id.icon_band3).setOnClickListener(new ChooseBandNextClickListener(this));
    }

    /**
     * Builds a new non-cancellable dialog on each call, with cancel and open-Bluetooth actions. It
     * does not show while the activity is finishing.
     */
    final void showBleNotFoundDialog() {
        bleDialog = new CommonDialog(this, R.string.ble_not_found, getString(R.string.ble_not_found), R.string.cancel,
                R.string.open_ble);
        bleDialog.setNegativeListener(new ChooseBandDismissListener(this));
        bleDialog.setPositiveListener(new EnableBluetoothClickListener(this));
        bleDialog.setCancelable(false);
        if (!isFinishing()) {
            bleDialog.show();
        }
    }
}
