/*
 * Posted by showToast from other threads; shows the text through BaseApp.showSimpleToast on the
 * main thread.
 */
package com.garriza.healthSDK.app;

class ShowToastTask implements Runnable {
    final BaseApp app;
    final String text;

    ShowToastTask(BaseApp app, String text) {
        this.app = app;
        this.text = text;
    }

    @Override
    public void run() {
        BaseApp.showSimpleToast(this.app, text);
    }
}
