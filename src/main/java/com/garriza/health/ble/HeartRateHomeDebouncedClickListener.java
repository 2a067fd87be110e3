/*
 * Click listener for the heart-rate home screen: DebouncingOnClickListener ignores a click that
 * comes too soon after another, and accepted clicks go to the activity's onClick with the view.
 */
package com.garriza.health.ble;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartRateHomeDebouncedClickListener extends DebouncingOnClickListener {
   final HeartRateHomeActivity activity;
   final HeartRateHomeActivity$$ViewBinder binder;
   HeartRateHomeDebouncedClickListener(HeartRateHomeActivity$$ViewBinder binder, HeartRateHomeActivity activity){
      this.binder=binder;
      this.activity=activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
