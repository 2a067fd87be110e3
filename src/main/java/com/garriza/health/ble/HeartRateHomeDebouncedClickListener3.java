/*
 * Third home-screen listener: after DebouncingOnClickListener filters rapid repeats, the click and
 * its view are passed to the activity's single onClick handler.
 */
package com.garriza.health.ble;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartRateHomeDebouncedClickListener3 extends DebouncingOnClickListener {
   final HeartRateHomeActivity activity;
   final HeartRateHomeActivity$$ViewBinder binder;
   HeartRateHomeDebouncedClickListener3(HeartRateHomeActivity$$ViewBinder binder, HeartRateHomeActivity activity){
      this.binder=binder;
      this.activity=activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
