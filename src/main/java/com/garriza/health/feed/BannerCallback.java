/*
 * Receives the banner reply for HomeMoodFragment: recode 1 with non-null data schedules a
 * BannerPoster on the main handler, another non-null reply toasts its message, and a null reply is
 * ignored.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.service.AckCallback;

class BannerCallback implements AckCallback {
    final HomeMoodFragment fragment;

    BannerCallback(HomeMoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        onBannerAck((BannerAck) msg);
    }

    public void onBannerAck(BannerAck result) {
        if (result != null && result.getRecode() == 1 && result.getData() != null) {
            // The 1000 ms delay means showBanners runs about a second after the reply, not at once
            // as in BannerAckCallback.
            AppContext.getAppContext().getMainHandler().postDelayed(new BannerPoster(this, result), 1000);
        } else if (result != null) {
            AppContext.getAppContext().showToast(result.getMsg());
        }
    }
}
