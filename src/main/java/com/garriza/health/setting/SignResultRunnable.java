/*
 * Applies a sign-in reply to the fragment held by its SignCallback. The sign button always
 * switches to the signed icon and stops taking clicks, while the bean toast and the count update
 * happen only when the reply carries data with a true status.
 */
package com.garriza.health.setting;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.HiiBeanInfo;
import com.garriza.healthSDK.network.model.SignAck;

class SignResultRunnable implements Runnable {
    final SignCallback callback;
    final SignAck signAck;

    SignResultRunnable(SignCallback callCallback, SignAck signAck) {
        callback = callCallback;
        this.signAck = signAck;
    }

    @Override
    public void run() {
        callback.fragment.headerRightImage.setImageResource(R.drawable.icon_signed);
        callback.fragment.headerRightImage.setClickable(false);
        HiiBeanInfo info = signAck.data;
        if (null != info && info.getStatus()) {
            BaseApp.getInstance().showBeanToastAsync(callback.fragment.getString(R.string.sign_success),
                    callback.fragment.getString(R.string.toast_bonus_bean, info.getScore()));
            // Adds the score to the stored bean count for the label only: 40 stored plus a score
            // of 5 shows 45. The stored count is read here but not changed.
            int pdCount = LoginManager.getInstance().getUserInfo().getBeanCount();
            pdCount += info.getScore();
            callback.fragment.beanCountText.setText(Integer.toString(pdCount));
            // Then requests the unread medals again.
            callback.fragment.fetchUserInfo();
        }
    }
}
