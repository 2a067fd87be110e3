/*
 * Download button of SettingActivity's update dialog. It dismisses the dialog, then opens the
 * update address through an ACTION_VIEW intent, so the app that handles the link shows it.
 */
package com.garriza.health;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garriza.healthSDK.util.StringUtils;

class UpdateDownloadClick implements View.OnClickListener {
    final SettingActivity activity;
    final String updateUrl;

    UpdateDownloadClick(SettingActivity settingActivity, String updateUrl) {
        this.activity = settingActivity;
        this.updateUrl = updateUrl;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.updateDialog.dismiss();
        // Fall back to the default download page when no update URL was given
        Uri uri = Uri.parse(StringUtils.isEmpty(this.updateUrl) ? "http://apps.example/download" : this.updateUrl);
        // SettingActivity itself stays open; only the dialog is closed before the viewer starts.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
