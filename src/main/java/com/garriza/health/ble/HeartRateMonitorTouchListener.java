/*
 * Press-and-hold starter: a press starts the circular progress, and a release after at least two
 * seconds calls checkBeforeMeasure, while a shorter hold cancels it.
 */
package com.garriza.health.ble;

import android.view.MotionEvent;
import android.view.View;

class HeartRateMonitorTouchListener implements View.OnTouchListener {
   final HeartRateMonitorActivity activity;
   HeartRateMonitorTouchListener(HeartRateMonitorActivity activity){
      this.activity=activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      // The press time in ms is stored in elapsedSeconds despite the
      // name.
      if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
         this.activity.elapsedSeconds = motionEvent.getEventTime();
         this.activity.circularProgressBar.start();
      }

      if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
         this.activity.pendingTime = motionEvent.getEventTime();
         // Example: down at 10000 ms and up at 11500 ms gives 1500, below 2000, so the progress is
         // cancelled.
         if(this.activity.pendingTime - this.activity.elapsedSeconds >= 2000L) {
            this.activity.checkBeforeMeasure();
         } else {
            this.activity.circularProgressBar.cancel();
         }
      }

      // Consuming ACTION_DOWN is what lets the view receive the matching ACTION_UP.
      return true;
   }
}
