/*
 * Callback for a long press on an alarm row, given the pressed view and a position.
 */
package com.garriza.health.activity.listener;

import android.view.View;

public interface AlarmDeleteListener {
  void onItemLongClick(View view, int position);
}
