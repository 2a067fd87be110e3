/*
 * Handles the sign-status reply and passes its status value to the fragment's updateUnreadCount
 * when the result code is 1 and data is present.
 */
package com.garriza.health.setting;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSignStatusAck;
import com.garriza.healthSDK.service.AckCallback;

class SignStatusCallback implements AckCallback {
    final MySettingMainFragment fragment;

    SignStatusCallback(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        onSignStatus((GetSignStatusAck) msg);

    }

    /**
     * 查询签到状态
     */
    public void onSignStatus(GetSignStatusAck ack) {
       // Null replies, other codes and missing data are all ignored silently.
       if (ack == null)
            return;
        if (ack.getRecode() == 1 && ack.getData() != null) {

            int status = ack.getData().getStatus();

            // Called directly, without first being posted to the main handler as
            // MessageCountCallback does.
            fragment.updateUnreadCount(status);
        }
    }
}
