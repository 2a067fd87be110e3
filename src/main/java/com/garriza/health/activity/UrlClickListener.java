/*
 * Opens a download link in a viewing app, using a fixed fallback address when the given URL is
 * empty. It then dismisses the update popup and finishes the main activity.
 */
package com.garriza.health.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garriza.health.widget.UpdatePopup;
import com.garriza.healthSDK.util.StringUtils;

class UrlClickListener implements View.OnClickListener {
  final UpdatePopup dialog;
  final MainActivity activity;
  final String url;

  UrlClickListener(final MainActivity activity, final String url, final UpdatePopup dialog) {
    this.activity = activity;
    this.url = url;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    Uri uri = Uri.parse(StringUtils.isEmpty(url) ? "http://www.download.example/app" : url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    activity.startActivity(intent);
    // Setting this before dismiss matters, because PopupDismissListener returns early when
    // isDismissible is true.
    dialog.setDismissible(true);
    dialog.dismiss();
    activity.finish();
  }
}
