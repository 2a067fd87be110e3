/*
 * Click handler for an update popup: it records an analytics event through MobclickAgent, then
 * dismisses the popup it was built with.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.widget.UpdatePopup;
import com.umeng.analytics.MobclickAgent;

class DismissClickListener2 implements View.OnClickListener {
  final UpdatePopup dialog;
  final MainActivity activity;

  DismissClickListener2(final MainActivity activity, final UpdatePopup dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    MobclickAgent.onEvent(activity,"event_130");
    dialog.dismiss();
  }

}
