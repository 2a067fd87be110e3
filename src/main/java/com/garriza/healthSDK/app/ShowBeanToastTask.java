/*
 * Carries a URL and text so showBeanToast runs on the main thread when posted from another thread.
 */
package com.garriza.healthSDK.app;

class ShowBeanToastTask implements Runnable {
    final BaseApp app;
    final String imageUrl;
    final String text2;

    ShowBeanToastTask(BaseApp app, String imageUrl, String text) {
        this.app = app;
        this.imageUrl = imageUrl;
        this.text2=text;
    }

    @Override
    public void run() {
        this.app.showBeanToast(imageUrl, text2);
    }
}
