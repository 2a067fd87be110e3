/*
 * Turns an item tap into loadMedalDetail for the medal at the same position in the captured list.
 * The list must hold UserMedal entries in the adapter's order, or a different medal is requested.
 */
package com.garriza.health.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garriza.healthSDK.network.model.GetAchievementListAck;

import java.util.List;

class MedalItemClickListener implements AdapterView.OnItemClickListener {
    MedalItemClickListener(MyAchievementActivity activity, List linked) {
        this.activity = activity;
        this.linked = linked;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.loadMedalDetail(((GetAchievementListAck.UserMedal) this.linked.get(position)).getMedalCode());
    }

    final List linked;
    final MyAchievementActivity activity;
}
