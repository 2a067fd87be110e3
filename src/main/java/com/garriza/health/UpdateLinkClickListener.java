package com.garriza.health;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garriza.health.widget.UpdatePopup;
import com.garriza.healthSDK.util.StringUtils;

/**
 * Opens the update download link in a browser, then closes both the update popup and the welcome
 * screen.
 */
class UpdateLinkClickListener implements View.OnClickListener {

    final WelcomeActivity activity;
    final String          url;
    final UpdatePopup     dialog;

    UpdateLinkClickListener(WelcomeActivity welcomeActivity, String linkUrl, UpdatePopup popup) {
        activity = welcomeActivity;
        url = linkUrl;
        dialog = popup;
    }

    @Override
    public void onClick(View v) {
        // 没有下载地址时使用默认地址
        Uri uri = Uri.parse(StringUtils.isEmpty(url) ? "http://www.app-updates.example/download" : url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        // The popup is flagged confirmed before it is dismissed, and the welcome screen finishes
        // only after the browser intent has started.
        dialog.setDismissible(true);
        dialog.dismiss();
        activity.finish();
    }
}
