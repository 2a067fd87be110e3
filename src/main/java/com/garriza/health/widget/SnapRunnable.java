/*
 * Snaps a stopped WheelView back to the boundary of the partly scrolled item by removing the
 * remainder, so 250 minus 10 gives 240, and selects that item.
 */
package com.garriza.health.widget;

class SnapRunnable implements Runnable {

    final ScrollRunnable parent;


    final int offset;


    final int index;


    SnapRunnable(ScrollRunnable parent, int offset, int index) {
        this.parent = parent;
        this.offset = offset;
        this.index = index;
    }

    public void run() {
        parent.wheel.smoothScrollTo(0, parent.wheel.lastScrollY - offset);
        parent.wheel.selectedIndex = index + parent.wheel.offset;
        parent.wheel.notifySelected();
    }
}
