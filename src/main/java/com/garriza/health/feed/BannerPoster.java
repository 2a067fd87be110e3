/*
 * Runnable that BannerCallback posts with a delay; when run it hands the stored banner reply to
 * HomeMoodFragment.showBanners.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.BannerAck;

class BannerPoster implements Runnable {

    final BannerCallback callback;
    final BannerAck ack;

    BannerPoster(BannerCallback callback, BannerAck result) {
        this.callback = callback;
        this.ack = result;
    }

    @Override
    public void run() {
        callback.fragment.showBanners(ack);
    }

}
