/*
 * Handles the rebind-phone reply on the bind screen: it hides loading, then continues through
 * initDelayed on code 1 or toasts a non-empty error message.
 */
package com.garriza.health.activity;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.RebindPhoneAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class RebindPhoneListener implements AckCallback {

    final BindPhoneActivity activity;

    RebindPhoneListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    public void handleRebindPhone(RebindPhoneAck ack) {
        activity.dismissLoading();
        // Precondition: ack must be non-null, since getRecode is called on it directly.
        if (ack.getRecode() == 1) {
            activity.initDelayed();
        } else if (!StringUtils.isEmpty(ack.getMsg())) {
            AppContext.getAppContext().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleRebindPhone((RebindPhoneAck) ackMsg);
    }
}
