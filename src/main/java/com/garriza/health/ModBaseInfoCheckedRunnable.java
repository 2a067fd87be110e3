/*
 * After a sex change succeeds, checks the man view for sex 0 and the woman view for sex 1; any
 * other value leaves both views unchecked.
 */
package com.garriza.health;

class ModBaseInfoCheckedRunnable implements Runnable {
    final ModBaseInfoCallback2 callback;

    ModBaseInfoCheckedRunnable(ModBaseInfoCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.sexManView.setChecked(callback.sex == 0);
        callback.activity.sexWomanView.setChecked(1 == callback.sex);
    }
}
