/*
 * Restores the activity window to full opacity when a MenuPopupWindow closes, undoing the 0.3
 * alpha set when the menu was shown.
 */
package com.garriza.health.plan.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

  final MenuPopupWindow menu;

  PopupDismissListener(MenuPopupWindow menu) {
    this.menu = menu;
  }

  @Override
  public void onDismiss() {
    WindowManager.LayoutParams lp = menu.activity.getWindow().getAttributes();
    lp.alpha = 1f;
    menu.activity.getWindow().setAttributes(lp);
  }
}
