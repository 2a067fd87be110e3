/*
 * Handles the emoticon panel's switch button in three steps, in this order: show the switch bar
 * again, dismiss the emoticon popup, then attach EmoticonHelper to the activity's content edit
 * box.
 */
package com.garriza.health.moments;

import android.view.View;

import com.garriza.health.emoticon.EmoticonsSwitchListener;
import com.garriza.health.emoticon.util.EmoticonHelper;

class EmoticonPanelCallback implements EmoticonsSwitchListener {
    final MomentsBaseActivity activity;

    EmoticonPanelCallback(MomentsBaseActivity momentsBaseActivity) {
        this.activity = momentsBaseActivity;
    }

    @Override
    public void onSwitchClick() {
        activity.switchBar.setVisibility(View.VISIBLE);
        activity.emoticonPopup.dismiss();
        EmoticonHelper.attachTo(activity.contentEdit);
    }
}
