/*
 * Fourth home-screen listener: each click that survives debouncing is routed, with its view, into
 * the activity's onClick, where views are told apart.
 */
package com.garriza.health.ble;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartRateHomeDebouncedClickListener4 extends DebouncingOnClickListener {
   final HeartRateHomeActivity activity;
   final HeartRateHomeActivity$$ViewBinder binder;
   HeartRateHomeDebouncedClickListener4(HeartRateHomeActivity$$ViewBinder binder, HeartRateHomeActivity activity){
      this.binder=binder;
      this.activity=activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
