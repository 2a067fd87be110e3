/*
 * Runnable that asks the activity's input method manager to show the soft keyboard for
 * SetPasswordActivity's password field.
 */
package com.garriza.health.activity;

class SetPasswordShowKeyboardRunnable implements Runnable {

    final SetPasswordActivity activity;

    SetPasswordShowKeyboardRunnable(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(activity.etPassword, 4);
    }
}
