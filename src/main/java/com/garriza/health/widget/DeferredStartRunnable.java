/*
 * Calls start on the owner's target when run, but only if constructed with shouldRun true;
 * otherwise it does nothing.
 */
package com.garriza.health.widget;

class DeferredStartRunnable implements Runnable {
    final ValueHost owner;
    final boolean shouldRun;
    DeferredStartRunnable(ValueHost owner, boolean shouldRun) { this.owner = owner; this.shouldRun = shouldRun; }
    public void run() {
        if (shouldRun) owner.target.start();
    }
}
