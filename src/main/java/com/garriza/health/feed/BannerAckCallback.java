/*
 * Receives the banner reply for HomeFragment: a reply with recode 1 and non-null data reaches that
 * fragment's showBanners through a BannerAckPoster on the main handler. Any other non-null reply
 * only shows its message as a toast, and a null reply is dropped.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.service.AckCallback;

class BannerAckCallback implements AckCallback {
    final HomeFragment bannerFragment;

    BannerAckCallback(HomeFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        onBannerAck((BannerAck) msg);
    }

    public void onBannerAck(BannerAck result) {
        // Data is checked here because BannerAckPoster hands the reply on without checking it
        // again.
        if (result != null && result.getRecode() == 1 && result.getData() != null) {
            AppContext.getAppContext().getMainHandler().post(new BannerAckPoster(this, result));
        } else if (result != null) {
            AppContext.getAppContext().showToast(result.getMsg());
        }
    }
}
