/*
 * Runnable that calls the layout's setAutoViewHeight with the height fixed at construction, the
 * same body as AutoHeightAdjustTask.
 */
package com.garriza.health.emoticon.view;

class AutoHeightSetTask implements Runnable {

    final AutoHeightLayout layout;
    final int height;

    AutoHeightSetTask(AutoHeightLayout layout, int height) {
        this.layout = layout;
        this.height = height;
    }

    @Override
    public void run() {
        layout.setAutoViewHeight(height);
    }

}
