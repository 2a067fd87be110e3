/*
 * Turns taps on settings rows into screen launches, but only after the row's ripple animation
 * completes. onItemClick attaches a SettingRippleCompleteListener that carries the position and
 * row view. That listener later calls dispatchItemAction, which picks the target activity by
 * position, clears row markers, logs analytics for some rows and starts the activity. Each tap
 * also sets a new SettingItemLongClickListener on the fragment's list.
 */
package com.garriza.health.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.MessageCenterActivity;
import com.garriza.health.NoticeActivity;
import com.garriza.health.R;
import com.garriza.health.SettingActivity;
import com.garriza.health.activity.MyAchievementActivity;
import com.garriza.health.ble.BandSettingActivity;
import com.garriza.health.ble.ChooseBandActivity;
import com.garriza.healthSDK.login.LoginManager;
import com.umeng.analytics.MobclickAgent;

class SettingItemClickListener implements
        AdapterView.OnItemClickListener {
    final MySettingMainFragment fragment;

    SettingItemClickListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        // Rows without a ripple view get no listener, so a tap on them launches nothing.
        RippleView rippleView = (RippleView) view
                .findViewById(R.id.setting_ripple_item);
        if (rippleView != null) {
            // The launch waits for the ripple to finish; the listener keeps this position and view
            // until then.
            rippleView.setOnRippleCompleteListener(new SettingRippleCompleteListener(this, position, view));
        }


        // Set on every tap, so a later long press can clear the ripple listener before it fires.
        fragment.settingListView.setOnItemLongClickListener(new SettingItemLongClickListener(this));
    }

    /**
     * Runs after the ripple ends. It looks up the hint text and red icon in the tapped row;
     * positions 2 and 3 change them, so those rows must contain both views.
     */
    final void dispatchItemAction(int position, View view) {
        final Intent i = new Intent();
        TextView hitTextnewfit = (TextView) view.findViewById(R.id.step_txt_hit);
        ImageView iconredMessage = (ImageView) view.findViewById(R.id.icon_red);
        // Position 2 hides the red icon and opens the message center.
        if (position == 2) {
            iconredMessage.setVisibility(View.INVISIBLE);
            i.setClass(fragment.getActivity(), MessageCenterActivity.class);
        } else if (position == 3) {

            // Clears the fragment's bandConnected flag and hides both row markers before opening
            // achievements for the current user's id.
            fragment.bandConnected = false;
            iconredMessage.setVisibility(View.INVISIBLE);
            hitTextnewfit.setVisibility(View.INVISIBLE);
            i.setClass(fragment.getActivity(),
                    MyAchievementActivity.class);
            i.putExtra("userId", LoginManager.getInstance().getUserInfo().getUserId());
        } else if (position == 4) {
            int type=  LoginManager.getInstance().getUserInfo().getWearType();
            if (type==2||type==3){
                i.setClass(fragment.getActivity(), BandSettingActivity.class);

            }else{
                i.setClass(fragment.getActivity(), ChooseBandActivity.class);
            }

        } else if (position == 6) {// 消息通知

            // Logs an analytics event with the given event id before launching.
            MobclickAgent.onEvent(fragment.getActivity(), "event_54");
            i.setClass(fragment.getActivity(), NoticeActivity.class);
        } else if (position == 7) {// 和商城
            MobclickAgent.onEvent(fragment.getActivity(), "event_155");
            i.setClass(fragment.getActivity(), CordovaBrowserActivity.class);
            // Passes the fragment's static hiiShopUrl under the "URL" extra key.
            i.putExtra("URL", MySettingMainFragment.hiiShopUrl);

        } else if (position == 8) {

            MobclickAgent.onEvent(fragment.getActivity(), "event_55");
            i.setClass(fragment.getActivity(), SettingActivity.class);

        } else {
            // Positions 0, 1 and 5, and any position above 8, start nothing.
            return;
        }

        // The activity is started from the host activity rather than from the fragment.
        fragment.getActivity().startActivity(i);
    }



}
