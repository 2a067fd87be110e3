/*
 * Main-thread task that switches its callback's owning card to the bonus-claimed buttons.
 */
package com.garriza.health.plan.vertebra.view;

class ShowBonusDoneTask implements Runnable {
    final SaveBonusCallback callback;

    ShowBonusDoneTask(SaveBonusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.showBonusDone();
    }
}
