/*
 * Click handler that opens CordovaBrowserActivity and passes the fragment's static foodsUrl under
 * the "URL" extra key.
 */
package com.garriza.health.setting;

import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;

class CordovaClickListener implements View.OnClickListener {
    final MySettingMainFragment fragment;

    CordovaClickListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(),
                CordovaBrowserActivity.class);
        // foodsUrl is read at click time rather than when the listener is built, so the latest
        // static value is sent.
        intent.putExtra("URL", MySettingMainFragment.foodsUrl);
        fragment.startActivity(intent);
    }
}
