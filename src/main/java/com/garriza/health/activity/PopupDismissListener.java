/*
 * Dismiss callback for an update popup. When the popup is not marked dismissible, it records an
 * analytics event, dismisses the popup and asks the activity to load a popup again.
 */
package com.garriza.health.activity;

import android.widget.PopupWindow;

import com.garriza.health.widget.UpdatePopup;
import com.umeng.analytics.MobclickAgent;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  final MainActivity activity;
  final UpdatePopup dialog;

  PopupDismissListener(MainActivity activity, UpdatePopup dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onDismiss() {
    // A popup marked dismissible skips the event and the reload; UrlClickListener sets that flag
    // before its own dismiss.
    if (dialog.isDismissible()) {
      return;
    }
    MobclickAgent.onEvent(activity, "event_130");
    dialog.dismiss();
    activity.loadPopup();
  }
}
