/*
 * Click listener for the purchase screen: DebouncingOnClickListener drops a click that follows
 * another too closely, and each accepted click goes to the activity's onClick with the clicked
 * view.
 */
package com.garriza.health.ble;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartRateBuyDebouncedClickListener extends DebouncingOnClickListener {
   final HeartRateBuyActivity activity;
   final HeartRateBuyActivity$$ViewBinder binder;
   HeartRateBuyDebouncedClickListener(HeartRateBuyActivity$$ViewBinder binder, HeartRateBuyActivity activity){
      this.binder=binder;
      this.activity=activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
