/*
 * Posted by showImageToastRes; passes its formatted text to showImageToast on the main thread.
 */
package com.garriza.healthSDK.app;

class ShowImageToastTask implements Runnable {
    final BaseApp app;
    final String text;

    ShowImageToastTask(BaseApp app, String text) {
        this.app = app;
        this.text = text;
    }

    @Override
    public void run() {
        this.app.showImageToast(this.text);
    }
}
