/*
 * Asks the input method service to show the soft keyboard for the activity's invite code field;
 * the task runs on the Timer's own thread after InputInviteCode's 998 ms delay.
 */
package com.garriza.health.setting;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final InputInviteCode activity;

    ShowKeyboardTask(InputInviteCode inputInviteCode) {
        activity = inputInviteCode;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.inviteInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.inviteInput, 0);
    }
}
