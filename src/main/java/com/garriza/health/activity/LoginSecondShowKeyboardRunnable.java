/*
 * Runnable that asks the activity's input method manager to show the soft keyboard for
 * LoginSecondActivity's username field.
 */
package com.garriza.health.activity;

class LoginSecondShowKeyboardRunnable implements Runnable {

    final LoginSecondActivity activity;

    LoginSecondShowKeyboardRunnable(LoginSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(activity.etUsername, 4);
    }
}
