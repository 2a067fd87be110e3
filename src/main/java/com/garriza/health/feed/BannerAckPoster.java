/*
 * Runnable posted by BannerAckCallback; when the main handler runs it, it passes the stored banner
 * reply to HomeFragment.showBanners.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.BannerAck;

class BannerAckPoster implements Runnable {
    final BannerAckCallback callback;
    final BannerAck ack;

    BannerAckPoster(BannerAckCallback callback, BannerAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        callback.bannerFragment.showBanners(ack);
    }
}
