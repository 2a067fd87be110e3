/*
 * Opens the personal home page of the user tapped in the likes list. Fast repeated taps are
 * ignored, and an analytics event is logged before navigation.
 */
package com.garriza.health.moments;

import android.view.View;
import android.widget.AdapterView;

import com.garriza.health.PersonalHomePageActivity;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 赞列表的点击事件
 */
class LikeUserClickListener implements AdapterView.OnItemClickListener {
    final MomentDetailActivity activity;

    LikeUserClickListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> ad, final View v,
                            final int position, final long id) {
        // The StringUtils.isFastClick guard drops taps that come too soon after the previous one,
        // so one tap cannot start several home pages.
        if (!StringUtils.isFastClick()) {//防止快速点击
            MobclickAgent.onEvent(activity, "click_90");
            // The position is used directly as the index into praiseAdapter's user list.
            PersonalHomePageActivity.start(activity,
                    activity.praiseAdapter.getUsers().get(position).userId);
        }
    }
}
