/*
 * Second purchase-screen listener, built like the first: debounced clicks reach the activity's
 * shared onClick, which receives the clicked view to decide what to do.
 */
package com.garriza.health.ble;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartRateBuyDebouncedClickListener2 extends DebouncingOnClickListener {
   final HeartRateBuyActivity activity;
   final HeartRateBuyActivity$$ViewBinder binder;
   HeartRateBuyDebouncedClickListener2(HeartRateBuyActivity$$ViewBinder binder, HeartRateBuyActivity activity){
      this.binder=binder;
      this.activity=activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
