/*
 * When run, asks the activity's input method manager to show the soft keyboard for the
 * phone-number field.
 */
package com.garriza.health.activity;

class ShowKeyboardRunnable implements Runnable {
    ShowKeyboardRunnable(PhoneVerifyBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(activity.etPhoneNumber, 4);
    }

    final PhoneVerifyBaseActivity activity;
}
