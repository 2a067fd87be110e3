/*
 * Receives the mood list answer for PersonalHomePageActivity. Recode 1 posts MoodListPoster to the
 * main handler so that showMoodList runs there, and any other recode toasts the server message.
 */
package com.garriza.health;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.AckCallback;

class MoodListCallback2 implements AckCallback {
    final PersonalHomePageActivity activity;

    MoodListCallback2(PersonalHomePageActivity personalHomePageActivity) {
        this.activity = personalHomePageActivity;
    }

    public void handleMoodList(GetMoodListAck getMoodListAck) {
        // The ack must be non-null here, because its recode is read with no null check.
        if (1 == getMoodListAck.getRecode()) {
            AppContext.getApp().getMainHandler().post(new MoodListPoster(this, getMoodListAck));
        } else {
            BaseApp.getInstance().showToast(getMoodListAck.getMsg());
        }
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleMoodList((GetMoodListAck) ackMsg);
    }
}
