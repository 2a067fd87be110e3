package com.lanriren.deviceService;

import android.util.Log;

/**
 * Executes the heartbeat ping to the device
 *
 */
class HeartbeatRunnable implements Runnable {
   final HeartbeatTask task;
   /**
    * Constructs a heartbeat runnable for a task
    * @param task  the heartbeat task
    */
   HeartbeatRunnable(HeartbeatTask task) {
      this.task = task;
   }

   /**
    * Logs a ping message to the log every 20 pings
    */
   @Override
   public void run() {
      // Post-increment tests the old value, so pings 1, 21, 41 and so on are logged.
      if (task.pingCount++ % 20 == 0) {
         Log.d(BleManager.TAG, "ping!");
      }
   }
}
