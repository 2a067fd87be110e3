/*
 * Carries the two strings formatted by showBeanToastRes and passes them, in order, to
 * showBeanToast on the main thread.
 */
package com.garriza.healthSDK.app;

class ShowFormattedToastTask implements Runnable {
    final BaseApp app;
    final String format;
    final String text;

    ShowFormattedToastTask(BaseApp app, String format, String text) {
        this.app = app;
        this.format = format;
        this.text = text;
    }

    @Override
    public void run() {
        this.app.showBeanToast(this.format, this.text);
    }
}
