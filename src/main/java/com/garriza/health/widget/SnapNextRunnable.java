/*
 * Snaps a stopped WheelView forward to the next item boundary and selects the item after the
 * partly scrolled one. For example, lastScrollY 280, offset 40 and itemHeight 60 scroll to 300.
 */
package com.garriza.health.widget;

class SnapNextRunnable implements Runnable {

    final ScrollRunnable parent;


    final int offset;


    final int index;


    SnapNextRunnable(ScrollRunnable parent, int offset, int index) {
        this.parent = parent;
        this.offset = offset;
        this.index = index;
    }

    public void run() {
        int itemHeight = parent.wheel.itemHeight;
        parent.wheel.smoothScrollTo(0, parent.wheel.lastScrollY - offset + itemHeight);
        parent.wheel.selectedIndex = index + parent.wheel.offset + 1;
        parent.wheel.notifySelected();
    }
}
