/*
 * Fills the participant avatar strip with head-portrait URLs from the plan detail, sized to the
 * screen width left beside the attendee count.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class PlanUserAvatarRunnable implements Runnable {

    final PlanMainActivity activity;
    final GetPlanDetailAck.Data data;

    PlanUserAvatarRunnable(PlanMainActivity activity, GetPlanDetailAck.Data data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        int dm = StringUtils.getScreenWidth(activity);
        // getMeasuredWidth is 0 until the text has been measured; for example, a 1080-pixel screen
        // and a 200-pixel count leave 880 for avatars.
        int width = dm - activity.attendNumText.getMeasuredWidth();
        List<String> urls = new ArrayList<>(data.getUserPlanList().size());
        // URLs keep the order of the user list.
        for (GetPlanDetailAck.UserList userList : data.getUserPlanList()) {
            urls.add(userList.getHeadPortraitUrl());
        }
        activity.imageOverlay.setImages(urls, width);
    }
}
