/*
 * Saves today's sign flag and updates the header sign icon to match. Status 0 marks the day signed
 * and makes the icon unclickable; status 1 marks it unsigned and makes the icon clickable again.
 */
package com.garriza.health.setting;

import com.garriza.health.R;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.util2.DateUtils;

import java.util.Date;

class SignRunnable implements Runnable {
    final MySettingMainFragment fragment;
    final int status;

    SignRunnable(MySettingMainFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void run() {
        // Uses the same yyyy/MM/dd key as the click handler, so both read and write the same day's
        // flag.
        String dateStr = DateUtils.formatDate(new Date(),
                "yyyy/MM/dd");
        // Any status other than 0 or 1 changes nothing.
        if (status == 0) {
            AppPrefs.getInstance().setBooleanPref2(
                    dateStr, true);
            fragment.headerRightImage.setImageResource(R.drawable.icon_signed);
            fragment.headerRightImage.setClickable(false);
        } else if (status == 1) {
            AppPrefs.getInstance().setBooleanPref2(
                    dateStr, false);
            fragment.headerRightImage
                    .setImageResource(R.drawable.icon_unsign);
            fragment.headerRightImage.setClickable(true);
        }

    }
}
