/*
 * Touch listener that hides the soft keyboard on any touch of its view. It returns false, so the
 * event is not consumed and the view still gets its normal handling.
 */
package com.garriza.health.activity;

import android.view.MotionEvent;
import android.view.View;

import com.garriza.health.emoticon.util.EmoticonHelper;

class SetUserInfoTouchListener implements View.OnTouchListener {

    final SetUserInfoActivity activity;

    SetUserInfoTouchListener(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EmoticonHelper.hideKeyboard(activity);
        return false;
    }

}
