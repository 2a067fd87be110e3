/*
 * Shows a centred popup list of strings over an activity and dims the activity window while it is
 * open. The constructor builds, shows and dims at once, then binds the items. PopupDismissListener
 * restores full opacity on dismiss, reaching the window through the package-visible activity
 * field.
 */
package com.garriza.health.plan.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuPopupWindow extends PopupWindow {

  private List<String> items = new ArrayList<>();
  private View anchor;
  private View contentView;
  private ListView listView;
  /**
   * Package-visible so that PopupDismissListener can restore this activity's window alpha.
   */
  Activity activity;

  private ArrayAdapter<String> adapter;

  public MenuPopupWindow(Activity activity, View anchor, List<String> items) {
    this.activity = activity;
    this.anchor = anchor;
    this.items = items;
    initPopup();
    bindAdapter();
  }

  private void initPopup() {
    contentView = View.inflate(activity, R.layout.popup_window_menu, null);

    listView = (ListView) contentView.findViewById(R.id.lv_pop_menu);

    this.setWidth(StringUtils.dpToPx(activity, 260.0F));
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    this.setFocusable(true);
    this.setOutsideTouchable(true);
    this.setContentView(contentView);
    this.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_circle_cornor_rect));
    // Shown at the centre of the anchor's window as soon as the popup is constructed, before the
    // adapter is bound.
    this.showAtLocation(anchor, Gravity.CENTER, 0, 0);

    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    // Dims the whole activity to 30% opacity; the dismiss listener sets it back to 1.
    lp.alpha = 0.3f;
    activity.getWindow().setAttributes(lp);
    update();

    this.setOnDismissListener(new PopupDismissListener(this));
  }

  private void bindAdapter() {
    adapter = new ArrayAdapter<>(activity, R.layout.popup_window_menu_item, items);
    listView.setAdapter(adapter);
  }

  public ListView getListView() {
    return listView;
  }
}
