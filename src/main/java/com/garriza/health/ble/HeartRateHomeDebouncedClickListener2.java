/*
 * Second home-screen listener, same shape as the first: debounced clicks are forwarded to the
 * activity's shared onClick together with the view that was clicked.
 */
package com.garriza.health.ble;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartRateHomeDebouncedClickListener2 extends DebouncingOnClickListener {
   final HeartRateHomeActivity activity;
   final HeartRateHomeActivity$$ViewBinder binder;
   HeartRateHomeDebouncedClickListener2(HeartRateHomeActivity$$ViewBinder binder, HeartRateHomeActivity activity){
      this.binder=binder;
      this.activity=activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
