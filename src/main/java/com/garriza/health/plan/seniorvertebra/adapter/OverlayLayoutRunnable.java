/*
 * Subtracts the measured widths of the header's times layout and right icon from the given
 * position, stores the result as recordCount, and fills the overlay with the record portraits and
 * that count.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

class OverlayLayoutRunnable implements Runnable {
    final SeniorPlanDetailAdapter owner;
    final int position;

    OverlayLayoutRunnable(SeniorPlanDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // getMeasuredWidth returns 0 until the views are measured, so this must run after a layout
        // pass; for example, 600 minus 100 and 40 gives a recordCount of 460.
        int timesWidth = owner.headsHolder.timesLayout.getMeasuredWidth();
        int rightMoreWidth = owner.headsHolder.ivRight.getMeasuredWidth();
        owner.headsHolder.recordCount = position - timesWidth - rightMoreWidth;
        owner.headsHolder.overlayLayout.setImages(owner.headsHolder.toPortraitUrls(owner.recordInfo.getList()),
                owner.headsHolder.recordCount);
    }
}
