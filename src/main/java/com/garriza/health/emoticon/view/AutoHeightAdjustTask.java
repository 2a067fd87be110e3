/*
 * Runnable that applies the height fixed at construction to the layout by calling
 * setAutoViewHeight when it runs.
 */
package com.garriza.health.emoticon.view;

class AutoHeightAdjustTask implements Runnable {

    final AutoHeightLayout layout;
    final int height;

    AutoHeightAdjustTask(AutoHeightLayout layout, int height) {
        this.layout = layout;
        this.height = height;
    }

    @Override
    public void run() {
        layout.setAutoViewHeight(height);
    }

}
