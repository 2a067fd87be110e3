/*
 * Callback for a click on a list row, given the clicked view and a position.
 */
package com.garriza.health.activity.listener;

import android.view.View;

/**
 * 点击事件监听器
 */
public interface ItemClickListener {
  void onItemClick(View view, int position);
}
