package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.AckCallback;

class MoodListCallback2 implements AckCallback {
    final HomeMoodFragment fragment;

    MoodListCallback2(HomeMoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        onMoodList((GetMoodListAck) msg);
    }

    /**
     * postRefresh (hiding the loading image) runs before any branch, for success and failure alike. Null hides the footer,
     * recode 1 shows moods, and anything else hides the footer and toasts.
     */
    public void onMoodList(final GetMoodListAck result) {
        fragment.postRefresh();

        if (result == null) {
            BaseApp.getInstance().getMainHandler().post(new HideFooterRunnable2(this));
        } else if (result.getRecode() == 1) {
            AppContext.getAppContext().getMainHandler().post(new MoodListPoster(this, result));
        } else {
            BaseApp.getInstance().getMainHandler().post(new HideFooterOnErrorRunnable2(this));
            AppContext.getAppContext().showToast(result.getMsg());
        }
    }
}
