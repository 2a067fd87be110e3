/*
 * Shows a login error on LoginSecondActivity. Code -100 puts the message under the phone field,
 * -101 puts it under the password field, and any other code shows it as a toast.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.AppContext;

class LoginSecondErrorRunnable implements Runnable {

    final LoginSecondActivity activity;
    final int errorCode;
    final String message;

    LoginSecondErrorRunnable(LoginSecondActivity activity, int errorCode, String message) {
        this.activity = activity;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // Each inline branch hides the other field's error view, so only one inline error is
        // visible at a time.
        if (-100 == errorCode) {
            activity.tvPhonePasswordWrong.setVisibility(View.INVISIBLE);
            activity.tvPhoneWrong.setVisibility(View.VISIBLE);
            activity.tvPhoneWrong.setText(message);
        } else if (-101 == errorCode) {
            activity.tvPhoneWrong.setVisibility(View.INVISIBLE);
            activity.tvPhonePasswordWrong.setVisibility(View.VISIBLE);
            activity.tvPhonePasswordWrong.setText(message);
        } else {
            AppContext.getAppContext().toastText(message);
        }
    }
}
